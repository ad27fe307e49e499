// Stand-in for appcompat's AppCompatImageView: a plain ImageView.
package l;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class y_2 extends ImageView {
    public y_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
