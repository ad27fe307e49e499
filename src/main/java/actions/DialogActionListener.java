/*
 * Handles a dialog button click whose click wrapper targets a DialogShowListener. Every mode calls
 * the owner's ResultCallback.onRefresh and then dismisses the dialog. Mode 0 also builds a
 * feedback email from the host context, addressed to the app's email resource, and opens a mail
 * chooser before dismissing.
 */
package actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.selririx.qrcode.R;
import com.google.android.material.datepicker.DialogButtonClick;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final DialogButtonClick holder;
    /**
     * 0 selects the email path; every other value only refreshes and dismisses.
     */
    public final int mode;

    public DialogActionListener(DialogButtonClick holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        DialogButtonClick wrapper = this.holder;
        switch (mode) {
            case 0:
                DialogShowListener showListener = (DialogShowListener) wrapper.target;
                ((ResultCallback) showListener.holder.callback).onRefresh();
                // Stays empty if the package lookup fails, so the subject then has nothing before
                // the slash, as in " (/33_abc)".
                String versionName = "";
                try {
                    versionName = showListener.host.getPackageManager().getPackageInfo(showListener.host.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String[] recipients = {showListener.host.getString(R.string.email)};
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.EMAIL", recipients);
                // With versionName "2.1", SDK 33 and product "abc", the subject ends in "
                // (2.1/33_abc)".
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback on " + showListener.host.getString(R.string.app_name) + " (" + versionName + "/" + Build.VERSION.SDK_INT + "_" + Build.PRODUCT + ")");
                intent.setType("message/rfc822");
                showListener.host.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                dialogInterface.dismiss();
                return;
            default:
                ResultCallback callback = (ResultCallback) ((DialogShowListener) wrapper.target).holder.callback;
                // A null callback skips the refresh, but the dialog is still dismissed.
                if (callback != null) {
                    callback.onRefresh();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
