// Stand-in for one entry offered to the ML kit's registry: the type it is kept under, and its value.
package registry;

public class RegistryEntry {
    public Class key;
    public Object value;
}
