// Stand-in for the lifecycle library's view-model creation extras.
package viewmodel;

public class Extras {
}
