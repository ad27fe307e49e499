// Stand-in for the WebView support library's web message: a string (type 0) or an array buffer (type 1).
package webkit;

public final class WebMessageData {
    public final int dataType;
    public final String text;

    public WebMessageData(String text) {
        this.dataType = 0;
        this.text = text;
    }

    /**
     * The bytes are dropped here; WebMessageCompat keeps them for getArrayBuffer.
     */
    public WebMessageData(byte[] bytes) {
        this.dataType = 1;
        this.text = null;
    }
}
