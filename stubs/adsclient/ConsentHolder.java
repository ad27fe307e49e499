// Stand-in for the ad SDK's consent form holder (a type only).
package adsclient;

public final class ConsentHolder {
}
