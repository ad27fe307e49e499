// Stand-in for the ad SDK's JSON helper singleton.
package adsutil;

public final class JsonSupport {
    public static final JsonSupport instance = new JsonSupport();
}
