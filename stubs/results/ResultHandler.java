// Stand-in for the ad SDK's consent result handler (a type only: MainActivity declares a field of it).
package results;

public final class ResultHandler {
}
