// Stand-in for the lifecycle library's event enum.
package androidx.lifecycle;

public enum l_2 {
    ON_START,
    ON_STOP
}
