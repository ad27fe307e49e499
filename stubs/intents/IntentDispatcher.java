// Stand-in for the activity library's intent launcher.
package intents;

import android.content.Intent;

public interface IntentDispatcher {
    void dispatch(Intent intent, int requestCode);
}
