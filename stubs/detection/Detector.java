// Stand-in for the barcode library's scanner: decodes an InputImage with ZXing on a background
// thread and completes its Task with a List of DetectionResult (empty when no code is found).
package detection;

import android.graphics.Bitmap;
import android.graphics.Rect;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;
import image.InputImage;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import tasks.CallableRunnable;
import tasks.Task;
import tasks.TaskExecutors;

public final class Detector implements Closeable {
    private final DetectorOptions options;
    private volatile boolean closed;

    public Detector(DetectorOptions options) {
        this.options = options;
    }

    public Task process(InputImage image) {
        Task task = new Task();
        TaskExecutors.background.execute(new CallableRunnable(task, () -> detect(image), 0, false));
        return task;
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }

    private List<DetectionResult> detect(InputImage image) {
        if (closed) {
            throw new IllegalStateException("Detector is closed");
        }
        int w = image.metadata.width;
        int h = image.metadata.height;
        LuminanceSource source;
        if (image.bitmap != null) {
            Bitmap bitmap = image.bitmap;
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            source = new RGBLuminanceSource(w, h, pixels);
        } else {
            source = new PlanarYUVLuminanceSource(image.nv21Bytes(), w, h, 0, 0, w, h, false);
        }
        // At most one code is added per image, since each pass makes a single decodeWithState
        // call; ML Kit's scanner lists every code it finds.
        List<DetectionResult> results = new ArrayList<>();
        Result result = decode(source);
        boolean rotated = false;
        if (result == null) {
            // Retry turned a quarter clockwise, for 1D codes lying across the picture.
            byte[] lum = source.getMatrix();
            byte[] turned = new byte[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    turned[x * h + (h - 1 - y)] = lum[y * w + x];
                }
            }
            result = decode(new PlanarYUVLuminanceSource(turned, h, w, 0, 0, h, w, false));
            rotated = true;
        }
        if (result != null) {
            results.add(toDetectionResult(result, rotated, h));
        }
        return results;
    }

    private Result decode(LuminanceSource source) {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(options.hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        }
    }

    private static DetectionResult toDetectionResult(Result result, boolean rotated, int h) {
        DetectionResult d = new DetectionResult();
        String text = result.getText();
        d.rawValue = text;
        ResultPoint[] points = result.getResultPoints();
        if (points != null && points.length > 0) {
            float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
            for (ResultPoint p : points) {
                if (p == null) {
                    continue;
                }
                // A point of the turned picture maps back to (y', h - 1 - x').
                float x = rotated ? p.getY() : p.getX();
                float y = rotated ? h - 1 - p.getX() : p.getY();
                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, x);
                bottom = Math.max(bottom, y);
            }
            if (left <= right) {
                d.boundingBox = new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
            }
        }
        ParsedResult parsed = ResultParser.parseResult(result);
        d.displayValue = parsed.getDisplayResult();
        if (result.getBarcodeFormat() == BarcodeFormat.PDF_417 && text.startsWith("@")
                && (text.contains("ANSI ") || text.contains("AAMVA"))) {
            // Only the type is set for a driver's license; ML Kit's scanner also fills its
            // DriverLicense fields.
            d.valueType = 12;
            return d;
        }
        switch (parsed.getType()) {
            case ADDRESSBOOK: {
                // Names, addresses, phones and e-mails stay plain strings here, where ML Kit's
                // ContactInfo holds PersonName, Address, Phone and Email objects.
                AddressBookParsedResult p = (AddressBookParsedResult) parsed;
                d.valueType = 1;
                d.contactName = first(p.getNames());
                d.contactTitle = p.getTitle();
                d.contactOrganization = p.getOrg();
                d.contactUrl = first(p.getURLs());
                d.contactAddresses = list(p.getAddresses());
                d.contactPhones = list(p.getPhoneNumbers());
                d.contactEmails = list(p.getEmails());
                break;
            }
            case EMAIL_ADDRESS: {
                EmailAddressParsedResult p = (EmailAddressParsedResult) parsed;
                d.valueType = 2;
                d.emailAddress = first(p.getTos());
                d.emailSubject = p.getSubject();
                d.emailBody = p.getBody();
                break;
            }
            case ISBN:
                d.valueType = 3;
                break;
            case TEL:
                d.valueType = 4;
                d.phoneNumber = ((TelParsedResult) parsed).getNumber();
                break;
            case PRODUCT:
                d.valueType = 5;
                break;
            case SMS: {
                SMSParsedResult p = (SMSParsedResult) parsed;
                d.valueType = 6;
                d.phoneNumber = first(p.getNumbers());
                d.smsMessage = p.getBody();
                break;
            }
            case TEXT:
                d.valueType = 7;
                break;
            case URI:
                // No bookmark fields are filled; ML Kit gives them through getUrl().
                d.valueType = 8;
                break;
            case WIFI: {
                WifiParsedResult p = (WifiParsedResult) parsed;
                d.valueType = 9;
                d.wifiSsid = p.getSsid();
                d.wifiPassword = p.getPassword();
                // ZXing's display text ends in the hidden flag: show name, security and password.
                StringBuilder shown = new StringBuilder(p.getSsid());
                for (String part : new String[] {p.getNetworkEncryption(), p.getPassword()}) {
                    if (part != null && !part.isEmpty()) {
                        shown.append('\n').append(part);
                    }
                }
                d.displayValue = shown.toString();
                break;
            }
            case GEO: {
                GeoParsedResult p = (GeoParsedResult) parsed;
                d.valueType = 10;
                d.geoLat = p.getLatitude();
                d.geoLng = p.getLongitude();
                break;
            }
            case CALENDAR: {
                CalendarParsedResult p = (CalendarParsedResult) parsed;
                d.valueType = 11;
                d.eventSummary = p.getSummary();
                d.eventDescription = p.getDescription();
                d.eventLocation = p.getLocation();
                d.eventOrganizer = p.getOrganizer();
                d.eventStart = p.getStartTimestamp();
                // Without an end or a duration ZXing gives -1: the event then ends where it starts.
                d.eventEnd = p.getEndTimestamp() < 0 ? d.eventStart : p.getEndTimestamp();
                break;
            }
            default:
                d.valueType = 0;
        }
        return d;
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    private static String[] list(String[] values) {
        return values == null ? new String[0] : values;
    }
}
