/*
 * Steers link clicks inside a WebView shown in a dialog. A mailto: link opens an email chooser
 * addressed to the app's own email resource, then tears down the page and the dialog held in
 * DispatchHolder. Every other link is loaded into the same WebView.
 */
package actions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.selririx.qrcode.R;

import app.util2.DispatchHolder;
import compat.AppContextHolder;

public final class MailLinkWebViewClient extends WebViewClient {
    public final AppContextHolder context;
    public final DispatchHolder holder;

    public MailLinkWebViewClient(DispatchHolder dispatchHolder, AppContextHolder context) {
        this.holder = dispatchHolder;
        this.context = context;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        AppContextHolder context = this.context;
        // The address inside the mailto link is not used; the recipient comes from the app
        // resource.
        if (url.startsWith("mailto:")) {
            String versionName = "";
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String[] recipients = {context.getString(R.string.email)};
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.EMAIL", recipients);
            intent.putExtra("android.intent.extra.SUBJECT", "Feedback on " + context.getString(R.string.app_name) + " (" + versionName + "/" + Build.VERSION.SDK_INT + "_" + Build.PRODUCT + ")");
            intent.setType("message/rfc822");
            context.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            // secondary is cast to the WebView and primary to the AlertDialog; the view is blanked
            // and released before the dialog is dismissed.
            DispatchHolder dispatchHolder = this.holder;
            WebView dialogView = (WebView) dispatchHolder.secondary;
            dialogView.clearCache(true);
            WebView loadedView = dialogView;
            if (loadedView != null) {
                loadedView.loadUrl("about:blank");
                dispatchHolder.secondary = null;
            }
            ((AlertDialog) dispatchHolder.primary).dismiss();
            // Returning true in both branches stops the WebView from handling the URL on its own.
            return true;
        }
        webView.loadUrl(url);
        return true;
    }
}
