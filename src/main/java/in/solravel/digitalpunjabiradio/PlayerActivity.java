/*
 * Fills the player screen from MainActivity's static state when created and forwards each button
 * to the main screen's media controls, recorder, equalizer and favourites database. The static
 * instance is set in onCreate and cleared in onDestroy, which lets other code reach the open
 * player, for example to call refreshRecordingState. Every touch is offered to a gesture detector
 * before normal dispatch.
 */
package in.solravel.digitalpunjabiradio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.main.PlayerMenuListener;
import app.main.SwipeToFinishListener;

import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Full-screen player for the current media. Its buttons act through the main screen; a downward
 * swipe closes it.
 */
public class PlayerActivity extends Activity implements View.OnClickListener
{
	/**
	 * Null whenever no player screen exists, so code that reaches the player through it must check
	 * for null first.
	 */
	public static PlayerActivity instance = null;

	public Context context;
	public ImageView stationLogo;
	public TextView titleText;
	public TextView subtitleText;
	public ImageButton playPauseButton;
	public ImageButton recordButton;
	public ImageButton favoriteButton;
	public PlayerControlView controlView;
	public GestureDetector gestureDetector;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		context = this;
		setContentView(R.layout.activity_player);

		stationLogo = (ImageView) findViewById(R.id.stationLogo);
		titleText = (TextView) findViewById(R.id.playerTitle);
		subtitleText = (TextView) findViewById(R.id.playerSubtitle);
		playPauseButton = (ImageButton) findViewById(R.id.playPauseButton);
		recordButton = (ImageButton) findViewById(R.id.recordButton);
		favoriteButton = (ImageButton) findViewById(R.id.favoriteButton);
		controlView = (PlayerControlView) findViewById(R.id.controlView);
		playPauseButton.setOnClickListener(this);
		recordButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		findViewById(R.id.equalizerButton).setOnClickListener(this);
		findViewById(R.id.menuButton).setOnClickListener(this);

		// Show the current media; online episodes and recordings have fixed icons
		String id = MainActivity.currentMedia.id;
		titleText.setText(MainActivity.currentMedia.title);
		subtitleText.setText(MainActivity.currentMedia.subtitle);
		// Ids are matched by substring, in this order. A Khabarnama episode at list position 12
		// has id 9999112, which contains 99991 and gets the fixed icon; a station id containing
		// none of these runs goes to loadStationLogo with its image name.
		if (id.contains("99991"))
			stationLogo.setImageResource(R.drawable.ic_music);
		else if (id.contains("99992"))
			stationLogo.setImageResource(R.drawable.usefull_links);
		else if (id.contains("99997") || id.contains("989898"))
			stationLogo.setImageResource(R.drawable.ic_recordings_list);
		else
			MainActivity.loadStationLogo(stationLogo, MainActivity.currentMedia.image);
		// Both images show the state at creation; within this class only the favourite image is
		// redrawn later, in onClick, and the record image in refreshRecordingState.
		playPauseButton.setImageResource(MainActivity.activeActivity.isPlaying ? R.drawable.btn_bw_pause : R.drawable.btn_bw_play);
		favoriteButton.setImageResource(MainActivity.currentMedia.favorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
		refreshRecordingState();

		gestureDetector = new GestureDetector(this, new SwipeToFinishListener(this));
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Attaches the controls to the player (androidx.activity.i_2 default case)
		new Handler(Looper.getMainLooper()).post(new androidx.activity.i_2(this, 8));
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent event) {
		// The detector's result is ignored and the event always goes on to normal dispatch, so
		// buttons still get their clicks while SwipeToFinishListener watches for the swipe.
		gestureDetector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public final void onClick(View view) {
		MainActivity mainActivity = MainActivity.activeActivity;
		int id = view.getId();
		if (id == R.id.playPauseButton) {
			// The press sends the opposite of isPlaying through the media controller; getControls
			// needs the browser connected, because its controller is set only in onConnected.
			if (mainActivity.isPlaying) {
				mainActivity.mediaHelper.getControls().pause();
			} else {
				mainActivity.mediaHelper.getControls().play();
			}
		} else if (id == R.id.recordButton) {
			// Recording and the equalizer are run by MainActivity, which receives the tapped view.
			mainActivity.RecBtnClicked(view);
		} else if (id == R.id.equalizerButton) {
			mainActivity.EquaBtnClicked(view);
		} else if (id == R.id.menuButton) {
			// A new popup is inflated on every tap, and PlayerMenuListener handles its items.
			PopupMenu popup = new PopupMenu(this, view);
			popup.getMenuInflater().inflate(R.menu.menu_player, popup.getMenu());
			popup.setOnMenuItemClickListener(new PlayerMenuListener(this));
			popup.show();
		} else if (id == R.id.favoriteButton) {
			// Only stations can be favourites; episodes and recordings carry 9999 or 989898 ids
			String mediaId = MainActivity.currentMedia.id;
			if (mediaId.contains("9999") || mediaId.contains("989898")) {
				return;
			}
			// The flag is flipped in memory first, then passed to the database as Y or N and the
			// icon redrawn; a station that was not a favourite becomes one, is saved with Y and
			// shows ic_favorite_on.
			MainActivity.currentMedia.favorite = !MainActivity.currentMedia.favorite;
			MainActivity.db.setFavorite(mediaId, MainActivity.currentMedia.favorite ? "Y" : "N");
			favoriteButton.setImageResource(MainActivity.currentMedia.favorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
		}
	}

	// Record button image follows MainActivity.isRecording
	public final void refreshRecordingState() {
		recordButton.setImageResource(MainActivity.isRecording ? R.drawable.ic_record_stop : R.drawable.ic_record);
	}

	public void finishMe(View view) {
		finish();
		// Overriding the transition with 0 and 0 right after finish() closes the screen without an
		// exit animation.
		overridePendingTransition(0, 0);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Cleared after the super call, so the static field no longer points at a destroyed
		// activity.
		instance = null;
	}
}
