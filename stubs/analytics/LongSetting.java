// Stand-in for the analytics SDK's long setting: holds one value.
package analytics;

public class LongSetting {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
