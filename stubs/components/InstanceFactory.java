// Stand-in for the components library's instance factory.
package components;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
