// Stand-in for the components library's value provider.
package inject;

public interface ValueProvider {
    Object get();
}
