/*
 * Turns taps on RecyclerView rows into player or file-list actions. The constructor wires a
 * GestureDetector to a SelectionGestureListener that reads this handler's callbacks field.
 * onInterceptTouchEvent feeds each event over a row to that detector and acts only when the
 * detector returns true, which the listener's onSingleTapUp causes; long presses are handled
 * inside the listener instead. The callback's type picks the branch: 23 calls playStation or
 * seekTo with the tapped position, and any other type toggles or plays an entry of
 * MainActivity.fileList. All the state read or changed lives in static MainActivity fields such as
 * bufferCount, msgCode, lastEventTime and longClicked.
 */
package app.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import callbacks.IntCallback;

import recycler.TouchInterceptor;
import f0.g0_2;

import in.solravel.digitalpunjabiradio.MainActivity;

import java.util.Date;

public final class ItemTouchHandler implements TouchInterceptor {
    /**
     * Declared as ItemClickListener but cast to IntCallback when a tap fires, so the object passed
     * in must be both; SelectionGestureListener reads it through this field as well.
     */
    public final ItemClickListener callbacks;
    public final GestureDetector gestureDetector;

    public ItemTouchHandler(Context context, RecyclerView recyclerView, IntCallback listener) {
        this.callbacks = listener;
        gestureDetector = new GestureDetector(context, new SelectionGestureListener(this, recyclerView));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // A touch outside every row, or with no callback, never reaches the detector and ends in
        // return false.
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null) {
            ItemClickListener clickListener = callbacks;
            // Only a completed single tap makes the detector return true, so down, move and
            // long-press events fall through to return false.
            if (clickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
                // The position stays -1 unless both lookups below give non-null objects.
                int i4 = -1;
                g0_2 viewHolder = RecyclerView.J(child);
                if (viewHolder != null) {
                    RecyclerView parent = viewHolder.recyclerView;
                    if (parent != null) {
                        i4 = parent.G(viewHolder);
                    }
                }
                // A row with no adapter position, such as one being removed, is not acted on.
                if (i4 == -1) {
                    return true;
                }
                IntCallback clickHandler = (IntCallback) clickListener;
                switch (clickHandler.type) {
                    case 23:
                        if (MainActivity.isRecording) {
                            StationsFragment stationsFragment = (StationsFragment) clickHandler.target;
                            Toast.makeText(MainActivity.instance, "Please stop recording first", 0).show();
                        } else {
                            // The position is stored before the dialog and ad checks, so it is set
                            // even when this tap ends up showing an ad.
                            MainActivity.bufferCount = i4;
                            long currentTimeMillis2 = new Date().getTime();
                            Log.d("TST", "askforrate  " + MainActivity.activeActivity.rateDialogShown);
                            MainActivity mainActivity = MainActivity.activeActivity;
                            // With rateDialogShown set, the rate dialog replaces the ad check, and
                            // playback below still runs.
                            if (mainActivity.rateDialogShown) {
                                mainActivity.showRateDialog();
                            } else if (!mainActivity.isProPurchased && currentTimeMillis2 - MainActivity.lastEventTime > 420000) {
                                MainActivity adActivity = MainActivity.activeActivity;
                                InterstitialAd interstitialAd = adActivity.interstitialAd;
                                if (interstitialAd != null) {
                                    // A loaded, valid ad restarts the 7-minute timer, shows a
                                    // horizontal progress dialog from 0 to 100 and starts
                                    // StartupTask on a new thread; the break then leaves the
                                    // switch, so this tap skips the playback calls below.
                                    if (interstitialAd.isAdLoaded() && !MainActivity.activeActivity.interstitialAd.isAdInvalidated()) {
                                        MainActivity.lastEventTime = currentTimeMillis2;
                                        MainActivity mainActivity2 = MainActivity.activeActivity;
                                        mainActivity2.progressDialog = new ProgressDialog(MainActivity.instance);
                                        mainActivity2.progressDialog.setCancelable(true);
                                        mainActivity2.progressDialog.setMessage("Showing Ad ...");
                                        mainActivity2.progressDialog.setProgressStyle(1);
                                        mainActivity2.progressDialog.setProgress(0);
                                        mainActivity2.progressDialog.setMax(100);
                                        mainActivity2.progressDialog.show();
                                        mainActivity2.retryCount = 1;
                                        new Thread(new StartupTask(mainActivity2, 1)).start();
                                        break;
                                    }
                                    adActivity = MainActivity.activeActivity;
                                }
                                // An absent, unloaded or invalidated ad starts a new load, and
                                // playback goes on for this tap.
                                adActivity.loadInterstitialAd();
                            }
                            // msgCode 0 starts the station at the position, 1 and 2 seek to it,
                            // and any other value breaks out before the openPlayer check.
                            int i5 = MainActivity.msgCode;
                            if (i5 != 0) {
                                if (i5 == 1) {
                                    MainActivity.activeActivity.seekTo(i4);
                                } else if (i5 == 2) {
                                    MainActivity.activeActivity.seekTo(i4);
                                } else {
                                    break;
                                }
                            } else {
                                MainActivity.activeActivity.playStation(i4);
                            }
                            if (MainActivity.activeActivity.isProPurchased && MainActivity.showPa) {
                                MainActivity.activeActivity.openPlayer();
                            }
                        }
                        break;
                    default:
                        // In selection mode a tap flips the favorite flag of the tapped entry; an
                        // empty fileList skips the flip, but the adapter is still refreshed.
                        if (MainActivity.longClicked) {
                            if (MainActivity.fileList.size() > 0) {
                                MediaItem recordingItem = (MediaItem) MainActivity.fileList.get(i4);
                                recordingItem.favorite = !((MediaItem) MainActivity.fileList.get(i4)).favorite;
                            }
                            MainActivity.fileAdapter.refresh();
                            break;
                        } else if (MainActivity.isRecording) {
                            ThirdTabFragment recordingsFragment = (ThirdTabFragment) clickHandler.target;
                            Toast.makeText(MainActivity.instance, "Please stop recording first", 0).show();
                            break;
                        } else {
                            // Playing an entry sets msgCode 7 and copies its title into
                            // currentMedia's title, subtitle and url; the id is "989898" plus the
                            // position, so position 3 gives "9898983".
                            try {
                                MainActivity.bufferCount = i4;
                                MainActivity.msgCode = 7;
                                MediaSettings mediaSettings = MainActivity.currentMedia;
                                mediaSettings.title = ((MediaItem) MainActivity.fileList.get(i4)).title;
                                MainActivity.currentMedia.subtitle = ((MediaItem) MainActivity.fileList.get(i4)).title;
                                MainActivity.currentMedia.bufferSize = 0;
                                MainActivity.currentMedia.id = "989898" + i4;
                                MainActivity.currentMedia.url = ((MediaItem) MainActivity.fileList.get(i4)).title;
                                MainActivity playerActivity = MainActivity.activeActivity;
                                playerActivity.mediaHelper.getControls().skipToQueueItem(-7L);
                                playerActivity.mediaHelper.getControls().skipToQueueItem(i4);

                                MainActivity.tabLayout.e(2).a();
                                break;
                            } catch (Exception e) {
                                Toast.makeText(MainActivity.instance, "Unable to play", 0).show();
                                break;
                            }
                        }
                }
                // Every path that got a tap from the detector returns true, the -1 position and
                // toast cases included.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
    }
}
