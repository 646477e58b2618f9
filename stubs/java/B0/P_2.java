// Stand-in for ExoPlayer's ExoPlayerImplInternal: the playback thread. It keeps the playlist the app sends (17 set,
// 18 add) and on prepare (0) starts a loader thread that opens the first item's data source and reads its bytes while
// play-when-ready (1) is set. Stop (6) and release (7) cancel the loader, which closes its source itself.
package B0;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import A1.DataSource;
import A1.DataSpec;

import B1.E_2;

import d1.a_2;

import java.io.IOException;
import java.util.ArrayList;

public final class P_2 implements Handler.Callback {
    /** released */
    public volatile boolean E;
    /** playbackLooper */
    public final Looper p;
    /** handler on the playback looper */
    public final E_2 n;
    /** releaseTimeoutMs */
    public final long A = 500;

    private final I_2 player;
    private final ArrayList playlist = new ArrayList();
    private final Object lock = new Object();
    private boolean playWhenReady;
    private Loader loader;

    P_2(I_2 player) {
        this.player = player;
        HandlerThread thread = new HandlerThread("ExoPlayer:Playback", Process.THREAD_PRIORITY_AUDIO);
        thread.start();
        p = thread.getLooper();
        n = new E_2(new Handler(p, this));
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 17:
                playlist.clear();
                playlist.addAll(((L_2) message.obj).a);
                break;
            case 18:
                ArrayList added = ((L_2) message.obj).a;
                int index = message.arg1;
                playlist.addAll(index < 0 || index > playlist.size() ? playlist.size() : index, added);
                break;
            case 0:
                stopLoader();
                player.seekable = false;
                if (!playlist.isEmpty()) {
                    loader = new Loader((a_2) playlist.get(0));
                    loader.start();
                }
                break;
            case 1:
                synchronized (lock) {
                    playWhenReady = message.arg1 != 0;
                    lock.notifyAll();
                }
                break;
            case 6:
                stopLoader();
                break;
            case 7:
                stopLoader();
                synchronized (this) {
                    E = true;
                    notifyAll();
                }
                p.quit();
                break;
            default:
                return false;
        }
        return true;
    }

    /** waitUninterruptibly: waits on this until the condition holds or the timeout (real time) has passed. */
    public synchronized void e0(J_2 condition, long timeoutMs) {
        long deadline = System.nanoTime() + timeoutMs * 1_000_000L;
        boolean interrupted = false;
        while (!condition.get()) {
            long remainingNs = deadline - System.nanoTime();
            if (remainingNs <= 0) {
                break;
            }
            try {
                wait(remainingNs / 1_000_000L + 1);
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    private void stopLoader() {
        if (loader != null) {
            loader.cancel();
            loader = null;
        }
    }

    /** Reads one media source: first bytes report READY, the end ENDED, an error IDLE with the error. */
    private final class Loader extends Thread {
        private final a_2 source;
        private volatile boolean canceled;

        Loader(a_2 source) {
            super("ExoPlayer:Loader");
            this.source = source;
        }

        void cancel() {
            canceled = true;
            synchronized (lock) {
                lock.notifyAll();
            }
            interrupt();
        }

        @Override
        public void run() {
            DataSource dataSource = null;
            try {
                dataSource = source.dataSourceFactory.createDataSource();
                player.seekable = dataSource.open(new DataSpec(source.mediaItem.localConfiguration.uri)) != -1;
                byte[] buffer = new byte[8192];
                boolean ready = false;
                while (awaitPlayWhenReady()) {
                    int read = dataSource.read(buffer, 0, buffer.length);
                    if (read == -1) {
                        report(4, null);
                        break;
                    }
                    if (read > 0 && !ready) {
                        ready = true;
                        report(3, null);
                    }
                }
            } catch (IOException | RuntimeException e) {
                report(1, e);
            } finally {
                if (dataSource != null) {
                    try {
                        dataSource.close();
                    } catch (IOException ignored) {
                        // The load is over either way.
                    }
                }
            }
        }

        private boolean awaitPlayWhenReady() {
            synchronized (lock) {
                while (!playWhenReady && !canceled) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        // cancel() interrupts; the loop sees canceled.
                    }
                }
            }
            return !canceled;
        }

        /** Posts the result to the application thread without delay. */
        private void report(int state, Exception error) {
            if (!canceled) {
                player.i.c(() -> player.onLoaderResult(state, error));
            }
        }
    }
}
