// Stand-in for the lifecycle library's ViewModelProvider: its view-model factory.
package androidx.lifecycle;

import viewmodel.Extras;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class cls, Extras extras);
    }
}
