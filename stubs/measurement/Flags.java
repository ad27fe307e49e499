// Stand-in for the measurement SDK's feature flags: each flag with its default.
package measurement;

public final class Flags {
    public static final Flags resetOnSession = new Flags(false);
    public static final Flags foregroundSessionParam = new Flags(false);
    public static final Flags sessionReferrer = new Flags(false);

    public final boolean defaultValue;

    private Flags(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
