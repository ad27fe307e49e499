// Stand-in for the ad SDK's client singleton: holds its flags.
package adsclient;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();

    public final AdFlags flags = new AdFlags();
}
