/*
 * Relays media-session callbacks either straight onto the app's screens or out to a list of
 * listeners, chosen by kind at construction. For kind 0 it updates the main bar and, when it is
 * open, the player screen: titles, logos and play/pause icons. It also saves the current media id
 * as the default. For any other kind it forwards each event to every non-null callback held by the
 * MediaBrowserHelper target. Session loss is reported as a null playback state.
 */
package app.main;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.i_2;
import android.util.Log;

import browser.MediaBrowserHelper;
import app.player.AudioPlaybackController;
import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.PlayerActivity;
import in.solravel.digitalpunjabiradio.R;

import java.util.Iterator;

final public class MediaCallbackRelay extends i_2
{
	// 0: updates the main and player screens, 1: forwards to every registered callback
	public int kind;
	/**
	 * Either a MainActivity or a MediaBrowserHelper, matching kind; it is never replaced after
	 * construction.
	 */
	public final Object target;

	public MediaCallbackRelay(MainActivity activity)
	{
		this(activity, 0);
	}

	public MediaCallbackRelay(MediaBrowserHelper callbacks)
	{
		this(callbacks, 1);
	}

	/**
	 * kind must agree with the type of target: 0 needs a MainActivity, any other value needs a
	 * MediaBrowserHelper, or the casts in the handlers fail.
	 */
	public MediaCallbackRelay(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onMetadataChanged(MediaMetadataCompat metadata){
		switch (this.kind)
		{
		case 0:
			// A null metadata leaves both screens unchanged.
			if ((metadata != null))
			{
				MainActivity activity = (MainActivity)this.target;
				activity.tv_BarTitle.setText(MainActivity.currentMedia.title);
				// The bar title comes from currentMedia, while the bar subtitle comes from the
				// metadata's artist field.
				activity.tv_BarSubTitle.setText(metadata.e("android.media.metadata.ARTIST"));
				Log.d("RSD", " - " + metadata.e("android.media.metadata.ALBUM_ART_URI"));

				String item = metadata.d().g;

				// Ids without "9999" are saved as DFLT_MEDIA and show the station logo. Ids
				// containing it are not saved and get a fixed drawable chosen by the marker they
				// contain, or keep the current icon if none matches.
				if (!item.contains("9999"))
				{
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
							MainActivity.instance).edit();
					editor.putString("DFLT_MEDIA", item);
					// commit() writes synchronously on the calling thread, unlike apply().
					editor.commit();
					MainActivity.loadStationLogo(activity.iv_BarIcon, MainActivity.currentMedia.image);
				}
				else if (item.contains("99991"))
				{
					activity.iv_BarIcon.setImageResource(R.drawable.ic_music);
				}
				else if (item.contains("99992"))
				{
					activity.iv_BarIcon.setImageResource(R.drawable.usefull_links);
				}
				else if (item.contains("99997"))
				{
					activity.iv_BarIcon.setImageResource(R.drawable.ic_recordings_list);
				}

				// The player screen is updated only while its instance exists; any failure there
				// is swallowed, so the bar update still stands.
				if (PlayerActivity.instance != null)
				{
					try
					{
						if (!item.contains("9999"))
						{
							MainActivity.loadStationLogo(PlayerActivity.instance.stationLogo, MainActivity.currentMedia.image);
						}
						else if (item.contains("99991"))
						{
							PlayerActivity.instance.stationLogo.setImageResource(R.drawable.ic_music);
						}
						else if (item.contains("99992"))
						{
							PlayerActivity.instance.stationLogo.setImageResource(R.drawable.usefull_links);
						}
						else if (item.contains("99997"))
						{
							PlayerActivity.instance.stationLogo.setImageResource(R.drawable.ic_recordings_list);
						}

						// Unlike the bar, the player title comes from the metadata's title field
						// rather than from currentMedia.
						PlayerActivity.instance.titleText.setText(metadata.e("android.media.metadata.TITLE"));
						PlayerActivity.instance.subtitleText.setText(metadata.e("android.media.metadata.ARTIST"));
					}
					catch (Exception ex)
					{
					}
				}
			}
		    return;
		
		default:
		    // Forwards the same metadata, including null, to every non-null registered callback in
		    // list order.
		    Iterator iterator0 = ((MediaBrowserHelper)this.target).callbacks.iterator();

			while (iterator0.hasNext())
			{
				i_2 callBack = (i_2)iterator0.next();

				if (callBack != null)
				{
					callBack.onMetadataChanged(metadata);
				}
			}

		    return;
		}
	}

	@Override
	public void onPlaybackStateChanged(PlaybackStateCompat playbackState)
	{
		switch (this.kind)
		{
		case 0:
			MainActivity activity = (MainActivity)this.target;
			boolean startPlaying = false;
			// Only a non-null state whose g equals 3 counts as playing. A null state, as
			// onSessionDestroyed() sends, always shows the play button.
			if ((playbackState != null) && (playbackState.g == 3))
				startPlaying = true;
			activity.isPlaying = startPlaying;

			if (activity.isPlaying)
				MainActivity.playPauseBtn.setImageResource(R.drawable.btn_pause_white);
			else
				MainActivity.playPauseBtn.setImageResource(R.drawable.btn_play_white);

			// The subtitle is reset from currentMedia on every state change, replacing the artist
			// that onMetadataChanged put there.
			activity.tv_BarSubTitle.setText(MainActivity.currentMedia.subtitle);

			if (PlayerActivity.instance != null)
			{
				try
				{
					if (((MainActivity)this.target).isPlaying)
					{
						PlayerActivity.instance.playPauseButton.setImageResource(R.drawable.btn_bw_pause);
						PlayerActivity.instance.subtitleText.setText(MainActivity.currentMedia.subtitle);
						// The ExoPlayer is attached to the control view only while playing; if
						// AudioPlaybackController.instance is missing, the exception is swallowed.
						PlayerActivity.instance.controlView.setPlayer(AudioPlaybackController.instance.exoPlayer);
					}
					else
					{
						PlayerActivity.instance.playPauseButton.setImageResource(R.drawable.btn_bw_play);
					}
				}
				catch (Exception ex)
				{
				}
			}

			// The page adapter is refreshed after every state change, including a null one.
			MainActivity.pageAdapter.refresh();
			return;
		
		default:
			Iterator iterator = ((MediaBrowserHelper)this.target).callbacks.iterator();

			while (iterator.hasNext())
			{
				i_2 callBack2 = (i_2)iterator.next();

				if (callBack2 != null)
				{
					callBack2.onPlaybackStateChanged(playbackState);
				}
			}

			return;
		}
	}

	@Override
	public void onSessionDestroyed(){

		// Kind 0 resets the play state of its screens; any other kind takes the registry path,
		// sending onPlaybackStateChanged(null) to each callback and then to this relay itself.
		switch (this.kind)
		{
		case 0:
			onPlaybackStateChanged(null);
			break;
		default:
			Iterator iterator = ((MediaBrowserHelper)this.target).callbacks.iterator();

			while (iterator.hasNext())
			{
				i_2 callBack = (i_2)iterator.next();

				if (callBack != null)
				{
					callBack.onPlaybackStateChanged(null);
				}
			}

			onPlaybackStateChanged(null);
			break;
		}
    }
}
