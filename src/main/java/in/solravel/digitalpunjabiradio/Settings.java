package in.solravel.digitalpunjabiradio;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Preference screen over the default SharedPreferences (SAVETITLE, ASKYN, SHOWPA).
 */
public class Settings extends PreferenceActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
