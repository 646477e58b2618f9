package in.solravel.digitalpunjabiradio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.SessionToken;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

/**
 * Builds the playback notification (id 412, set by the caller) on its own channel.
 */
public final class MediaNotificationManager {
    public static final String CHANNEL_ID = "radio_playback";

    public final MusicService service;
    public final NotificationManager notificationManager;

    public MediaNotificationManager(MusicService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /** Title and text come from the metadata, which is null until something has played. */
    public Notification buildNotification(MediaMetadataCompat metadata, PlaybackStateCompat state, SessionToken token) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(service, CHANNEL_ID) : new Notification.Builder(service);
        if (metadata != null) {
            builder.setContentTitle(metadata.e("android.media.metadata.TITLE"))
                    .setContentText(metadata.e("android.media.metadata.ARTIST"));
        }
        Intent intent = new Intent(service, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return builder.setSmallIcon(R.drawable.ic_music)
                .setContentIntent(contentIntent)
                .build();
    }
}
