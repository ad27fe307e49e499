// Stand-in for androidx core's FileProvider: content URIs for files under the <files-path> roots of the provider's paths XML, served read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * With no attachInfo override, nothing refuses an exported provider or one without
 * grantUriPermissions, which FileProvider rejects with a SecurityException.
 */
public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
                String rootPath = root.getValue().getPath() + "/";
                if (path.startsWith(rootPath)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .encodedPath(Uri.encode(root.getKey()) + "/" + Uri.encode(path.substring(rootPath.length()), "/"))
                            .build();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the paths of " + authority, e);
        }
        throw new IllegalArgumentException("No configured root holds " + file);
    }

    /** Root name to directory, from the paths XML named by the provider's meta-data. */
    static Map<String, File> roots(Context context, String authority) throws Exception {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser xml = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
        Map<String, File> roots = new HashMap<>();
        for (int type = xml.next(); type != XmlPullParser.END_DOCUMENT; type = xml.next()) {
            // Only files-path roots count here, while FileProvider also reads cache-path,
            // external-path and its other root tags.
            if (type == XmlPullParser.START_TAG && "files-path".equals(xml.getName())) {
                String path = xml.getAttributeValue(null, "path");
                roots.put(xml.getAttributeValue(null, "name"),
                        new File(context.getFilesDir(), path == null ? "." : path).getCanonicalFile());
            }
        }
        xml.close();
        return roots;
    }

    /** The file a URI names; null when it is not inside its root. */
    File fileFor(Uri uri) {
        try {
            String path = uri.getEncodedPath().substring(1);
            int slash = path.indexOf('/');
            File root = roots(getContext(), uri.getAuthority()).get(Uri.decode(path.substring(0, slash)));
            File file = new File(root, Uri.decode(path.substring(slash + 1))).getCanonicalFile();
            // A path outside its root, or an unknown root, gives null here, where FileProvider
            // throws instead.
            return file.getPath().startsWith(root.getPath() + "/") ? file : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        if (projection == null) {
            projection = new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        if (file != null) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) {
                    row[i] = file.getName();
                } else if (OpenableColumns.SIZE.equals(projection[i])) {
                    row[i] = file.length();
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileFor(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        // Opens read-only whatever the mode asks, where FileProvider opens the file in the
        // requested mode.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    // The shared files are read-only: nothing is inserted, changed or deleted through the provider.
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Never deletes anything, while FileProvider deletes the file and throws from insert and
        // update.
        return 0;
    }
}
