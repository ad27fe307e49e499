// Stand-in for RecyclerView's Adapter: count a(), bind e(), create f(); d() rebinds every row.
package q1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class z_2 {
    public RecyclerView recyclerView;

    public abstract int a();

    public abstract void e(x0_2 holder, int position);

    public abstract x0_2 f(ViewGroup parent, int viewType);

    public void d() {
        if (recyclerView != null) {
            recyclerView.rebuild();
        }
    }
}
