// Stand-in for RecyclerView's LayoutParams: plain margin layout params of a list row.
package q1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class i0_2 extends ViewGroup.MarginLayoutParams {
    public i0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public i0_2(int width, int height) {
        super(width, height);
    }

    public i0_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
