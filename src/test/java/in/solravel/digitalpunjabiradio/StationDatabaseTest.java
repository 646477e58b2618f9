/*
 * Checks how refreshFromServer reads rslist.txt, then reads the stations back through
 * loadStations, getStation and a raw SQL query. A refresh replaces the list and stores the
 * header's version under DBVER, but a short header or one broken row leaves the old list, its
 * favourites and the version unchanged. names() clears the static page lists first, because
 * loadStations appends to them.
 */
package in.solravel.digitalpunjabiradio;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.preference.PreferenceManager;

import app.main.StationItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The station list refresh from the server and the genre, search and favourite queries over it. */
public class StationDatabaseTest extends RadioTestBase {
	@Test
	public void refresh_parsesQuotedRows_skipsShortLines_keepsFavourites() throws Exception {
		launch();
		MainActivity.db.setFavorite("101", "Y");
		// Row 104 has a quoted name with a doubled quote and a comma, and a double-quoted URL with
		// a comma; "short,line" is skipped.
		write("rslist.txt", "0$2$0$0$0$0\n" + station(101, "Music FM", "MU,,", "T1") + "short,line\n"
			+ "104,'p104.png',D,'Bob''s, FM',Live,64,0,NW,null,MU,PA,,null,IN,\"u,1\",Y,0\n");
		MainActivity.db.refreshFromServer();
		assertEquals(List.of("Music FM", "Bob's, FM"), names(1, ""));
		assertEquals(List.of("Bob's, FM"), names(3, ""));
		// Genre 5 returns favourites, and 101 stays marked after the refresh.
		assertEquals(List.of("Music FM"), names(5, ""));
		// The search text matches regardless of case: "B'S" finds "Bob's, FM".
		assertEquals(List.of("Bob's, FM"), names(0, "B'S"));
		assertEquals("u,1", MainActivity.db.getStation("104", true).url);
		assertEquals(3, MainActivity.db.getStation("104", true).fileType);	// l3 NULL
		try (Cursor row = MainActivity.db.getReadableDatabase().rawQuery("SELECT g2 FROM rs_tb WHERE rsid = ?",
				new String[] {"104"})) {
			row.moveToFirst();
			assertEquals(true, row.isNull(0));
		}
		// The version comes from the header's second field, 2 here.
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("DBVER", 0));
	}

	@Test
	public void refresh_shortHeaderOrBadRow_keepsListFavouritesAndVersion() throws Exception {
		launch();
		MainActivity.db.setFavorite("103", "Y");
		// A header with only two fields makes the refresh ignore the file, so DBVER stays 1.
		write("rslist.txt", "0$2\n" + station(105, "New FM", "MU,,", "T1"));
		MainActivity.db.refreshFromServer();
		assertEquals(List.of("Music FM", "Talk FM"), names(1, ""));
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("DBVER", 0));
		// The unclosed quote in row 106 makes the whole refresh fail, so the valid rows 105 and
		// 107 are not added either.
		write("rslist.txt", "0$3$0$0$0$0\n" + station(105, "New FM", "MU,,", "T1") + "106,p106.png,D,'Broken FM,Live,64\n"
			+ station(107, "Lost FM", "MU,,", "T1"));
		MainActivity.db.refreshFromServer();
		assertEquals(List.of("Music FM", "Talk FM"), names(1, ""));
		assertEquals(List.of("Talk FM"), names(5, ""));
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("DBVER", 0));
	}

	/** The names loadStations appends for a genre or search text. */
	private static List<String> names(int genre, String text) {
		MainActivity.pageList.clear();
		MainActivity.tempList.clear();
		MainActivity.db.loadStations(genre, text);
		List<String> names = new ArrayList<>();
		for (Object item : MainActivity.pageList) {
			names.add(((StationItem) item).name);
		}
		return names;
	}
}
