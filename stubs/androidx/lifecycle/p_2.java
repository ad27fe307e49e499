// Stand-in for the lifecycle library's event observer.
package androidx.lifecycle;

public interface p_2 {
    void a(r_2 source, l_2 event);
}
