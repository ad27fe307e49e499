// Stand-in for the measurement SDK's logger: the analytics logger's channels, writing to android.util.Log.
package measurement;

public class Logger extends analytics.Logger {
}
