// Stand-in for the ad SDK's banner view: shows a plain placeholder of its ad size, calls no network.
package ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The id is dropped; the SDK's AdView keeps it, and its loadAd throws IllegalStateException
     * without an id or size.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(0xFFE0E0E0);
        frame.setStroke(Math.max(1, Math.round(density)), 0xFF9E9E9E);
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackground(frame);
        removeAllViews();
        addView(placeholder, new FrameLayout.LayoutParams(Math.round(adSize.width * density),
                Math.round(adSize.height * density), Gravity.CENTER));
    }
}
