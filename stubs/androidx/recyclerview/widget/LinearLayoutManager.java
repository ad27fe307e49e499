// Stand-in for androidx LinearLayoutManager: only records the orientation (the list is vertical).
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
