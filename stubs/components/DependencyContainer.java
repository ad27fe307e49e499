// Stand-in for the components library's container handed to factories.
package components;

import java.util.Set;

public interface DependencyContainer {
    Object get(Class c);

    Set getSet(Class c);
}
