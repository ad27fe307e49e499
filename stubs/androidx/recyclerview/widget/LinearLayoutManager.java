// Stand-in for androidx LinearLayoutManager (the list is vertical).
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    /**
     * The orientation is ignored, and the class is not a RecyclerView.LayoutManager, unlike the
     * library's, whose constructors take a Context.
     */
    public LinearLayoutManager(int orientation) {
    }
}
