/*
 * Turns media session commands into queue changes and playback for the music service. queue holds
 * QueueItems whose ids are description hash codes, and queueIndex marks the selected entry.
 * onSkipToQueueItem() refills queue from MainActivity's static lists for -7, -5 and -1, while
 * non-negative indices and the skip commands move the selection. onPrepare() builds metadata for
 * the selected entry into currentMetadata, which onPlay() consumes and the skip commands clear.
 * onPlay() resolves the media id into MainActivity.currentMedia, loads either a recording file or
 * a stream, and then requests audio focus.
 */
package app.playback2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.y_2;
import android.support.v4.media.session.z_2;
import android.util.Log;

import A1.DataSpec;
import A1.FileDataSource;
import A1.FileDataSourceException;
import A1.t_2;
import A1.u_2;

import B0.B0_2;
import B0.I_2;
import B0.L0_2;
import B0.L_2;
import B0.X_2;
import B0.Y0_2;
import B0.Z_2;
import B0.a0_2;
import B0.b0_2;
import B0.d0_2;
import B0.f0_2;
import B0.g0_2;
import B0.j0_2;
import B0.l0_2;
import B0.v_2;

import B1.E_2;
import B1.H_2;
import B1.n_2;

import app.main.MediaItem;
import app.main.ProcessorFactory;
import app.main.SessionFactory;
import app.main.StationDatabase;
import app.main.StationItem;
import app.main.TrackItem;

import app.player.AudioPlaybackController;
import app.player.EqualizerStateListener;

import app.session.SessionManager;

import G0.k_2;

import d1.W_2;
import d1.l_2;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.service.MusicService;

import j.G1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import source.BaseFactory;

import com.google.common.collect.ImmutableList;

public final class MusicSessionCallback extends y_2 {
    public final MusicService service;
    /**
     * Metadata that onPrepare() built for queueIndex; null means the next onPlay() must rebuild
     * it. The skip commands set it to null, while the list reloads in onSkipToQueueItem() leave it
     * as it is.
     */
    public MediaMetadataCompat currentMetadata;
    /**
     * Raw list of MediaSessionCompat.QueueItem, handed to the session with mediaSession.O() after
     * each change; elements are cast back to QueueItem when read.
     */
    public final ArrayList queue = new ArrayList();
    /**
     * Selected position in queue. -1 means nothing is selected, and onPlay() and onPrepare()
     * return at once while it is negative.
     */
    public int queueIndex = -1;

    public MusicSessionCallback(MusicService service) {
		this.service = service;
	}

    /**
     * Derives a drawable name by cutting off the last four characters, so "knama2.png" gives
     * "knama2" and "mp3.png" gives "mp3". Names of five characters or fewer use "p995" instead. A
     * null name throws NullPointerException, and MainActivity.instance must be set.
     */
    public static String getArtworkUri(String imgName) {
        String music_symbol;
        int resId;
        int length = imgName.length();
        if (length > 5) {
            music_symbol = imgName.substring(0,length-4);
        } else
            music_symbol = "p995";
        String imgNamex = imgName ;
        Log.d("MMM"," imgName "+imgNamex);
        // getIdentifier() returns 0 when no drawable has that name, which selects the music_symbol
        // fallback. A drawable that is found is addressed by its numeric id, not by its name.
        resId = MainActivity.instance.getResources().getIdentifier(music_symbol, "drawable", MainActivity.instance.getPackageName());
        if(resId>0)
            return "android.resource://" + MainActivity.instance.getPackageName() + "/drawable/" + resId;
            else
            return "android.resource://" + MainActivity.instance.getPackageName() + "/drawable/music_symbol";
    }

    @Override
    public final void onAddQueueItem(MediaDescriptionCompat description) {
        // The item id is the description's hash code; onRemoveQueueItem() removes the item with that id.
        queue.add(new MediaSessionCompat.QueueItem(null, description, description.hashCode()));
        // Only the first add into an unselected queue picks index 0; later adds leave the
        // selection where it is.
        if (queueIndex == -1) {
            queueIndex = 0;
        }
        service.mediaSession.O(queue);
    }

    @Override
    public final void onPause() {
        // pause() in MusicPlaybackBase abandons focus unless pausedForFocusLoss is set,
        // unregisters the noisy receiver if it is registered, and sets state 2 when a player
        // exists.
        service.playbackController.pause();
    }

    @Override
    public final void onPlay() {
        try {
            // An empty queue or one with no item chosen makes this a no-op; otherwise missing
            // metadata is loaded from queueIndex first.
            if (queue.isEmpty() || queueIndex < 0) {
                return;
            }
            if (currentMetadata == null) {
                // Metadata is loaded only when none is cached, so a value cached by an earlier
                // onPrepare() is reused even if queueIndex has changed since then.
                onPrepare();
            }
            AudioPlaybackController instance = service.playbackController;
            MediaMetadataCompat metadata = currentMetadata;
            instance.metadata = metadata;
            MediaDescriptionCompat description = metadata.d();
            // TRACK_NUMBER is used as a type marker rather than a position: onSkipToQueueItem() stores 7 for
            // recordings and 1 for the other lists, and 7 selects local-file playback below.
            instance.lastPosition = metadata.g.getLong("android.media.metadata.TRACK_NUMBER", 0L);
            Log.d("MDA", " mediatype" + instance.lastPosition);
            String mediaId = description.g;
            // currentUrl holds the media id that was loaded last, not a url, so sameMedia compares
            // ids.
            boolean sameMedia = instance.currentUrl != null && mediaId.equals(instance.currentUrl);
            // A stopped controller always reloads, even for the same id. Otherwise the same id
            // only resumes through requestAudioFocus() and keeps the source that is already
            // loaded.
            if (instance.stopped) {
                instance.stopped = false;
            } else if (sameMedia) {
                if (!instance.isPlaying())
                    instance.requestAudioFocus();
                return;
            }
            // currentUrl is updated only after releasePlayer(), and only once the same-id shortcut
            // above has been ruled out.
            instance.releasePlayer();
            instance.currentUrl = mediaId;
            // Precondition: MainActivity.activeActivity must be non-null whenever isRecording is
            // true, since RecBtnClicked() is called on it before the new item loads.
            if (MainActivity.isRecording) {
                MainActivity mainActivity = MainActivity.activeActivity;
                mainActivity.RecBtnClicked(null);
            }


            Handler mainHandler = new Handler();
            Context context = instance.context;
            // A player is built only when none exists; an existing exoPlayer is reused, and the
            // EqualizerStateListener is attached once per player that is built.
            if (instance.exoPlayer == null) {
                EqualizerStateListener componentListener = new EqualizerStateListener(instance);
                v_2 playerBuilder = new v_2(context);
                W_2.s(!playerBuilder.t);
                playerBuilder.t = true;
                instance.exoPlayer = new I_2(playerBuilder);
                instance.exoPlayer.l.a(componentListener);

            }
            // Ids containing 99991 or 99992 are looked up in queueList, 99997 in
            // fileList, anything else in the station database. url is cleared first so an
            // unmatched id leaves no stale url; if several items match, the last wins.
            if (instance.currentUrl.contains("99991")) {
                MainActivity.currentMedia.url = null;
                for (int i = 0; i < MainActivity.queueList.size(); i++) {
                    if (instance.currentUrl.equals(((TrackItem)(MainActivity.queueList.get(i))).id)) {
                        MainActivity.currentMedia.id = instance.currentUrl;
                        MainActivity.currentMedia.title = ((TrackItem)(MainActivity.queueList.get(i))).title;
                        MainActivity.currentMedia.subtitle = ((TrackItem)(MainActivity.queueList.get(i))).subtitle;
                        MainActivity.currentMedia.fileType = 1;
                        // These entries always get fixed artwork, fileType 1 and bitrate "1000".
                        // fileType 1 later routes their url through ProcessorFactory with third
                        // argument 0.
                        MainActivity.currentMedia.image = "knama2.png";
                        MainActivity.currentMedia.bitrate = "1000";
                        MainActivity.currentMedia.url = ((TrackItem)(MainActivity.queueList.get(i))).url;
                    }
                }
                // status is reset to 0 whether or not an entry matched.
                MainActivity.currentMedia.status = 0;
            } else if (instance.currentUrl.contains("99992")) {
                MainActivity.currentMedia.url = null;
                for (int i = 0; i < MainActivity.queueList.size(); i++) {
                    TrackItem trackItem2 = (TrackItem) MainActivity.queueList.get(i);
                    if (instance.currentUrl.equals(trackItem2.id)) {
                        MainActivity.currentMedia.id = instance.currentUrl;
                        MainActivity.currentMedia.title = trackItem2.title;
                        MainActivity.currentMedia.subtitle = trackItem2.subtitle;
                        MainActivity.currentMedia.fileType = 1;
                        MainActivity.currentMedia.image = "viakahani2.png";
                        MainActivity.currentMedia.url = trackItem2.url;
                        MainActivity.currentMedia.bitrate = "1000";
                    }
                }
                MainActivity.currentMedia.status = 0;
            } else if (instance.currentUrl.contains("99997"))
                {
                    MainActivity.currentMedia.url = null;
                    for (int i = 0; i < MainActivity.fileList.size(); i++) {
                        // Matches against the url that onSkipToQueueItem(-7) rewrote to "99997"
                        // plus the list position, so a match needs that rewrite to have run on the
                        // current fileList.
                        if (instance.currentUrl.equals(((MediaItem)(MainActivity.fileList.get(i))).url)) {
                            MainActivity.currentMedia.id = instance.currentUrl;
                            MainActivity.currentMedia.title = "Recorded MP3 File";
                            MainActivity.currentMedia.subtitle = ((MediaItem)(MainActivity.fileList.get(i))).title;
                            MainActivity.currentMedia.fileType = 7;
                            MainActivity.currentMedia.image = "mp3.png";
                            // url takes the item's title, which the value-7 branch below uses as a
                            // file name inside MainActivity.recordingDir.
                            MainActivity.currentMedia.url = ((MediaItem)(MainActivity.fileList.get(i))).title;
                        }
                    }
                    MainActivity.currentMedia.status = 0;
                } else {
                    // Unlike the branches above, this replaces the currentMedia object instead of
                    // updating its fields.
                    MainActivity.currentMedia = MainActivity.db.getStation(instance.currentUrl, true);
                }
                // Value 7 plays a file named by currentMedia.url from recordingDir; with a null
                // name nothing is loaded, yet focus is still requested below.
                if (instance.lastPosition == 7) {
                    String fileName = MainActivity.currentMedia.url;
                    if (fileName != null) {
                        // Example: a title of "rec1.mp3" opens recordingDir/rec1.mp3 through a
                        // file uri.
                        File recFile = new File(MainActivity.recordingDir, fileName);
                        Uri recUri = Uri.fromFile(recFile);
                        DataSpec dataSpec = new DataSpec(recUri);
                        FileDataSource loader = new FileDataSource(false);
                        try {
                            loader.open(dataSpec);
                        } catch (FileDataSourceException e) {
                            // A failure is only printed; the method carries on with whatever
                            // loader.uri then holds.
                            e.printStackTrace();
                        }
                        // The uri is read back from the loader after open(); if it is null,
                        // localConfiguration below stays null as well.
                        Uri fileUri = loader.uri;
                        X_2 clippingBuilder = new X_2();
                        a0_2 drmBuilder = new a0_2();
                        List streamKeys = Collections.emptyList();
                        ImmutableList subtitles = ImmutableList.of();
                        g0_2 requestMetadata = g0_2.i;
                        W_2.s(drmBuilder.b == null || drmBuilder.a != null);
                        f0_2 localConfiguration = null;
                        if (fileUri != null) {
                            localConfiguration = new f0_2(fileUri, null, drmBuilder.a != null ? new b0_2(drmBuilder) : null, streamKeys, null, subtitles, null);
                        }
                        // -9223372036854775807L equals Long.MIN_VALUE + 1 and -3.4028235E38f
                        // equals -Float.MAX_VALUE; the stream branch builds its live configuration
                        // from the same values.
                        d0_2 liveConfiguration = new d0_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
                        // The item id is the empty string, and the stream branch repeats the same
                        // construction.
                        j0_2 playItem = new j0_2("", new Z_2(clippingBuilder), localConfiguration, liveConfiguration, l0_2.O, requestMetadata);
                        I_2 player = instance.exoPlayer;
                        ImmutableList playItems = ImmutableList.of(playItem);
                        player.O();
                        ArrayList sources = new ArrayList();
                        for (int i = 0; i < playItems.size(); i++) {
                            j0_2 item = (j0_2) playItems.get(i);
                            // Each item is turned into a source by player.q.a(); with the
                            // one-element list here, sources holds exactly one entry.
                            sources.add(player.q.a(item));
                        }
                        player.O();
                        ArrayList holders = player.o;
                        // min always equals holders.size(), since no list size exceeds
                        // Integer.MAX_VALUE. New sources therefore go after any existing holders,
                        // and that index travels as arg1 of the message.
                        int min = Math.min(Integer.MAX_VALUE, holders.size());
                        Y0_2 oldTimeline = player.t();
                        player.H++;
                        ArrayList addedHolders = player.j(min, sources);
                        L0_2 newTimeline = new L0_2(holders, player.M);
                        B0_2 playbackInfo = player.B(player.c0, newTimeline, player.v(oldTimeline, newTimeline));
                        d1.d0_2 shuffleOrder = player.M;
                        E_2 handler = player.k.n;
                        L_2 addMessage = new L_2(addedHolders, shuffleOrder, -1, -9223372036854775807L);
                        B1.D_2 message = E_2.b();
                        // obtainMessage(18, min, 0, addMessage) packs the insert index as arg1 and
                        // addMessage as obj; the stream branch sends code 17 instead.
                        message.a = handler.a.obtainMessage(18, min, 0, addMessage);
                        message.b();
                        player.M(playbackInfo, 0, 1, false, false, 5, -9223372036854775807L, -1, false);
                        // Unlike the stream branch, no G(true) follows. requestAudioFocus()
                        // further down calls G(true) when focus is granted and w() is false.
                        instance.exoPlayer.D();
                    }
                } else {
                    String url = MainActivity.currentMedia.url;
                    if (url != null) {
                        // Only spaces are escaped before Uri.parse(): "my station.mp3" becomes
                        // "my%20station.mp3", and other characters pass through unchanged.
                        url = url.replaceAll(" ", "%20");
                    }
                    n_2.b("HLS", " file type " + MainActivity.currentMedia.fileType);
                    int fileType = MainActivity.currentMedia.fileType;
                    t_2 listener = instance.loadControl;
                    BaseFactory dataSourceFactory;
                    // fileType 3 uses SessionFactory with a fresh SessionManager, 2 uses
                    // ProcessorFactory with third argument 1, and any other value, 0 and 1
                    // included, uses ProcessorFactory with 0. All of them share the controller's
                    // loadControl.
                    if (fileType == 3) {
                        dataSourceFactory = new SessionFactory(new SessionManager(), MainActivity.AgentStr, listener);
                    } else if (fileType == 2) {
                        dataSourceFactory = new ProcessorFactory(MainActivity.AgentStr, listener, 1);
                    } else {
                        dataSourceFactory = new ProcessorFactory(MainActivity.AgentStr, listener, 0);
                    }
                    X_2 clippingBuilder = new X_2();
                    a0_2 drmBuilder = new a0_2();
                    List streamKeys = Collections.emptyList();
                    ImmutableList subtitles = ImmutableList.of();
                    g0_2 requestMetadata = g0_2.i;
                    // A null url yields a null streamUri, and so an item without
                    // localConfiguration.
                    Uri streamUri = url == null ? null : Uri.parse(url);
                    W_2.s(drmBuilder.b == null || drmBuilder.a != null);
                    f0_2 localConfiguration = null;
                    if (streamUri != null) {
                        localConfiguration = new f0_2(streamUri, null, drmBuilder.a != null ? new b0_2(drmBuilder) : null, streamKeys, null, subtitles, null);
                    }
                    d0_2 liveConfiguration = new d0_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
                    j0_2 playItem = new j0_2("", new Z_2(clippingBuilder), localConfiguration, liveConfiguration, l0_2.O, requestMetadata);
                    l_2 mediaSourceFactory = new l_2(new u_2(context), new k_2());
                    mediaSourceFactory.b = dataSourceFactory;
                    G1_2 delegateLoader = mediaSourceFactory.a;
                    // The comparison is by reference. dataSourceFactory was built just above, so
                    // on this path the maps b and d of delegateLoader are cleared and e is
                    // replaced.
                    if (dataSourceFactory != delegateLoader.e) {
                        delegateLoader.e = dataSourceFactory;
                        ((Map) delegateLoader.b).clear();
                        ((Map) delegateLoader.d).clear();
                    }
                    d1.a_2 mediaSource = mediaSourceFactory.a(playItem);

                    I_2 player = instance.exoPlayer;
                    player.O();
                    // Exactly one source is set. Any existing holders are first passed to E(), and
                    // the new source is inserted at index 0, whereas the recording branch appends
                    // at holders.size().
                    List sources = Collections.singletonList(mediaSource);
                    player.O();
                    player.O();
                    player.u();
                    player.r();
                    player.H++;
                    ArrayList holders = player.o;
                    if (!holders.isEmpty()) {
                        player.E(holders.size());
                    }
                    ArrayList addedHolders = player.j(0, sources);
                    L0_2 newTimeline = new L0_2(holders, player.M);
                    boolean emptyTimeline = newTimeline.q();
                    int windowCount = newTimeline.j;
                    // B0.W_2 is thrown only when the new timeline is non-empty and its window
                    // count j is -1 or less.
                    if (!emptyTimeline && -1 >= windowCount) {
                        throw new B0.W_2();
                    }
                    int startWindow = newTimeline.a(player.G);
                    B0_2 playbackInfo = player.B(player.c0, newTimeline, player.C(newTimeline, startWindow, -9223372036854775807L));
                    int currentState = playbackInfo.e;
                    int newState = 2;
                    // Trace: startWindow 0, windowCount 1 and current state 3 gives 2. startWindow
                    // 1 with windowCount 1, or an empty timeline, gives 4. startWindow -1 or
                    // current state 1 keeps the current state.
                    if (startWindow != -1 && currentState != 1) {
                        if (newTimeline.q() || startWindow >= windowCount) {
                            newState = 4;
                        }
                    } else {
                        newState = currentState;
                    }
                    B0_2 maskedInfo = playbackInfo.e(newState);
                    long startPosition = H_2.L(-9223372036854775807L);
                    d1.d0_2 shuffleOrder = player.M;
                    player.k.n.a(17, new L_2(addedHolders, shuffleOrder, startWindow, startPosition)).b();
                    player.M(maskedInfo, 0, 1, false, !player.c0.b.a.equals(maskedInfo.b.a) && !player.c0.a.q(), 4, player.s(maskedInfo), -1, false);
                    instance.exoPlayer.D();

                    // Only this branch calls G(true) itself before focus is requested.
                    instance.exoPlayer.G(true);
                }
            // requestAudioFocus() calls G(true), sets state 3 and acquires wifiLock and wakeLock
            // only when focus is granted and w() is false; state 3 is set on the next line either
            // way.
            instance.requestAudioFocus();
            instance.setPlaybackState(3);
        }
        catch (Throwable error) {
            // Any Throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw rethrow(error);
        }
    }
    @Override
    public final void onPrepare() {
        // Returns without touching currentMetadata when nothing is selected or the queue is empty.
        // A queueIndex at or past queue.size() passes this check and makes queue.get() throw
        // IndexOutOfBoundsException.
        if (queueIndex < 0 || queue.isEmpty()) {
            return;
        }
        MediaDescriptionCompat desc = ((MediaSessionCompat.QueueItem) queue.get(queueIndex)).description;
        // listType is chosen by substring in the same order as onPlay(): 99991, then 99992, then
        // 99997, and 0 for anything else. For example, "9999712" gives 99997.
        int listType; String mediaId = desc.g;
        if(mediaId.contains("99991"))
            listType = 99991;
            else if(mediaId.contains("99992"))
            listType = 99992;
            else if(mediaId.contains("99997"))
            listType = 99997;
        else
            listType = 0;
        // The result is cached for onPlay() and then passed to h() on the session.
        currentMetadata = StationDatabase.createMetadata(listType,mediaId);
        MusicService musicService = service;
        MediaMetadataCompat metadataCompat = currentMetadata;
        ((z_2)musicService.mediaSession.h).h(metadataCompat);
        if (!((z_2)musicService.mediaSession.h).c()) {
            android.support.v4.media.session.u_2 mediaSession = musicService.mediaSession;
            ((z_2)mediaSession.h).j(true);
            Iterator listeners = ((ArrayList)mediaSession.activeListeners).iterator();
            if (listeners.hasNext()) {
                D0.a_2.r(listeners.next());
                throw null;
            }
        }
    }
    @Override
    public final void onRemoveQueueItem(MediaDescriptionCompat description) {
        // The item whose queue id is the description's hash code, as onAddQueueItem() gave it, is removed;
        // queueIndex is reset only when the queue becomes empty.
        Iterator items = queue.iterator();
        while (items.hasNext()) {
            // The loop does not stop at the first hit, so every entry with that id is removed.
            if (((MediaSessionCompat.QueueItem) items.next()).queueId == description.hashCode()) {
                items.remove();
            }
        }
        queueIndex = (queue.isEmpty() ? -1 : queueIndex);

        service.mediaSession.O(queue);
    }
    @Override
    public final void onSeekTo(long position) {
        AudioPlaybackController controller = service.playbackController;
        // Seeks are ignored when currentMedia.fileType is 0. For other types the player seeks with
        // p() as its first argument, and setPlaybackState() is then called again with the
        // unchanged state.
        if (MainActivity.currentMedia.fileType != 0)
        {
            I_2 player = controller.exoPlayer;
            player.e(player.p(), position, false);
            controller.setPlaybackState(controller.playbackState);
        }
    }
    @Override
    public final void onSkipToNext() {
        // Wraps to the start: with 3 items, index 2 becomes 3 % 3 = 0. An empty queue makes the
        // modulo throw ArithmeticException before onPlay() runs.
        queueIndex = ++queueIndex % queue.size();
        // Clearing the cache makes onPlay() rebuild metadata for the new index.
        currentMetadata = null;
        onPlay();
    }

    @Override
    public final void onSkipToPrevious() {
        // Wraps to the end: index 0 with 3 items gives 2. With an empty queue the result is -1, so
        // onPlay() returns at once.
        queueIndex = ((queueIndex > 0 ? queueIndex : queue.size()) - 1);
        currentMetadata = null;
        onPlay();
    }

    // Negative ids load a whole list into the queue, others select a queue entry.
    @Override
    public final void onSkipToQueueItem(long ex)
    {
        // The long is narrowed to int. -7 loads recordings, -5 the queueList episodes, -1 the station list,
        // -2 only reports state 3, any other value plays that queue position.
        int i = (int) ex;
        ArrayList items = queue;
        MusicService musicService = service;
        // The list branches replace queue but leave queueIndex and currentMetadata unchanged, so a
        // later onPlay() with cached metadata keeps playing the old item.
        if ( i == -7 )
        {
            items.clear();
            // Computed once for all recordings; "mp3.png" becomes the drawable name "mp3".
            String artworkUri = getArtworkUri( "mp3.png" );
            int position = 0;
            while (position < MainActivity.fileList.size()) {
                StringBuilder idBuilder = new StringBuilder();
                // Recording ids are 99997 followed by the list position, e.g. position 12 gives
                // "9999712"; the id is written back to the MediaItem's url so onPlay() can find it.
                idBuilder.append(99997);
                idBuilder.append(position);
                ((MediaItem) MainActivity.fileList.get(position)).url = idBuilder.toString();
                android.support.v4.media.u_2 builder = new android.support.v4.media.u_2(0);
                idBuilder = new StringBuilder();
                idBuilder.append(99997);
                idBuilder.append(position);
                builder.z("android.media.metadata.MEDIA_ID", idBuilder.toString());
                builder.z("android.media.metadata.ALBUM", ((MediaItem) MainActivity.fileList.get(position)).title);
                builder.z("android.media.metadata.ARTIST", ((MediaItem) MainActivity.fileList.get(position)).title);
                // The duration is 0 here and 86400000 in the other lists.
                builder.y("android.media.metadata.DURATION", 0L);
                builder.z("android.media.metadata.GENRE", "Music");
                builder.z("android.media.metadata.ALBUM_ART_URI", artworkUri);
                builder.z("android.media.metadata.DISPLAY_ICON_URI", artworkUri);
                builder.z("android.media.metadata.TITLE", ((MediaItem) MainActivity.fileList.get(position)).title);
                builder.z("android.media.metadata.DISPLAY_SUBTITLE", ((MediaItem) MainActivity.fileList.get(position)).title);
                builder.z("android.media.metadata.DISPLAY_TITLE", ((MediaItem) MainActivity.fileList.get(position)).title);
                // 7 marks the item as a recording for onPlay().
                builder.y("android.media.metadata.TRACK_NUMBER", 7L);
                MediaDescriptionCompat description = builder.q().d();
                // The queue id follows the onAddQueueItem() rule of using the description's hash
                // code, so onRemoveQueueItem() can find these entries.
                items.add(new MediaSessionCompat.QueueItem(null, description, description.hashCode()));
                position = position + 1;
            } musicService.mediaSession.O(items);
        }
        else if ( i == -5 )
        {
            items.clear();
            // i is reused as the loop counter, since the command value is no longer needed once
            // the branch is chosen.
            i = 0;
            while (i < MainActivity.queueList.size()) {
                // Artwork is looked up per episode from its imageName, unlike recordings, which
                // all share one uri.
                String artworkUri = getArtworkUri( ((TrackItem) MainActivity.queueList.get(i)).imageName );
                android.support.v4.media.u_2 builder = new android.support.v4.media.u_2(0);
                // Media ids come straight from TrackItem.id; onPlay() resolves them against
                // queueList when they contain 99991 or 99992.
                builder.z("android.media.metadata.MEDIA_ID", ((TrackItem) MainActivity.queueList.get(i)).id);
                builder.z("android.media.metadata.ALBUM", " ");
                builder.z("android.media.metadata.ARTIST", " ");
                builder.y("android.media.metadata.DURATION", 86400000L);
                builder.z("android.media.metadata.GENRE", "Khabarnama");
                builder.z("android.media.metadata.ALBUM_ART_URI", artworkUri);
                builder.z("android.media.metadata.DISPLAY_ICON_URI", artworkUri);
                builder.z("android.media.metadata.TITLE", ((TrackItem) MainActivity.queueList.get(i)).title);
                // 1 sends these items down the streaming path of onPlay().
                builder.y("android.media.metadata.TRACK_NUMBER", 1L);
                MediaDescriptionCompat description = builder.q().d();
                items.add(new MediaSessionCompat.QueueItem(null, description, description.hashCode()));
                i = i + 1;
            } musicService.mediaSession.O(items);
        }
        else if (i == -2)
            musicService.playbackController.setPlaybackState(3);
        else if ( i != -1 ) {
            // Precondition: i must be a valid queue position, since onPrepare() reads queue.get(i).
            this.queueIndex = i;
            // onPrepare() runs before onPlay() so that onPlay() plays metadata for the new index rather
            // than the old one.
            onPrepare();
            onPlay();
        } else {
            // -1 rebuilds the queue from MainActivity.pageList, with one entry per station.
            items.clear();
            // Every pageList element must be a StationItem or the loop throws ClassCastException.
            for (StationItem station : (ArrayList<StationItem>) MainActivity.pageList) {
                android.support.v4.media.u_2 builder = new android.support.v4.media.u_2(0);
                // onPlay() resolves station ids through db.getStation() unless they contain one of
                // the list markers.
                builder.z("android.media.metadata.MEDIA_ID", station.id);
                builder.z("android.media.metadata.ALBUM", " ");
                builder.z("android.media.metadata.ARTIST", " ");
                builder.y("android.media.metadata.DURATION", 86400000L);
                builder.z("android.media.metadata.GENRE", "Music");
                String imageName = station.imageName;
                // getArtworkUri() is called twice with the same name, once for each artwork key.
                builder.z("android.media.metadata.ALBUM_ART_URI", getArtworkUri( imageName ));
                builder.z("android.media.metadata.DISPLAY_ICON_URI", getArtworkUri( imageName ));
                builder.z("android.media.metadata.TITLE", station.name);
                builder.y("android.media.metadata.TRACK_NUMBER", 1L);
                MediaDescriptionCompat description = builder.q().d();
                items.add(new MediaSessionCompat.QueueItem(null, description, description.hashCode()));
            }musicService.mediaSession.O(items);
        }
    }


   @Override
    public final void onStop() {
        MusicService musicService = service;
        // stopPlayback() abandons focus, unregisters the noisy receiver if it is registered, sets
        // state 1, releases the player and frees any held wake and wifi locks, all before j(false)
        // is called on the session.
        musicService.playbackController.stopPlayback();
        android.support.v4.media.session.u_2 mediaSession = musicService.mediaSession;
        ((z_2)mediaSession.h).j(false);
        Iterator listeners = ((ArrayList)mediaSession.activeListeners).iterator();
        if (listeners.hasNext()) {
            D0.a_2.r(listeners.next());
            throw null;
        }

    }
    /**
     * The unchecked cast to the type parameter lets any Throwable, checked or not, leave a method
     * that declares none. It never returns; the RuntimeException return type only lets callers
     * write throw rethrow(error).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
