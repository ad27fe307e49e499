// Stand-in for the WebView support library's boundary caster: views an invocation handler as the given interface.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ProxyCaster {
    public static Object castTo(Class cls, InvocationHandler handler) {
        // A null handler throws here; webkit's cast gives null.
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, handler);
    }
}
