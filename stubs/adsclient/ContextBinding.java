// Stand-in for the ad SDK's context binding: keeps the context it was made with.
package adsclient;

import android.content.Context;

public final class ContextBinding {
    public final Context context;

    public ContextBinding(Context context) {
        this.context = context;
    }
}
