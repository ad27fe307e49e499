// Stand-in for the ad SDK's video options.
package ads;

public final class VideoOptions {
    public boolean customControlsRequested;
    public boolean startMuted;
    public boolean clickToExpandRequested;
}
