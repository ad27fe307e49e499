// Stand-in for the ad SDK's context binding.
package adsclient;

import android.content.Context;

public final class ContextBinding {
    public ContextBinding(Context context) {
    }
}
