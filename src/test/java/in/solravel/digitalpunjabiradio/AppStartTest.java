package in.solravel.digitalpunjabiradio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppStartTest extends RadioTestBase {
	@Test
	public void J1_start_buildsStationListAndShowsTabs() {
		launch();
		assertEquals(3, ((android.view.ViewGroup) MainActivity.tabLayout.getChildAt(0)).getChildCount());
		assertEquals(4, MainActivity.pageList.size());
	}
}
