/*
 * Runs an action button of a history record dialog. Action 0 shares the record's note as plain
 * text. Any other action picks an intent from the record's type and its clip string: email, dial,
 * SMS, map, contact, calendar event, Wi-Fi join, clipboard copy or web search. Both paths end by
 * dismissing the dialog held in RecordDialogState and clearing that reference, so the dialog
 * closes even when parsing fails or no app can take the intent. Depending on the type, the clip
 * string is either a newline-separated pair or a JSON object.
 */
package actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selririx.qrcode.R;
import com.google.android.gms.internal.ads.RecordDialogState;

import app.history2.HistoryRecord;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultActionClick implements View.OnClickListener {
    /**
     * 0 shares the note; every other value runs the type-based action.
     */
    public final int action;
    public final Context context;
    public final HistoryRecord item;
    public final RecordDialogState state;

    public ResultActionClick(RecordDialogState state, HistoryRecord historyItem, Context context, int action) {
        this.action = action;
        this.state = state;
        this.item = historyItem;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.context;
        switch (this.action) {
            case 0:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // Shares item.note, not the text currently in the dialog's EditText.
                intent.putExtra("android.intent.extra.TEXT", this.item.note);
                intent.setType("text/plain");
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.choseapp)));
                RecordDialogState shareState = this.state;
                AlertDialog dialog = shareState.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                shareState.dialog = null;
                return;
            default:
                HistoryRecord item = this.item;
                // Picks the branch below; any type not matched falls through to a web search for
                // the clip text.
                int i = item.type;
                RecordDialogState actionState = this.state;
                if (i == 12) {
                    Intent licenseIntent = new Intent("android.intent.action.SEND");
                    // A single empty recipient leaves the address for the user to fill in within
                    // the mail app.
                    licenseIntent.putExtra("android.intent.extra.EMAIL", new String[]{""});
                    licenseIntent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.driver_license));
                    licenseIntent.putExtra("android.intent.extra.TEXT", item.note);
                    licenseIntent.setType("message/rfc822");
                    context.startActivity(Intent.createChooser(licenseIntent, context.getString(R.string.choseemail)));
                } else if (i == 7) {
                    // Shows the toast, then copies what is in the dialog's EditText at click time
                    // rather than item.note.
                    Toast.makeText(context, context.getString(R.string.clipboard), Toast.LENGTH_SHORT).show();
                    ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("contents", actionState.noteEdit.getText().toString()));
                } else if (i == 2) {
                    try {
                        Intent mailIntent = new Intent("android.intent.action.SEND");
                        // The clip must be JSON with address, subject and body keys; a missing key
                        // throws JSONException, which is swallowed, so no chooser opens.
                        JSONObject mailJson = new JSONObject(item.clip);
                        mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{mailJson.get("address").toString()});
                        mailIntent.putExtra("android.intent.extra.SUBJECT", mailJson.get("subject").toString());
                        mailIntent.putExtra("android.intent.extra.TEXT", mailJson.get("body").toString());
                        mailIntent.setType("message/rfc822");
                        context.startActivity(Intent.createChooser(mailIntent, context.getString(R.string.choseemail)));
                    } catch (JSONException e) {
                    }
                } else {
                    // Type 9 is handled in the final else branch of this chain.
                    if (i != 9) {
                        if (i == 10) {
                            // Expects two lines; for example "48.1\n11.5" gives q=loc:48.1,11.5
                            // followed by the geo label in parentheses. Any other line count does
                            // nothing.
                            String[] coordinates = item.clip.split("\n");
                            if (coordinates.length == 2) {
                                Intent mapIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?q=loc:" + coordinates[0] + "," + coordinates[1] + " (" + context.getString(R.string.geo) + ")"));
                                // If no app resolves the map URL, the same URL is sent as a web
                                // search query instead.
                                if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                                    context.startActivity(mapIntent);
                                } else {
                                    Intent mapSearchIntent = new Intent("android.intent.action.WEB_SEARCH");
                                    mapSearchIntent.putExtra("query", "http://maps.google.com/maps?q=loc:" + coordinates[0] + "," + coordinates[1] + " (" + context.getString(R.string.geo) + ")");
                                    context.startActivity(mapSearchIntent);
                                }
                            }
                        } else if (i == 4) {
                            Intent dialIntent = new Intent("android.intent.action.DIAL");
                            // The clip is used as the number unchanged; if no dialer resolves,
                            // nothing happens.
                            dialIntent.setData(Uri.parse("tel:" + item.clip));
                            if (dialIntent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(dialIntent);
                            }
                        } else {
                            try {
                                // SMS, contact and event share one JSONException catch, so a bad
                                // clip in any of them launches nothing.
                                if (i == 6) {
                                    new Intent("android.intent.action.SEND");
                                    // Needs phonenumber and message keys; the number goes into an
                                    // smsto: URI and the message into sms_body.
                                    JSONObject smsJson = new JSONObject(item.clip);
                                    Uri parse = Uri.parse("smsto:" + smsJson.get("phonenumber").toString());
                                    Intent smsIntent = new Intent("android.intent.action.SENDTO", parse);
                                    smsIntent.putExtra("sms_body", smsJson.get("message").toString());
                                    if (smsIntent.resolveActivity(context.getPackageManager()) != null) {
                                        context.startActivity(smsIntent);
                                    }
                                } else if (i == 1) {
                                    JSONObject contactJson = new JSONObject(item.clip);
                                    // Opens the contacts insert screen prefilled from the JSON.
                                    // The name, title, organization, url, address, phone and email
                                    // keys are all required, since any missing key throws
                                    // JSONException and skips the whole contact.
                                    Intent contactIntent = new Intent("android.intent.action.INSERT");
                                    contactIntent.setType("vnd.android.cursor.dir/contact");
                                    contactIntent.putExtra("name", contactJson.get("name").toString());
                                    contactIntent.putExtra("job_title", contactJson.get("title").toString());
                                    contactIntent.putExtra("company", contactJson.get("organization").toString());
                                    contactIntent.putExtra("notes", contactJson.get("url").toString());
                                    // Addresses are separated by ';'; each becomes a
                                    // postal-address row, with data2 set to "2" for the first, "1"
                                    // for the second and "3" for the rest.
                                    String[] addresses = contactJson.get("address").toString().split(";");
                                    ArrayList arrayList = new ArrayList();
                                    for (int index = 0; index < addresses.length; index++) {
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("mimetype", "vnd.android.cursor.item/postal-address_v2");
                                        contentValues.put("data4", addresses[index]);
                                        if (index == 0) {
                                            contentValues.put("data2", "2");
                                        } else if (index == 1) {
                                            contentValues.put("data2", "1");
                                        } else {
                                            contentValues.put("data2", "3");
                                        }
                                        arrayList.add(contentValues);
                                    }
                                    contactIntent.putParcelableArrayListExtra("data", arrayList);
                                    // Phones are split on ';'. The first is used whole, the second
                                    // and third lose their first character ("111; 222" gives
                                    // "222"), and any beyond three are ignored.
                                    String[] phones = contactJson.get("phone").toString().split(";");
                                    for (int index = 0; index < phones.length; index++) {
                                        if (index == 0) {
                                            contactIntent.putExtra("phone", phones[0]);
                                        } else if (index == 1) {
                                            contactIntent.putExtra("secondary_phone", phones[1].substring(1));
                                        } else if (index == 2) {
                                            contactIntent.putExtra("tertiary_phone", phones[2].substring(1));
                                        }
                                    }
                                    // Emails follow the same rule as phones: the first as is, the
                                    // next two with one leading character removed.
                                    String[] emails = contactJson.get("email").toString().split(";");
                                    for (int index = 0; index < emails.length; index++) {
                                        if (index == 0) {
                                            contactIntent.putExtra("email", emails[0]);
                                        } else if (index == 1) {
                                            contactIntent.putExtra("secondary_email", emails[1].substring(1));
                                        } else if (index == 2) {
                                            contactIntent.putExtra("tertiary_email", emails[2].substring(1));
                                        }
                                    }
                                    if (contactIntent.resolveActivity(context.getPackageManager()) != null) {
                                        context.startActivity(contactIntent);
                                    }
                                } else if (i == 11) {
                                    JSONObject eventJson = new JSONObject(item.clip);
                                    // Opens a calendar editor prefilled from the summary,
                                    // description, location and organizer keys of the JSON.
                                    Intent eventIntent = new Intent("android.intent.action.EDIT");
                                    eventIntent.setType("vnd.android.cursor.item/event");
                                    eventIntent.putExtra("title", eventJson.get("summary").toString());
                                    // starttime and endtime are parsed as long values for
                                    // beginTime and endTime.
                                    eventIntent.putExtra("beginTime", Long.parseLong(eventJson.get("starttime").toString()));
                                    eventIntent.putExtra("endTime", Long.parseLong(eventJson.get("endtime").toString()));
                                    eventIntent.putExtra("allDay", false);
                                    eventIntent.putExtra("description", eventJson.get("description").toString());
                                    eventIntent.putExtra("eventLocation", eventJson.get("location").toString());
                                    eventIntent.putExtra("organizer", eventJson.get("organizer").toString());
                                    if (eventIntent.resolveActivity(context.getPackageManager()) != null) {
                                        context.startActivity(eventIntent);
                                    }
                                } else {
                                    // A launch failure, such as no search app, is swallowed here.
                                    try {
                                        Intent searchIntent = new Intent("android.intent.action.WEB_SEARCH");
                                        searchIntent.putExtra("query", item.clip);
                                        context.startActivity(searchIntent);
                                    } catch (Exception e2) {
                                    }
                                }
                            } catch (JSONException e3) {
                            }
                        }
                    } else {
                        // Expects "ssid\npassword". Java's split drops trailing empty strings, so
                        // "home\n" yields one part and no network is joined.
                        String[] wifiParts = item.clip.split("\n");
                        if (wifiParts.length == 2) {
                            String ssid = wifiParts[0];
                            String password = wifiParts[1];
                            WifiConfiguration wifiConfiguration = new WifiConfiguration();
                            // WifiConfiguration takes an ASCII SSID and passphrase wrapped in
                            // double quotes.
                            wifiConfiguration.SSID = "\"" + ssid + "\"";
                            wifiConfiguration.preSharedKey = "\"" + password + "\"";
                            WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                            try {
                                // Adds the network, drops the current link, enables the new one
                                // while disabling the others, then reconnects; any exception
                                // silently skips the toast.
                                int addNetwork = wifiManager.addNetwork(wifiConfiguration);
                                wifiManager.disconnect();
                                wifiManager.enableNetwork(addNetwork, true);
                                wifiManager.reconnect();
                                // The toast reads the connected label, two spaces, then the SSID.
                                StringBuilder toastText = new StringBuilder();
                                toastText.append(context.getString(R.string.connected));
                                toastText.append("  ");
                                toastText.append(ssid);
                                Toast.makeText(context, toastText.toString(), Toast.LENGTH_LONG).show();
                            } catch (Exception e4) {
                            }
                        }
                    }
                }
                // Reached after every type branch, including those that found nothing to launch.
                AlertDialog resultDialog = actionState.dialog;
                if (resultDialog != null) {
                    resultDialog.dismiss();
                }
                actionState.dialog = null;
                return;
        }
    }
}
