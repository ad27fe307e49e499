// Stand-in for the ML kit's registry of shared values.
package registry;

import java.util.Map;

public class Registry {
    public Map entries;
}
