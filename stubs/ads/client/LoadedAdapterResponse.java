// Stand-in for the ad SDK's loaded adapter response (a type only; nothing reads one).
package ads.client;

public final class LoadedAdapterResponse {
}
