// Stand-in for the barcode-scanning library's barcode result: one decoded code, its value type
// (0-12 as BaseHelper.getTypeName numbers them) and the parsed fields that the app's result code
// reads. Filled by the detector from ZXing's results.
package detection;

import android.graphics.Rect;

public class DetectionResult {
    public String rawValue;
    public String displayValue;
    public int valueType;
    public Rect boundingBox;
    public String emailAddress;
    public String emailSubject;
    public String emailBody;
    public String phoneNumber;
    public String smsMessage;
    public String wifiSsid;
    public String wifiPassword;
    public double geoLat;
    public double geoLng;
    public String contactName;
    public String contactTitle;
    public String contactOrganization;
    public String contactUrl;
    public String[] contactAddresses;
    public String[] contactPhones;
    public String[] contactEmails;
    public String eventSummary;
    public String eventDescription;
    public String eventLocation;
    public String eventOrganizer;
    /**
     * Milliseconds from ZXing, where ML Kit's calendar event gives a CalendarDateTime.
     */
    public long eventStart;
    public long eventEnd;
}
