// Stand-in for appcompat's alert dialog builder: message, positive/negative buttons, custom view, cancelable.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;

import f.b_2;
import ui.AlertDialog2;

public class y3_2 {
    public final Object v;

    public y3_2(Context context) {
        b_2 params = new b_2();
        params.a = context;
        v = params;
    }

    /** Sets the positive button. */
    public void d(int textId, DialogInterface.OnClickListener listener) {
        b_2 params = (b_2) v;
        params.g = params.a.getText(textId);
        params.h = listener;
    }

    public AlertDialog2 c() {
        b_2 params = (b_2) v;
        AlertDialog2 dialog = new AlertDialog2(params.a);
        if (params.f != null) {
            dialog.setMessage(params.f);
        }
        if (params.g != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.g, params.h);
        }
        if (params.i != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.i, params.j);
        }
        if (params.q != null) {
            dialog.setView(params.q);
        }
        dialog.setCancelable(params.m);
        return dialog;
    }
}
