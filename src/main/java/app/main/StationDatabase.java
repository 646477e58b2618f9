/*
 * Keeps the station catalogue in the SQLite table rs_tb and serves it to the lists and the player.
 * refreshFromServer replaces every row from a downloaded list while keeping favorites, and holds
 * the volatile updating flag meanwhile, so setFavorite and loadStations return early and
 * getStation returns its built-in default. loadStations fills MainActivity's static pageList and
 * tempList. getStation and the static createMetadata turn a station, queue or recording id into
 * playback details, with loadArtwork finding a bitmap by image name. The open helper creates three
 * tables and drops them on upgrade.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.u_2;
import android.util.Log;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public final class StationDatabase extends SQLiteOpenHelper {
    public static final int DEFAULT_INDEX = 0;
    /**
     * loadStations resolves drawable ids through this context, so it must be set before that call;
     * the constructor does not set it.
     */
    public Context context;
    /**
     * Set for the whole of refreshFromServer; volatile, so readers on other threads see it and
     * stay off the table while rows are deleted and reinserted.
     */
    public volatile boolean updating;


    /**
     * Builds media metadata for an id. Types 99991 and 99992 look in queueList, 99997 matches
     * fileList by url, and any other type reads the station row. A duration of 86400000 ms
     * is 24 h.
     */
    public static MediaMetadataCompat createMetadata(int type, String mediaId) {
        String str = "";
        String str2 = str;
        String str3 = str;
        u_2 builder = new u_2(0);
        builder.z("android.media.metadata.MEDIA_ID", mediaId);
        long j = 0;
        int length;
        String[] parts;
        Bitmap bitmap = null;

        switch (type) {
            case 99991:
                // Only the first queue entry with this id is used; with no match, album and title
                // keep their starting values and the duration stays 0.
                for (int i = 0; i < MainActivity.queueList.size(); i++) {
                    if (mediaId.equals(((TrackItem) MainActivity.queueList.get(i)).id)) {
                        str = ((TrackItem) MainActivity.queueList.get(i)).album;
                        str2 = ((TrackItem) MainActivity.queueList.get(i)).title;
                        try {
                            // time is read as minutes:seconds, so "3:25" gives 3×60000 + 25×1000 =
                            // 205000 ms; a third part is ignored, and fewer than two parts or a
                            // non-number leaves 0.
                            parts = ((TrackItem) MainActivity.queueList.get(i)).time.split(":");
                            length = parts.length;
                            if (length > 1) {
                                j = (Integer.parseInt(parts[0]) * 60000) + (Integer.parseInt(parts[1]) * 1000);
                            }
                        } catch (Exception unused) {
                        }
                        break;
                    }
                }
                builder.z("android.media.metadata.ALBUM", str);
                builder.z("android.media.metadata.ARTIST", "Khabarnama");
                builder.y("android.media.metadata.DURATION", j);
                builder.z("android.media.metadata.GENRE", "Khabarnama");
                builder.z("android.media.metadata.TITLE", str2);
                builder.y("android.media.metadata.TRACK_NUMBER", 1);
                builder.z("android.media.metadata.ALBUM_ART_URI", "knama2.png");
                builder.z("android.media.metadata.DISPLAY_ICON_URI", "android.resource://android.support.multidex/drawable/knama2");
                // A failed bitmap load is swallowed and the art is left null.
                try {
                    Log.d("URR", "android.resource://android.support.multidex/drawable/knama2");
                    Uri parse = Uri.parse("android.resource://android.support.multidex/drawable/knama2");
                    bitmap = MediaStore.Images.Media.getBitmap(MainActivity.instance.getContentResolver(), parse);
                } catch (Exception unused) {
                }
                builder.x("android.media.metadata.ALBUM_ART", bitmap);
                break;
            case 99992:
                // Same lookup as type 99991, differing only in the fixed artist, genre and
                // artwork.
                for (int i2 = 0; i2 < MainActivity.queueList.size(); i2++) {
                    if (mediaId.equals(((TrackItem) MainActivity.queueList.get(i2)).id)) {
                        str = ((TrackItem) MainActivity.queueList.get(i2)).album;
                        str3 = ((TrackItem) MainActivity.queueList.get(i2)).title;
                        try {
                            parts = ((TrackItem) MainActivity.queueList.get(i2)).time.split(":");
                            length = parts.length;
                            if (length > 1) {
                                j = (Integer.parseInt(parts[0]) * 60000) + (Integer.parseInt(parts[1]) * 1000);
                            }
                        } catch (Exception unused) {
                        }
                        break;
                    }
                }
                builder.z("android.media.metadata.ALBUM", str);
                builder.z("android.media.metadata.ARTIST", "Via Kahani");
                builder.y("android.media.metadata.DURATION", j);
                builder.z("android.media.metadata.GENRE", "Via Kahani");
                builder.z("android.media.metadata.TITLE", str3);
                builder.y("android.media.metadata.TRACK_NUMBER", 1);
                builder.z("android.media.metadata.ALBUM_ART_URI", "viakahani2.png");
                builder.z("android.media.metadata.DISPLAY_ICON_URI", "android.resource://android.support.multidex/drawable/viakahani2");
                try {
                    Log.d("URR", "android.resource://android.support.multidex/drawable/viakahani2");
                    Uri parse2 = Uri.parse("android.resource://android.support.multidex/drawable/viakahani2");
                    bitmap = MediaStore.Images.Media.getBitmap(MainActivity.instance.getContentResolver(), parse2);
                } catch (Exception unused) {
                }
                builder.x("android.media.metadata.ALBUM_ART", bitmap);
                break;
            case 99997:
                // Defaults used when no recording matches the id.
                str3 = " ";
                j = 86400000L;
                int i3 = 0;
                while (true) {
                    if (i3 >= MainActivity.fileList.size()) {
                        break;
                    }
                    // Recordings match on url, not id; a match gives its title for both artist and
                    // title, and a duration of 0.
                    if (!mediaId.equals(((MediaItem) MainActivity.fileList.get(i3)).url)) {
                        i3++;
                    } else {
                        str3 = ((MediaItem) MainActivity.fileList.get(i3)).title;
                        MainActivity.fileList.get(i3).getClass();
                        j = 0;
                        break;
                    }
                }
                builder.z("android.media.metadata.ALBUM", "mp3");
                builder.z("android.media.metadata.ARTIST", str3);
                builder.y("android.media.metadata.DURATION", j);
                builder.z("android.media.metadata.GENRE", "Music");
                builder.z("android.media.metadata.TITLE", str3);
                builder.y("android.media.metadata.TRACK_NUMBER", 7);
                builder.z("android.media.metadata.ALBUM_ART_URI", "mp3.png");
                builder.z("android.media.metadata.DISPLAY_ICON_URI", "android.resource://android.support.multidex/drawable/mp3");
                builder.x("android.media.metadata.ALBUM_ART", BitmapFactory.decodeResource(MainActivity.instance.getResources(), R.drawable.mp3));
                break;
            default:
                // false skips the stream url; while a refresh runs this returns the built-in
                // default station.
                MediaSettings station = MainActivity.db.getStation(mediaId, false);
                Bitmap loadArtwork = StationDatabase.loadArtwork(station.image);
                builder.z("android.media.metadata.ALBUM", "Live");
                builder.z("android.media.metadata.MEDIA_ID", mediaId);
                builder.z("android.media.metadata.ARTIST", "Live Stream ");
                builder.y("android.media.metadata.DURATION", 86400000);
                builder.z("android.media.metadata.GENRE", "Music");
                builder.z("android.media.metadata.ALBUM_ART_URI", station.image);
                builder.z("android.media.metadata.TITLE", station.title);
                builder.y("android.media.metadata.TRACK_NUMBER", 1);
                builder.x("android.media.metadata.ALBUM_ART", loadArtwork);
                break;
        }
        return builder.q();
    }

    /**
     * Names longer than five characters lose their last four, so "p12.png" looks up drawable
     * "p12", while "a.png" falls back to the name "p995".
     */
    public static Bitmap loadArtwork(String imgUrl) {
        int length = imgUrl.length();

        String rName = "p995";

        if (length >  5) {
            rName = imgUrl.substring(0, length - 4);
        } else {
            Bitmap bm = BitmapFactory.decodeResource(MainActivity.instance.getResources(), R.drawable.music_symbol);
        }


        // getIdentifier returns 0 for an unknown name, which skips the bundled bitmap.
        int id = MainActivity.instance.getResources().getIdentifier(rName, "drawable", MainActivity.instance.getPackageName());


        if (id > 0) {

            return BitmapFactory.decodeResource(MainActivity.instance.getResources(), id);
        }

        // For a name that is not a bundled drawable, tries the activity's image cache (keyed by the
        // full name) first, then the fixed fallback drawable.
        Bitmap bitmap = (Bitmap) MainActivity.activeActivity.imageCache.get(imgUrl);

        return (bitmap != null) ? bitmap : BitmapFactory.decodeResource(MainActivity.instance.getResources(), R.drawable.music_symbol);
    }

    /**
     * stationId is the station id and rsf its new rsf value; "Y" is read elsewhere as a favorite.
     * Ignored while a refresh runs.
     */
    public final void setFavorite(String stationId, String rsf) {
        if (this.updating) {
            return;
        }
        // The values are bound, and a stationId with no row changes nothing.
        getWritableDatabase().execSQL("Update rs_tb  set rsf=?  where rsid=?", new Object[]{rsf, stationId});
    }

    /**
     * Appends matching stations to MainActivity.pageList and their ids to tempList; existing
     * entries are kept. Search text longer than one character overrides genre. Otherwise 0 means RR, 1
     * MU, 2 BH, 3 NW or TK, and 5 favorites by play_count; other values load every row.
     */
    public final void loadStations(int genre, String searchText) {
        if (this.updating) {
            return;
        }
        SQLiteDatabase readableDatabase = getReadableDatabase();
        String str2 = "SELECT  rsid,rsimg,rsn,rsbr, rsf,rsu ,rsbs FROM rs_tb ";
        String[] selectionArgs = null;
        // Text of one character or none falls back to genre; longer text is lower-cased and bound
        // inside % wildcards, so "ab" matches every name containing "ab" once both sides are
        // lower-cased.
        if (searchText.length() > 1) {
            str2 = str2 + " where LOWER(rsn) like ?";
            selectionArgs = new String[]{"%" + searchText.toLowerCase() + "%"};
        } else if (genre != 0) {
            if (genre == 1) {
                str2 = str2 + " where g1='MU' or g2='MU' or g3='MU'";
            } else if (genre == 2) {
                str2 = str2 + " where g1='BH' or g2='BH' or g3='BH'";
            } else if (genre == 3) {
                str2 = str2 + " where  g1='NW' or g2='NW' or g3='NW' or  g1='TK' or g2='TK' or g3='TK'";
            } else if (genre == 5) {
                // Genre 5 replaces the whole query rather than adding a filter.
                str2 = "SELECT  rsid,rsimg,rsn,rsbr, rsf,rsu ,rsbs FROM rs_tb where rsf='Y' order by play_count";
            }
        } else {
            str2 = str2 + " where g1='RR' or g2='RR' or g3='RR'";
        }
        Cursor rawQuery = readableDatabase.rawQuery(str2, selectionArgs);
        // An empty result adds nothing to either list.
        if (rawQuery.moveToFirst()) {
            do {
                // Columns follow the SELECT order: 0 rsid, 1 rsimg, 2 rsn, 3 rsbr, 4 rsf, 5 rsu, 6
                // rsbs.
                boolean z = rawQuery.getString(4).equals("Y");
                String string = rawQuery.getString(1);
                // The logo drawable is named "p" plus rsimg, and a name with no drawable gets
                // p995.
                int identifier = context.getResources().getIdentifier("p" + string, "drawable", context.getPackageName());
                if(identifier == 0 ) identifier = R.drawable.p995;
                ArrayList arrayList = MainActivity.pageList;

                String str3 = "" + rawQuery.getInt(0);
                String string2 = rawQuery.getString(1);
                String string3 = rawQuery.getString(2);
                int i2 = rawQuery.getInt(3);
                String str4 = rawQuery.getString(4);
                int i3 = rawQuery.getInt(5);
                StationItem stationItem = new StationItem();
                stationItem.id = str3;
                stationItem.logoResId = identifier;
                stationItem.imageName = string2;
                stationItem.name = string3;
                stationItem.bitrate = i2;
                stationItem.favorite = z;
                arrayList.add(stationItem);
                // Both lists grow by one per row, so they stay index-aligned only if they were
                // aligned before the call.
                MainActivity.tempList.add(Integer.valueOf(rawQuery.getInt(0)));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // rs_tb has 17 columns in this order; getStation reads them by position and
        // refreshFromServer inserts them by position, so the order must not change.
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS rs_tb (rsid INTEGER PRIMARY KEY, rsimg TEXT,rsenc TEXT,rsn TEXT, rsrm TEXT, rsbr INTEGER, rsbs INTEGER, g1 TEXT, g2 TEXT, g3 TEXT, l1 TEXT, l2 TEXT, l3 TEXT, c1 TEXT,rsu TEXT, rsf TEXT, play_count INTEGER)");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS gp(dblstver INTEGER, crsid INTEGER)");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS fav_tb ( rsid INTEGER PRIMARY KEY,py INTEGER )");
        // The seed rows use station id 100, the same id as getStation's built-in default.
        sQLiteDatabase.execSQL("INSERT INTO fav_tb  VALUES ( 100 , 1)");
        sQLiteDatabase.execSQL("INSERT INTO gp ( dblstver , crsid ) VALUES ( 1 , 100)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Any upgrade drops all three tables, favorites included, and recreates them empty apart
        // from the seed rows.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS rs_tb");
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS gp");
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS fav_tb");
        onCreate(sQLiteDatabase);
    }

    /**
     * Rebuilds rs_tb from the server list. The first line must split on '$' into at least 6
     * fields, and field 1 is the list version saved as DBVER. Favorites are copied out before
     * rs_tb is emptied and reapplied afterwards, all in one transaction.
     */
    public final void refreshFromServer() {
        int parseInt = 1;
        updating = true;
        String str;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
        try {
            URL url = new URL(MainActivity.activeActivity.getDir(2));

            Log.d("DBS", "going to fetch from  " + url.toString());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));
            // An empty response makes readLine return null, and the resulting exception lands in
            // the catch below before anything is deleted.
            String[] split = bufferedReader.readLine().split("\\$");
            // A header with fewer than six '$' fields returns here: no rows change, updating is
            // cleared and DBVER is not written.
            if (split.length < 6) {
                updating = false;
                return;
            }
            // A header such as "x$5$a$b$c$d" gives version 5; a non-number throws before the
            // transaction starts.
            parseInt = Integer.parseInt(split[1]);
            // One transaction: a failure part way through puts the old rows back.
            writableDatabase.beginTransaction();
            writableDatabase.execSQL("DELETE from fav_tb");
            // fav_tb is emptied and refilled with the rsid of every current favorite, so they
            // outlive the delete below.
            writableDatabase.execSQL("insert into fav_tb select rsid,0 from rs_tb where rsf='Y'");
            writableDatabase.execSQL("DELETE FROM rs_tb");
            // Each further line holds the column values of one station row.
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                } else if (readLine.length() > 20) {
                    Object[] values = parseRowValues(readLine);
                    StringBuilder r2 = new StringBuilder();
                    r2.append("INSERT INTO rs_tb values (");
                    // There is one placeholder per parsed value, so 17 values give 17 question
                    // marks; a count that differs from the table's 17 columns makes execSQL throw
                    // and the whole refresh roll back.
                    for (int k = 0; k < values.length; k++) {
                        r2.append(k == 0 ? "?" : ",?");
                    }
                    r2.append(")");
                    str = r2.toString();
                    writableDatabase.execSQL(str, values);
                    Log.d("DBS", "Inserted " + readLine);
                }
            }
            // The rsf values from the server are replaced: every row becomes N, then rows whose
            // rsid was saved in fav_tb become Y; saved ids missing from the new list match
            // nothing.
            writableDatabase.execSQL("update rs_tb set rsf='N'");
            writableDatabase.execSQL("update rs_tb set rsf='Y' where rsid in (select rsid from fav_tb)");
            // Reached only when every insert succeeded; without it, endTransaction rolls back.
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            // After any error the old rows and favorites stay, and DBVER keeps its value, or
            // gets 1 if it had none.
            Log.d("DBS", "fetch error " + e.getMessage());
            parseInt = defaultSharedPreferences.getInt("DBVER", 1);
        }
        // inTransaction is false when the error came before beginTransaction, so endTransaction
        // runs only for an open transaction, committing or rolling back.
        if (writableDatabase.inTransaction()) {
            writableDatabase.endTransaction();
        }
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        // Written on success and on errors alike; commit writes synchronously.
        edit.putInt("DBVER", parseInt);
        edit.commit();
        updating = false;
    }

    /**
     * Splits one line on commas into values to bind. A value in ' or " quotes may hold commas, a
     * doubled quote inside it stands for one quote, and any text after the closing quote up to the
     * next comma is dropped. Bare values are trimmed, and "null" in any case becomes SQL NULL.
     * Example: 1,'Ab''c, d', NULL ,x gives "1", "Ab'c, d", null, "x".
     */
    private static Object[] parseRowValues(String line) {
        ArrayList<Object> values = new ArrayList<>();
        int n = line.length();
        int i = 0;
        while (true) {
            while (i < n && Character.isWhitespace(line.charAt(i))) {
                i++;
            }
            if (i < n && (line.charAt(i) == '\'' || line.charAt(i) == '"')) {
                char quote = line.charAt(i++);
                StringBuilder sb = new StringBuilder();
                while (true) {
                    if (i >= n) {
                        // A quote left open to the end of the line throws, which rolls back the
                        // refresh.
                        throw new IllegalArgumentException("Unterminated value");
                    }
                    char c = line.charAt(i++);
                    if (c == quote) {
                        if (i < n && line.charAt(i) == quote) {
                            sb.append(quote);
                            i++;
                        } else {
                            break;
                        }
                    } else {
                        sb.append(c);
                    }
                }
                values.add(sb.toString());
                while (i < n && line.charAt(i) != ',') {
                    i++;
                }
            } else {
                int start = i;
                while (i < n && line.charAt(i) != ',') {
                    i++;
                }
                String token = line.substring(start, i).trim();
                values.add(token.equalsIgnoreCase("null") ? null : token);
            }
            // i now sits on a comma or at the end; a trailing comma yields one more empty value,
            // so "a," gives "a" and "".
            if (i >= n) {
                break;
            }
            i++;
        }
        // Every value is a String or null; SQLite column affinity turns numeric text into numbers
        // for INTEGER columns.
        return values.toArray();
    }

    /**
     * Returns the built-in default station unless no refresh is running and a row with that id
     * exists. The stream url is read only when withUrl is true; otherwise the default url stays.
     */
    public final MediaSettings getStation(String id, boolean withUrl) {
        MediaSettings mediaSettings = new MediaSettings();
        mediaSettings.id = "100";
        mediaSettings.image = "p100.png";
        mediaSettings.title = "Shri Harmandir Sahib - Live Kirtan";
        mediaSettings.subtitle = "Live  ";
        mediaSettings.url = "http://203.0.113.10:8000/;";
        mediaSettings.encoding = "D";
        mediaSettings.bufferSize = 0;
        mediaSettings.favorite = false;
        mediaSettings.fileType = 0;
        if (!this.updating) {
            // SELECT * relies on onCreate's column order: 1 rsimg, 2 rsenc, 3 rsn, 4 rsrm, 6 rsbs,
            // 12 l3, 14 rsu, 15 rsf.
            Cursor rawQuery = getReadableDatabase().rawQuery("SELECT  * FROM rs_tb where  rsid = ?", new String[]{String.valueOf(id)});
            if (rawQuery.moveToFirst()) {
                mediaSettings.id = "" + rawQuery.getInt(0);
                mediaSettings.image = rawQuery.getString(1);
                mediaSettings.title = rawQuery.getString(3);
                mediaSettings.remark = rawQuery.getString(4);
                rawQuery.getInt(5);
                // Only an rsf of exactly "Y" marks the station as favorite.
                if (rawQuery.getString(15).equals("Y")) {
                    mediaSettings.favorite = true;
                }
                mediaSettings.encoding = rawQuery.getString(2);
                mediaSettings.bufferSize = rawQuery.getInt(6);
                String string = rawQuery.getString(12);
                // The l3 column sets the fileType: T1 gives 1, T2 gives 2, anything else, NULL
                // included, gives 3.
                switch (String.valueOf(string)) {
                    case "T1":
                        mediaSettings.fileType = 1;
                        break;
                    case "T2":
                        mediaSettings.fileType = 2;
                        break;
                    default:
                        mediaSettings.fileType = 3;
                        break;
                }
                if (withUrl) {
                    String string2 = rawQuery.getString(14);
                    String string3 = mediaSettings.encoding;
                    // With encoding "E" the stored url goes through the activity's geturl before
                    // use; any other encoding uses it as stored.
                    if (string3.equals("E")) {
                        string2 = MainActivity.activeActivity.geturl(string2);
                    }
                    mediaSettings.url = string2;
                }
            }
            rawQuery.close();
        }
        return mediaSettings;
    }

    /**
     * A version higher than the stored database's runs onUpgrade, which wipes all tables.
     */
    public StationDatabase(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, name, cursorFactory, i);
    }
}
