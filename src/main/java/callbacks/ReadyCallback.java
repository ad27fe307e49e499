/*
 * Callback run when a dialog that paused the screen is closed.
 */
package callbacks;

/** Told when a dialog that paused the screen has closed. */
public interface ReadyCallback {
    void onReady();
}
