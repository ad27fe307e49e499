// Stand-in for the ad SDK's ad frame: holds its ad web view.
package adframe;

import com.google.android.gms.internal.ads.uy;

public final class AdFrame {
    public uy adView;
}
