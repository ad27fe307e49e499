// Stand-in for RecyclerView's ViewHolder: the row view and the position it is bound to.
package q1;

import android.view.View;

public abstract class x0_2 {
    public final View itemView;
    public int position = -1;

    public x0_2(View itemView) {
        this.itemView = itemView;
    }

    public final int b() {
        return position;
    }
}
