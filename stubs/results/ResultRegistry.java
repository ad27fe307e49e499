// Stand-in for the activity library's result registry: keeps each dispatched result by request code.
package results;

import android.os.Bundle;

import java.util.HashMap;

public class ResultRegistry {
    public final HashMap<Integer, Bundle> results = new HashMap<>();

    public void dispatchResult(int requestCode, Bundle result) {
        results.put(requestCode, result);
    }
}
