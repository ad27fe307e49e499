// Stand-in for one entry offered to the ML kit's registry.
package registry;

public class RegistryEntry {
    public Object value;
}
