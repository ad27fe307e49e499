// Stand-in for RecyclerView's ItemDecoration: b() draws over the list after its rows.
package q1;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 {
    public void b(Canvas canvas, RecyclerView parent) {
    }
}
