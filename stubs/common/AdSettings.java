// Stand-in for the ad SDK's ad settings (a type only: MainActivity declares a field of it).
package common;

public final class AdSettings {
}
