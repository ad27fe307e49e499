// Stand-in for appcompat's AlertDialog: a framework AlertDialog whose positive button is kept in controller.button once created,
// and its builder: message, positive/negative buttons, custom view, cancelable.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

/**
 * Extends the framework AlertDialog, unlike appcompat's AlertDialog, which builds on
 * AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    public final Controller controller = new Controller();

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.button = getButton(BUTTON_POSITIVE);
    }

    public static class Controller {
        public Button button;
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams();
            P.mContext = context;
        }

        /**
         * Returns nothing, unlike appcompat's Builder, whose setters return the Builder for
         * chaining.
         */
        public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(textId);
            P.mPositiveButtonListener = listener;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext);
            if (P.mMessage != null) {
                dialog.setMessage(P.mMessage);
            }
            if (P.mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            if (P.mView != null) {
                dialog.setView(P.mView);
            }
            dialog.setCancelable(P.mCancelable);
            return dialog;
        }
    }
}
