package webkit.support;

import android.os.Build;

import java.util.HashSet;

/**
 * A named feature. It counts as supported when the WebView reports its name, or, on "eng" and
 * "userdebug" builds, its name with a ":dev" suffix. Every created feature is kept in
 * {@link #instances}.
 */
public class Feature implements FeatureCheck {

    /**
     * Features are added on construction and never removed here. Feature keeps Object identity, so
     * two features with the same name are both kept.
     */
    public static final HashSet instances = new HashSet();
    public final int minVersion;
    public final String name;
    public final String featureName;

    public Feature(String name, String featureName, int minVersion) {
        this.minVersion = minVersion;
        this.name = name;
        this.featureName = featureName;
        instances.add(this);
    }

    /**
     * Checks the exact name first. The ":dev" form counts only on "eng" and "userdebug" builds, so
     * "X:dev" never enables "X" on other builds.
     */
    public boolean isSupported() {
        HashSet features = WebViewFeatureSet.features;
        if (!features.contains(this.featureName)) {
            String str = Build.TYPE;
            if ("eng".equals(str) || "userdebug".equals(str)) {
                return features.contains(this.featureName.concat(":dev"));
            }
            return false;
        }
        return true;
    }
}
