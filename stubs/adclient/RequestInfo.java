// Stand-in for the ad SDK's request info (a type only).
package adclient;

public final class RequestInfo {
}
