/*
 * Looks up a scanned code on the web in the background and shows the result on the main activity.
 * In mode 0, doInBackground queries a books volume API by ISBN and reads its JSON. In other modes
 * it scrapes a UPC database web page. Either way it builds a small HTML summary, and on any
 * failure it returns the bare code instead. onPostExecute then renders that HTML on screen, copies
 * its plain text to the clipboard and saves it as the scan's note.
 */
package app.history2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;

import com.selririx.qrcode.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class BookLookupTask extends AsyncTask {
    // 0 looks up a book by ISBN, anything else a product by UPC
    public final int mode;
    public final MainActivity activity;

    public BookLookupTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode) {
            case 0:
                // The first argument must be a String array whose first element is the code.
                String isbn = ((String[]) objects)[0];
                try {
                    StringBuilder b = WebFetcher.fetch("https://www.googleapis" + ".com/books/v1/volumes?q=isbn:" + isbn + "&key=YOUR_API_KEY", 2);
                    // An empty response body counts as no match, so only the ISBN is shown.
                    if (b.length() == 0) {
                        return isbn;
                    }
                    try {
                        JSONArray itemsArray = ((JSONObject) new JSONTokener(b.toString()).nextValue()).optJSONArray("items");
                        // isNull(0) is also true for an empty array, so a response with no hits
                        // returns just the ISBN.
                        if (itemsArray == null || itemsArray.isNull(0)) {
                            return isbn;
                        }
                        JSONObject volumeInfo = ((JSONObject) itemsArray.get(0)).getJSONObject("volumeInfo");
                        if (volumeInfo == null) {
                            return isbn;
                        }
                        String title = volumeInfo.optString("title");
                        String pages = volumeInfo.optString("pageCount");
                        JSONArray authors = volumeInfo.optJSONArray("authors");
                        // Stays empty when the volume lists no authors, and that selects the
                        // shorter format below.
                        String author = "";
                        if (!(authors == null || authors.isNull(0))) {
                            new ArrayList<>(authors.length());
                            // A single author is shown by name. With several, only the first is
                            // shown plus " et al.", so ["Ann","Bo"] gives "Ann et al.".
                            if (authors.length() == 1) {
                                author = authors.getString(0);
                            } else {
                                author = authors.getString(0) + " et al.";
                            }
                        }
                        if (author.equalsIgnoreCase("")) {
                            // optString yields "" for a missing field. For example, title "Dune"
                            // with no pageCount gives
                            // "<b>isbn</b><br><small><i>Dune<br>pp.</i></small>".
                            return "<b>" + isbn + "</b>" + "<br>" + "<small>" + "<i>" + title + "<br>" + pages + "pp." + "</i>" + "</small>";
                        }
                        // For example, title "Dune", author "Ann" and pages "412" put "Ann,
                        // 412pp." on the line under the title.
                        return "<b>" + isbn + "</b>" + "<br>" + "<small>" + "<i>" + title + "<br>" + author + ", " + pages + "pp." + "</i>" + "</small>";
                    } catch (JSONException e) {
                        return isbn;
                    }
                } catch (Exception e2) {
                    Log.e("fetchBookByISBN", e2.toString());
                    return isbn;
                }
            default:
                MainActivity activity = this.activity;
                String upc = ((String[]) objects)[0];
                String upc2 = upc;
                try {
                    StringBuilder b2 = WebFetcher.fetch("https://www" + ".upcdatabase.com/item/" + upc, 1);
                    if (b2.length() == 0) {
                        return upc2;
                    }
                    // The product page is scraped by splitting on literal HTML markers. If a
                    // marker is not found, both fields stay empty.
                    String[] descriptionParts = b2.toString().split("Description</td><td></td><td>");
                    String result = "";
                    String result2 = "";
                    if (descriptionParts.length > 1) {
                        // Keeps the text between the description label and the issuing-country
                        // row.
                        String[] countryParts = descriptionParts[1].split("<tr><td>Issuing Country");
                        if (countryParts.length > 0) {
                            // Splitting on the size label gives the description before it and the
                            // size after it, each cut at the row end. For example,
                            // "Soda</td></tr><tr><td>Size/Weight</td><td></td><td>12 oz</td></tr>"
                            // gives result2 "Soda" and result "12 oz".
                            String[] size = countryParts[0].split("<tr><td>Size/Weight</td><td></td><td>");
                            if (size.length > 0) {
                                String[] temp2 = size[0].split("</td></tr>");
                                if (temp2.length > 0) {
                                    result2 = temp2[0];
                                }
                                if (size.length > 1) {
                                    String[] temp = size[1].split("</td></tr>");
                                    if (temp.length > 0) {
                                        result = temp[0];
                                    }
                                }
                            }
                        }
                    }
                    // A toast is shown only while "runcount" is 3 or less, with 0 used when it is
                    // unset. It goes through runOnUiThread because this code runs on a background
                    // thread.
                    if (activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getInt("runcount", 0) <= 3) {
                        activity.runOnUiThread(new DeferredAction(0, this));
                    }
                    // "Soda" and "12 oz" give "<b>upc</b><br><small><i>Soda<br>12 oz</i></small>".
                    // When nothing matched, both lines are empty.
                    return "<b>" + upc2 + "</b>" + "<br>" + "<small>" + "<i>" + result2 + "<br>" + result + "</i>" + "</small>";
                } catch (Exception e3) {
                    // Fetch or parse failures are logged and only the UPC is returned.
                    Log.e("fetchProductParsing", e3.toString());
                    return upc2;
                }
        }
    }

    @Override
    public final void onPostExecute(Object o1) {
        // Runs on the UI thread, and both modes handle the result in the same way.
        switch (mode) {
            case 0:
                String html = (String) o1;
                // A null result leaves the screen, clipboard and note unchanged.
                if (html != null) {
                    this.activity.resultText.setText(Html.fromHtml(html));
                    // Reading the text back from the view stores the rendered text without its
                    // HTML tags.
                    this.activity.pendingText = this.activity.resultText.getText().toString();
                    ((ClipboardManager) this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("contents", this.activity.pendingText));
                    // The same plain text is passed to scanCounter.setNote along with
                    // lastTimestamp, after the clipboard copy.
                    this.activity.scanCounter.setNote(this.activity.pendingText, this.activity.lastTimestamp);
                    return;
                }
                return;
            default:
                html = (String) o1;
                if (html != null) {
                    this.activity.resultText.setText(Html.fromHtml(html));
                    this.activity.pendingText = this.activity.resultText.getText().toString();
                    ((ClipboardManager) this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("contents", this.activity.pendingText));
                    this.activity.scanCounter.setNote(this.activity.pendingText, this.activity.lastTimestamp);
                    return;
                }
                return;
        }
    }
}
