// Stand-in for the ad SDK's AdOverlayBuilder remote interface (a type only; no ad service is rebuilt).
package ads.client;

public interface AdOverlayBuilder {
}
