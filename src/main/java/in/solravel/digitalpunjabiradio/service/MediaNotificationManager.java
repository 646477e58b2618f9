/*
 * Builds the playback notification for MusicService. The constructor fetches the system
 * NotificationManager and, on API 26 and later, registers a low-importance channel under
 * CHANNEL_ID, which the builder then uses. Each buildNotification call reads the metadata and
 * state it is given. It adds one play-or-pause action and a delete intent, both as service
 * PendingIntents carrying the ACTION_ constants, and sets a tap intent that opens MainActivity.
 */
package in.solravel.digitalpunjabiradio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.SessionToken;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

/**
 * Builds the playback notification (id 412, set by the caller) on its own channel. Its play, pause
 * and delete intents go to MusicService, which hands them to the session's transport controls.
 */
public final class MediaNotificationManager {
    /**
     * Used both when the channel is created and by the builder on API 26 and later, so the two
     * always agree.
     */
    public static final String CHANNEL_ID = "radio_playback";
    /**
     * MusicService.onStartCommand matches these three actions by string equality, so a change here
     * must keep them distinct.
     */
    public static final String ACTION_PLAY = "in.solravel.digitalpunjabiradio.PLAY";
    public static final String ACTION_PAUSE = "in.solravel.digitalpunjabiradio.PAUSE";
    public static final String ACTION_STOP = "in.solravel.digitalpunjabiradio.STOP";

    public final MusicService service;
    public final NotificationManager notificationManager;

    public MediaNotificationManager(MusicService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, so older versions create no channel.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Title, text and artwork come from the metadata, which is null until something has played. A
     * pause action shows while playing (state 3), a play action otherwise.
     */
    public Notification buildNotification(MediaMetadataCompat metadata, PlaybackStateCompat state, SessionToken token) {
        // The channel-aware constructor exists only from API 26; older versions use the plain one.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(service, CHANNEL_ID) : new Notification.Builder(service);
        if (metadata != null) {
            builder.setContentTitle(metadata.e("android.media.metadata.TITLE"))
                    .setContentText(metadata.e("android.media.metadata.ARTIST"))
                    .setLargeIcon((Bitmap) metadata.g.getParcelable("android.media.metadata.ALBUM_ART"));
        }
        // A null state counts as not playing, so the play action shows before any state is known.
        boolean playing = state != null && state.g == 3;
        builder.addAction(playing ? R.drawable.btn_pause_white : R.drawable.btn_play_white,
                playing ? "Pause" : "Play", serviceIntent(playing ? ACTION_PAUSE : ACTION_PLAY));
        // Swiping the notification away sends ACTION_STOP, which MusicService turns into a stop on
        // the transport controls.
        builder.setDeleteIntent(serviceIntent(ACTION_STOP));
        // SINGLE_TOP together with CLEAR_TOP brings back a running MainActivity instead of
        // stacking a new copy.
        Intent intent = new Intent(service, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, each build updates the same pending intent
        // instead of adding a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return builder.setSmallIcon(R.drawable.ic_music)
                .setContentIntent(contentIntent)
                .build();
    }

    /**
     * All actions share request code 0. PendingIntent still keeps them apart because the action is
     * part of intent equality.
     */
    private PendingIntent serviceIntent(String action) {
        return PendingIntent.getService(service, 0, new Intent(service, MusicService.class).setAction(action),
                PendingIntent.FLAG_IMMUTABLE);
    }
}
