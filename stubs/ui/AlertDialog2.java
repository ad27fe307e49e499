// Stand-in for appcompat's AlertDialog: a framework AlertDialog whose positive button is kept in controller.button once created.
package ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

public class AlertDialog2 extends AlertDialog {
    public final Controller controller = new Controller();

    public AlertDialog2(Context context) {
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
}
