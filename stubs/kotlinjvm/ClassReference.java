// Stand-in for the Kotlin runtime's class reference: wraps a Java class.
package kotlinjvm;

import reflect.KotlinClass;

public final class ClassReference implements KotlinClass {
    public final Class javaClass;

    public ClassReference(Class javaClass) {
        this.javaClass = javaClass;
    }

    public Class getJavaClass() {
        return javaClass;
    }
}
