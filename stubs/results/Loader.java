// Stand-in for the ad SDK's ad loader (a type only: MainActivity declares a field of it).
package results;

public final class Loader {
}
