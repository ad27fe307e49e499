/*
 * Does nothing: the constructor drops its kind and onReady returns at once.
 */
package dialogs;

import callbacks.ReadyCallback;

/** The history screen's help-dialog callback: that screen has no camera, so nothing resumes. */
public final class DialogAction implements ReadyCallback {
    public DialogAction(int kind) {
    }

    @Override
    public void onReady() {
    }
}
