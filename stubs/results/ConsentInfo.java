// Stand-in for the ad SDK's consent information (a type only: MainActivity declares a field of it).
package results;

public final class ConsentInfo {
}
