// Stand-in for the measurement SDK's config: flag values set here, else each flag's default.
package measurement;

import java.util.HashMap;

public class Config {
    public final HashMap<Flags, Boolean> values = new HashMap<>();

    public boolean isEnabled(String appId, Flags flag) {
        Boolean value = values.get(flag);
        return value != null ? value : flag.defaultValue;
    }
}
