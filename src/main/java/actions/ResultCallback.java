/*
 * Callback run when a dialog that paused the screen is closed.
 */
package actions;

/**
 * Told when a dialog that paused the screen closes, so the screen can resume.
 */
public interface ResultCallback {
    void onRefresh();
}
