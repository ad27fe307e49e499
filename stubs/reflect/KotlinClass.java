// Stand-in for the Kotlin runtime's class interface.
package reflect;

public interface KotlinClass {
}
