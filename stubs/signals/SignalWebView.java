// Stand-in for the ad SDK's signal-collection web view (a type only).
package signals;

public final class SignalWebView {
}
