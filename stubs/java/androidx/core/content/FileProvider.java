// Stand-in for androidx FileProvider: reads the provider's FILE_PROVIDER_PATHS roots from the manifest meta-data and opens the files its content uris name, read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import provider.FileRootStrategy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    /**
     * Parses anew on each call; the library caches strategies per authority.
     */
    public static FileRootStrategy a(Context context, String authority) {
        try {
            return parsePathStrategy(context, authority);
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
    }

    private static FileRootStrategy parsePathStrategy(Context context, String authority)
            throws IOException, XmlPullParserException {
        FileRootStrategy strategy = new FileRootStrategy(authority);
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser in = info.loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS");
        int type;
        while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = in.getName();
            String name = in.getAttributeValue(null, "name");
            String path = in.getAttributeValue(null, "path");
            // res/xml/file_paths uses these two tags, each with a name and a path.
            File target = null;
            // Other tags are skipped; the library also maps root-path, cache-path and external
            // files, cache and media paths.
            if ("files-path".equals(tag)) {
                target = context.getFilesDir();
            } else if ("external-path".equals(tag)) {
                target = Environment.getExternalStorageDirectory();
            }
            if (target != null) {
                strategy.roots.put(name, new File(target, path).getCanonicalFile());
            }
        }
        return strategy;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Always null, where the library returns the file's name and size.
        return null;
    }

    /** The type from the file name's extension, as the share targets ask for it. */
    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    /** Opens the file that content://authority/root-name/relative-path names, read-only. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getEncodedPath();
        int split = path.indexOf('/', 1);
        String name = Uri.decode(path.substring(1, split));
        File root = a(getContext(), uri.getAuthority()).roots.get(name);
        if (root == null) {
            throw new FileNotFoundException("No configured root for " + uri);
        }
        // The file is not checked to stay under its root and the mode argument is ignored; the
        // library checks both.
        File file = new File(root, Uri.decode(path.substring(split + 1)));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing, unlike the library, which deletes the file.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
