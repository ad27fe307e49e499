// Stand-in for the measurement SDK's session-scoped store: a new session clears it.
package measurement;

import java.util.HashMap;

public class Store {
    public final HashMap<String, Object> sessionValues = new HashMap<>();

    public void onNewSession() {
        sessionValues.clear();
    }
}
