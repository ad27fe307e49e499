/*
 * Holds one of two roles, chosen by constructor, in three untyped slots. As a frame's success
 * listener, onSuccess clears the processor's busy flag so FrameThread can pass it the next frame.
 * It then redraws the code boxes on the overlay in upright coordinates and reports a code only
 * after it has repeated across detectorMode frames. The run count is static, so it is shared by
 * every holder. As the help dialog, the constructor loads help.html into a WebView inside an
 * AlertDialog and calls the ReadyCallback when the dialog is dismissed.
 */
package app.util2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import actions.ChromeClient;
import actions.MailLinkWebViewClient;

import app.scanner.BarcodeGraphic;
import app.scanner.FrameProcessor;

import callbacks.ReadyCallback;

import com.google.android.gms.internal.ads.FrameMetadata;
import com.selririx.qrcode.R;
import com.selririx.qrcode.mlkit.GraphicOverlay;

import compat.AppContextHolder;

import detection.DetectionResult;

import java.util.List;

import tasks.SuccessListener;

/**
 * Two jobs. Built empty by FrameProcessor, it is a frame's success listener: primary = the frame
 * metadata (FrameMetadata), secondary = the GraphicOverlay, tertiary = the processor. Built with an activity
 * and a ReadyCallback, it is the help dialog: primary = the AlertDialog, secondary = its WebView.
 */
public final class DispatchHolder implements SuccessListener {
    /** Frames in a row, before the current one, that showed the processor's detectionResult value. */
    private static int repeats;

    public Object primary;
    public Object secondary;
    public FrameProcessor tertiary;

    public DispatchHolder() {
    }

    /**
     * Builds and shows the dialog immediately; primary and secondary are filled in before show.
     */
    public DispatchHolder(AppContextHolder activity, ReadyCallback callback) {
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new MailLinkWebViewClient(this, activity));
        webView.setWebChromeClient(new ChromeClient());
        webView.loadUrl("file:///android_asset/help.html");
        secondary = webView;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Sets the builder's content view field directly, so the WebView becomes the dialog body.
        builder.P.mView = webView;
        builder.setPositiveButton(R.string.close, null);
        AlertDialog dialog = builder.create();
        // Dismissal in any form, by the Close button or otherwise, tells the paused screen to
        // resume.
        dialog.setOnDismissListener(d -> callback.onReady());
        primary = dialog;
        dialog.show();
    }

    @Override
    public void onSuccess(Object result) {
        FrameProcessor processor = tertiary;
        GraphicOverlay overlay = (GraphicOverlay) secondary;
        FrameMetadata frame = (FrameMetadata) primary;
        // Cleared first, so FrameThread can pass the next frame even if drawing below throws.
        processor.busy.set(false);
        // Boxes are in the unrotated frame; the overlay shows the upright picture.
        boolean turned = frame.rotation % 2 == 1;
        overlay.imageWidth = turned ? frame.height : frame.width;
        overlay.imageHeight = turned ? frame.width : frame.height;
        overlay.clear();
        List codes = (List) result;
        for (Object item : codes) {
            Rect box = ((DetectionResult) item).boundingBox;
            if (box != null) {
                overlay.add(new BarcodeGraphic(overlay, upright(box, frame)));
            }
        }
        // A frame without codes still clears the old boxes but leaves repeats and detectionResult
        // alone.
        if (codes.isEmpty()) {
            return;
        }
        // detectorMode = how many frames in a row must repeat a value before it is reported:
        // 0 "Fast" reports the first sighting, 1 "Normal" wants one repeat, 4 "Careful" four.
        // Frames without a code do not break the run; a different value restarts it.
        DetectionResult code = (DetectionResult) codes.get(0);
        DetectionResult previous = processor.detectionResult;
        // Under mode 1, a first sighting sets repeats to 0 (no report), and the same raw value in
        // the next frame with codes sets it to 1, which is reported.
        repeats = previous != null && TextUtils.equals(code.rawValue, previous.rawValue) ? repeats + 1 : 0;
        processor.detectionResult = code;
        // Once repeats reaches the mode, every later matching frame qualifies again while the
        // processor is active.
        if (processor.active && repeats >= processor.detectorMode) {
            processor.resultListener.showResult(code, processor.lastImage.toBitmap());
        }
    }

    /** Turns a box of the frame as the frame metadata's quarter turns (clockwise) turn the picture. */
    private static Rect upright(Rect r, FrameMetadata frame) {
        int w = frame.width;
        int h = frame.height;
        switch (frame.rotation) {
            case 1:
                // A clockwise quarter turn maps (x, y) to (h - y, x). With w=1280 and h=720, box
                // (100, 50, 200, 150) becomes (570, 100, 670, 200).
                return new Rect(h - r.bottom, r.left, h - r.top, r.right);
            case 2:
                return new Rect(w - r.right, h - r.bottom, w - r.left, h - r.top);
            case 3:
                return new Rect(r.top, w - r.right, r.bottom, w - r.left);
            default:
                // Rotation 0 or any other value returns a copy, so the overlay never shares the
                // detector's Rect.
                return new Rect(r);
        }
    }
}
