// Stand-in for the ad SDK's JSON-writable interface.
package adsutil;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter jsonWriter) throws IOException;
}
