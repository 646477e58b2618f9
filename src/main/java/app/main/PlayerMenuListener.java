/*
 * Handles the player screen's popup menu. One item closes the player and opens the main screen's
 * settings popup, and one opens a confirm dialog. Another shares the app link through a chooser,
 * and the last two start the guide or settings screen. Every click, including an unknown id, is
 * reported as handled.
 */
package app.main;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import dialogs.ConfirmDialog;
import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.PlayerActivity;
import in.solravel.digitalpunjabiradio.R;
import in.solravel.digitalpunjabiradio.Settings;
import in.solravel.digitalpunjabiradio.UserGuide;

final public class PlayerMenuListener implements PopupMenu.OnMenuItemClickListener
{
	public final PlayerActivity player;

	public PlayerMenuListener(PlayerActivity player)
	{
		super();
		this.player = player;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		PlayerActivity player = this.player;
		int itemId = item.getItemId();
		Intent intent;
		switch (itemId)
		{
		case R.id.menuSettings:
			// finishMe runs on the player first; then the active main screen is asked for its
			// settings popup.
			player.finishMe(null);
			MainActivity.activeActivity.showSettingsPopup();
			return true;

		case R.id.menuSavePlaylist:
			new ConfirmDialog(player.context).show();
			return true;

		case R.id.menuSend:
			intent = new Intent("android.intent.action.SEND");
			intent.setType("text/plain");
			intent.putExtra("android.intent.extra.SUBJECT", player.getString(R.string.app_name));
			// The shared text is the app name, a CRLF, then the app URL from resources, with the
			// app name also as subject.
			intent.putExtra("android.intent.extra.TEXT", player.getString(R.string.app_name) + ": \r\n" + player.getString(R.string.app_url));
			player.startActivity(Intent.createChooser(intent, "Share via"));
			return true;

		case R.id.menuHelp:
			intent = new Intent(player.context, UserGuide.class);
			player.startActivity(intent);
			return true;

		case R.id.menuPlayerSettings:
			intent = new Intent(player.context, Settings.class);
			player.startActivity(intent);
			return true;
		}
		return true;
	}
}
