/*
 * Dialog button handler that only closes the dialog; it serves as the No button of the delete
 * confirmation.
 */
package com.selririx.qrcode;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
