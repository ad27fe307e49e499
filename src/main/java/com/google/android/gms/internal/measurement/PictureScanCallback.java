/*
 * Handles the result of a scan of a picture from a file. onSuccess shows the first code found
 * through a BarcodeSink in MainActivity mode, with the scanned picture as the image. An empty
 * result shows nothing. deleteDatabaseFile is an unrelated static helper that removes a database's
 * file.
 */
package com.google.android.gms.internal.measurement;

import android.database.sqlite.SQLiteDatabase;

import barcode.BarcodeSink;

import com.selririx.qrcode.MainActivity;

import detection.DetectionResult;

import image.InputImage;

import java.io.File;
import java.util.List;

import tasks.SuccessListener;

/** Success listener of a picture scan (kind 21, the only kind): shows the first code found. */
public final class PictureScanCallback implements SuccessListener {
    public final MainActivity activity;
    public final InputImage image;

    /**
     * kind and flag are not stored.
     */
    public PictureScanCallback(MainActivity activity, InputImage image, int kind, boolean flag) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onSuccess(Object result) {
        List codes = (List) result;
        if (!codes.isEmpty()) {
            // Only the first code in the list is shown; any others are ignored.
            new BarcodeSink(21, activity).showResult((DetectionResult) codes.get(0), image.toBitmap());
        }
    }

    /** Deletes a corrupt database's file (app.db.CorruptionHandler); an in-memory one has none. */
    public static void deleteDatabaseFile(String path) {
        // Skips null, empty and any-case ":memory:" paths, none of which names a file.
        if (path != null && !path.isEmpty() && !path.equalsIgnoreCase(":memory:")) {
            // SQLiteDatabase.deleteDatabase also removes the database's journal and related files.
            SQLiteDatabase.deleteDatabase(new File(path));
        }
    }
}
