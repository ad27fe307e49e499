// Stand-in for the lifecycle library's view-model factory.
package androidx.lifecycle;

import viewmodel.Extras;

public interface n0_2 {
    l0_2 f(Class cls, Extras extras);
}
