// Stand-in for the barcode library's input image: a decoded picture, or an NV21 camera frame
// with its size and rotation.
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import com.google.android.gms.internal.ads.FrameMetadata;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class InputImage {
    public final Bitmap bitmap;
    public final ByteBuffer buffer;
    public final FrameMetadata metadata;

    public InputImage(ByteBuffer nv21, FrameMetadata metadata) {
        this.bitmap = null;
        this.buffer = nv21;
        this.metadata = metadata;
    }

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.buffer = null;
        this.metadata = new FrameMetadata(bitmap.getWidth(), bitmap.getHeight(), 0, false);
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + uri);
        }
        return new InputImage(bitmap);
    }

    public byte[] nv21Bytes() {
        if (buffer.hasArray() && buffer.arrayOffset() == 0) {
            return buffer.array();
        }
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return bytes;
    }

    // The picture itself, or the frame converted from NV21 and turned upright.
    public Bitmap toBitmap() {
        if (bitmap != null) {
            return bitmap;
        }
        int w = metadata.width;
        int h = metadata.height;
        byte[] yuv = nv21Bytes();
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int lum = yuv[y * w + x] & 0xff;
                int vu = w * h + (y / 2) * w + (x / 2) * 2;
                int v = vu + 1 < yuv.length ? (yuv[vu] & 0xff) - 128 : 0;
                int u = vu + 1 < yuv.length ? (yuv[vu + 1] & 0xff) - 128 : 0;
                int r = clamp(lum + 1.402f * v);
                int g = clamp(lum - 0.344f * u - 0.714f * v);
                int b = clamp(lum + 1.772f * u);
                argb[y * w + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap frame = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
        if (metadata.rotation == 0) {
            return frame;
        }
        Matrix matrix = new Matrix();
        // Rotation counts quarter turns here, while ML Kit's InputImage takes it in degrees.
        matrix.postRotate(90 * metadata.rotation);
        return Bitmap.createBitmap(frame, 0, 0, w, h, matrix, true);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
