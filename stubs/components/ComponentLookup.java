// Stand-in for the components library's lookup interface.
package components;

import inject.ValueProvider;

import java.util.Set;

public interface ComponentLookup {
    Object get(Class c);

    Set setOf(Class c);

    ValueProvider getProvider(Class c);

    ValueProvider setOfProvider(Class c);
}
