/*
 * Each instance pairs an integer code with a target object. run() casts the target to the type
 * that the code's branch expects and performs one short step, such as invalidating a menu, showing
 * the keyboard, recreating an activity, counting codec flushes, releasing DRM sessions and video
 * surfaces, or advancing sheet settling. ReportFullyDrawnExecutorImpl posts d_2(this, 1) with
 * postOnAnimation when its draw listener isn't registered, so its pending action still runs on the
 * next frame. Code and target must be matched at construction, because nothing checks the type
 * before the cast.
 */
package androidx.activity;

import analytics.EventAction;
import analytics.EventCollector;
import analytics.EventTime;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.media.j_2;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.D_2;

import appcompat.AppCompatState;

import codec.CodecCallback;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.sidesheet.SideSheetBehavior;

import compat.ActivityHelpers;
import compat.ActivityRecreation;
import compat.RecreateCallbacks;

import drag.DragHelper;

import drm.DrmSession;
import drm.SessionReference;

import engine.PlayerBridge;

import executor.SerialTaskExecutor;

import panel.PanelView;

import player.PlayerSession;

import tasks.DispatchRunnable;

import textfield.ClearTextIcon;
import textfield.DropdownIcon;

import ui.SettleRunnable;

import video.SurfaceHost;

import work.WorkRunner;

import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one of several small deferred actions, selected by a type code.
 */
public final class d_2 implements Runnable {
    /**
     * Branch selector read by run(); codes without a case of their own, 3 and 17 among them, reach
     * the default branch.
     */
    public final int g;
    /**
     * Cast by run() to the type the chosen branch needs, so it must match the code passed with it
     * or the cast throws ClassCastException.
     */
    public final Object h;

    public d_2(Object obj, int i) {
        this.g = i;
        this.h = obj;
    }

    @Override
    public final void run() {
        switch (this.g){
            case 0:
                ((ComponentActivity) this.h).invalidateOptionsMenu();
                break;
            case 1:
                // Runs the pending action of the draw executor at most once and clears it afterwards. Nothing
                // happens when no action is pending.
                ReportFullyDrawnExecutorImpl drawExecutor = (ReportFullyDrawnExecutorImpl) this.h;
                Runnable runnable = drawExecutor.currentRunnable;
                if (runnable != null) {
                    runnable.run();
                    drawExecutor.currentRunnable = null;
                    return;
                }
                break;
            case 2:
                n_2.a((n_2) this.h);
                break;
            case 4:
                Activity activity = (Activity) this.h;
                int flags = ActivityHelpers.flags;
                // A finishing activity is not recreated; the branch returns at once.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 on, recreate() is called directly, with no reflection.
                if (sdkInt >= 28) {
                    Class cls = ActivityRecreation.threadClass;
                    activity.recreate();
                } else {
                    Class cls2 = ActivityRecreation.threadClass;
                    boolean isApi26or27 = true;
                    // On API 26 and 27 the reflected relaunch method is required as well as one of
                    // the two stop methods; below 26 only a stop method is checked.
                    if (sdkInt != 26 && sdkInt != 27) {
                        isApi26or27 = false;
                    }
                    Method method = ActivityRecreation.relaunchMethod;
                    // Any missing hook or failure below ends in a plain recreate().
                    if ((!isApi26or27 || method != null) && (ActivityRecreation.stopMethod != null || ActivityRecreation.stopMethodLegacy != null)) {
                        try {
                            Object token = ActivityRecreation.tokenField.get(activity);
                            // Token and thread are read by reflection from the activity; if either
                            // is null, control skips to the plain recreate() below.
                            if (token != null) {
                                Object thread = ActivityRecreation.threadField.get(activity);
                                if (thread != null) {
                                    Application application = activity.getApplication();
                                    RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                    // The callbacks are registered and a j_2 with code 2, carrying
                                    // them and the token, is posted to the main handler before the
                                    // relaunch starts.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = ActivityRecreation.mainHandler;
                                    handler.post(new j_2(callbacks, token, 2));
                                    try {
                                        if (sdkInt != 26 && sdkInt != 27) {
                                            activity.recreate();
                                        } else {
                                            // On API 26 and 27 the relaunch invokes the reflected
                                            // method on the thread object with the token and fixed
                                            // null, 0 and false arguments, instead of calling
                                            // recreate().
                                            method.invoke(thread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        }
                                    } finally {
                                        // Posted in finally, so the j_2 with code 3 is queued even
                                        // when the relaunch throws; that Throwable is then
                                        // swallowed by the outer catch, and recreate() below runs.
                                        handler.post(new j_2(application, callbacks, 3));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable unused) {
                        }
                    }
                    activity.recreate();
                }
                break;
            case 5:
                View view = (View) this.h;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                break;
            case 6:
                D_2 lifecycleOwner = (D_2) this.h;
                D_2 instance = D_2.o;
                // ON_PAUSE is sent only when h is zero, and that sets i; ON_STOP needs g zero and
                // i set, then sets j. Example: h 0, g 0 gives both events in one run; h 1, g 0
                // with i already set gives only ON_STOP.
                if (lifecycleOwner.h == 0) {
                    lifecycleOwner.i = true;
                    lifecycleOwner.l.e(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (lifecycleOwner.g == 0 && lifecycleOwner.i) {
                    lifecycleOwner.l.e(androidx.lifecycle.l_2.ON_STOP);
                    lifecycleOwner.j = true;
                }
                break;
            case 7:
                WorkRunner workRunner = (WorkRunner) this.h;
                // Queues a DispatchRunnable with code 5 for the work runner on its serial task
                // executor rather than running it here.
                DispatchRunnable dispatchRunnable = new DispatchRunnable(workRunner, 5);
                ((SerialTaskExecutor) workRunner.taskExecutor).enqueue(dispatchRunnable);
                break;
            case 8:
                PlayerSession playerSession = (PlayerSession) this.h;
                int mode = AppCompatState.mode;
                playerSession.stop();
                break;
            case 9:
                EventCollector collector = (EventCollector) this.h;
                EventTime eventStamp = collector.currentEventTime();
                // Stamps the event with the collector's current event time, sends it with id 1028
                // and an EventAction of code 4, then calls k() on its listeners.
                collector.sendEvent(eventStamp, 1028, new EventAction(eventStamp, 4));
                collector.listeners.k();
                break;
            case 10:
                SessionReference reference = (SessionReference) this.h;
                // released makes this a one-time step: the session, if any, is released with the
                // reference's event dispatcher, the reference leaves its manager's references, and
                // later runs do nothing.
                if (!reference.released) {
                    DrmSession session = reference.session;
                    if (session != null) {
                        session.release(reference.eventDispatcher);
                    }
                    reference.manager.references.remove(reference);
                    reference.released = true;
                    break;
                }
                break;
            case 11:
                ((DrmSession) this.h).release(null);
                break;
            case 12:
                CodecCallback codecCallback = (CodecCallback) this.h;
                // The whole check runs under codecCallback.lock; the inner synchronized on the
                // same lock re-enters it, since Java monitors are reentrant.
                synchronized (codecCallback.lock) {
                    if (!codecCallback.shutDown) {
                        // Each run consumes one pending flush. Example: count 1 becomes 0 and
                        // flush() runs; count 0 becomes -1 and an IllegalStateException is stored
                        // in pendingException instead; count 3 becomes 2 and nothing else happens.
                        // After shutDown the count is left alone.
                        long pendingFlushes = codecCallback.pendingFlushCount - 1;
                        codecCallback.pendingFlushCount = pendingFlushes;
                        if (pendingFlushes <= 0) {
                            if (pendingFlushes < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                synchronized (codecCallback.lock) {
                                    codecCallback.pendingException = illegalStateException;
                                }
                            } else {
                                codecCallback.flush();
                            }
                        }
                    }
                }
                break;
            case 13:
                ((HandlerThread) this.h).quit();
                break;
            case 14:
                PanelView panelView = (PanelView) this.h;
                int defaultState = PanelView.defaultState;
                panelView.refresh();
                break;
            case 15:
                int timeBarState = DefaultTimeBar.T;
                ((DefaultTimeBar) this.h).d(false);
                break;
            case 16:
                SurfaceHost surfaceHost = (SurfaceHost) this.h;
                Surface surface = surfaceHost.surface;
                if (surface != null) {
                    // Listeners are detached with setVideoOutput(null) only when a surface exists,
                    // before the texture and surface are released; the loop walks a
                    // CopyOnWriteArrayList snapshot, so listener changes during it don't affect
                    // it.
                    for (PlayerBridge listener : (CopyOnWriteArrayList<PlayerBridge>) surfaceHost.listeners) {
                        listener.core.setVideoOutput(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHost.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled after release, so a later run finds nothing left to
                // release.
                surfaceHost.surfaceTexture = null;
                surfaceHost.surface = null;
                break;
            case 18:
                SettleRunnable settleRunnable = (SettleRunnable) this.h;
                // isPosted is cleared first so the behavior can post this runnable again. While
                // the drag helper keeps settling, settle() is called with the same target state;
                // otherwise s(targetState) runs only when the behavior's h is 2.
                settleRunnable.isPosted = false;
                DragHelper dragHelper = ((SideSheetBehavior) settleRunnable.behavior).i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.settle(settleRunnable.targetState);
                    break;
                } else {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.s(settleRunnable.targetState);
                        break;
                    }
                }
                break;
            case 19:
                ((ClearTextIcon) this.h).animateIcon(true);
                break;
            default:
                // The icon's checked state and its popupShowing field are both set from whether
                // the text view's popup is showing, keeping the two in step.
                DropdownIcon dropdownIcon = (DropdownIcon) this.h;
                boolean popupShowing = dropdownIcon.textView.isPopupShowing();
                dropdownIcon.setChecked(popupShowing);
                dropdownIcon.popupShowing = popupShowing;
                break;
        }
    }
}
