// Stand-in for the lifecycle library's view-model initializer: the model class it builds.
package viewmodel;

public class Initializer {
    public final Class modelClass;

    public Initializer(Class modelClass) {
        this.modelClass = modelClass;
    }
}
