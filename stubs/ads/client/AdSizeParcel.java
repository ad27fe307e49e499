// Stand-in for the ad SDK's ad size parcel (a type only; no ad service is rebuilt).
package ads.client;

public final class AdSizeParcel {
}
