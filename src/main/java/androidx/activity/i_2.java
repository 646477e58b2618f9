/*
 * Each instance pairs an integer code with a target object. run() casts the target to the type
 * that branch expects and performs one UI or service step: guarded fragment work, a toolbar menu
 * rebuild, frame-by-frame auto-scroll, a drawer peek, billing timeout handling, a media view
 * rebuild, and station list and player screen updates. Branch 5 re-posts the same instance on each
 * animation frame until scrolling ends. Branches 19, 21 and the default also reach MainActivity's
 * static state.
 */
package androidx.activity;

import android.os.SystemClock;
import android.support.v4.media.session.u_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import compat.ToolbarAppBar;

import billing.BillingConnection;
import billing.LogEvents;
import billing.BillingLogger;
import billing.BillingOutcome;
import billing.Results;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.gms.internal.play_billing.Q0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import drag.DragHelper;

import drawable.ToggleDrawable;

import drawer.DrawerDragCallback;
import drawer.DrawerParams;

import fragment.DialogHost;
import fragment.FragmentManagerHost;
import fragment.ListHost;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.PlayerActivity;
import in.solravel.digitalpunjabiradio.R;

import logging.Logger;

import menu.MenuModel;

import overlay.OverlayController;

import app.player.AudioPlaybackController;

import scroll.AutoScroller;
import scroll.ScrollState;
import scroll.ScrollUtils;

import app.main.StartupTask;

import ui.SettleRunnable;
import loader.StationListLoader;

import viewcompat.ViewAnimation;
import viewcompat.ViewRegistry;

import widget.DropDownList;

import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Runs one of several small deferred actions, selected by a type code.
 */
public final class i_2 implements Runnable {
    /**
     * Branch selector; codes without a case, 8 and 11 among them, fall to the default branch,
     * which casts the target to PlayerActivity.
     */
    public final int g;
    /**
     * Cast by run() to whatever type the selected branch expects, so it must be paired with a
     * matching code.
     */
    public final Object h;

    public i_2(Object obj, int i) {
        this.g = i;
        this.h = obj;
    }

    @Override
    public final void run() {
        // childIndex counts the children sent a cancel event in branch 7; rightGravity 5 is
        // Gravity.RIGHT, used as the opposite side when the drawer's gravity is 3 (left).
        int childIndex = 0;
        int rightGravity = 5;
        Object obj = this.h;
        switch (this.g) {
            case 0:
                try {
                    ComponentActivity.f((ComponentActivity) obj);
                    break;
                } catch (IllegalStateException e2) {
                    // Only an IllegalStateException whose message is exactly this text is
                    // swallowed; any other message, null included, is rethrown.
                    if (!TextUtils.equals(e2.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e2;
                    }
                    break;
                } catch (NullPointerException e3) {
                    // Likewise only a NullPointerException with exactly this message is swallowed;
                    // all others are rethrown.
                    if (!TextUtils.equals(e3.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e3;
                    }
                    break;
                }
            case 1:
                ToolbarAppBar toolbarBar = (ToolbarAppBar) obj;
                Window.Callback callback = toolbarBar.windowCallback;
                Menu menuL = toolbarBar.getMenu();
                // Updates are suspended only when the menu is a MenuModel, and the finally block
                // resumes them even if a callback throws.
                MenuModel menuModel = menuL instanceof MenuModel ? (MenuModel) menuL : null;
                if (menuModel != null) {
                    menuModel.suspendUpdates();
                }
                try {
                    menuL.clear();
                    // onPreparePanel is called only if onCreatePanelMenu returned true; a false
                    // from either clears the menu again, so a refused menu is left empty.
                    if (!callback.onCreatePanelMenu(0, menuL) || !callback.onPreparePanel(0, null, menuL)) {
                        menuL.clear();
                    }
                } finally {
                    if (menuModel != null) {
                        menuModel.resumeUpdates();
                    }
                }
                break;
            case 2:
                ToggleDrawable toggleDrawable = (ToggleDrawable) obj;
                toggleDrawable.update(true);
                toggleDrawable.invalidateSelf();
                break;
            case 3:
                DropDownList dropDownList = (DropDownList) obj;
                dropDownList.hoverRunnable = null;
                dropDownList.drawableStateChanged();
                break;
            case 4:
                ((Toolbar) obj).w();
                break;
            case 5:
                AutoScroller autoScroller = (AutoScroller) obj;
                if (autoScroller.animating) {
                    // needsReset restarts the ramp: start and last-delta times become now,
                    // stopTime -1 marks it as not stopped, and stopValue becomes 0.5.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        ScrollState resetState = autoScroller.scroller;
                        long jCurrentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        resetState.startTime = jCurrentAnimationTimeMillis;
                        resetState.stopTime = -1L;
                        resetState.lastDeltaTime = jCurrentAnimationTimeMillis;
                        resetState.stopValue = 0.5f;
                    }
                    ScrollState scrollState = autoScroller.scroller;
                    // Scrolling continues while the ramp hasn't stopped, or stopped less than
                    // rampDownDuration ago, and shouldAnimate() is true; otherwise animating is
                    // cleared and the loop ends.
                    if ((scrollState.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scrollState.stopTime + scrollState.rampDownDuration) && autoScroller.shouldAnimate()) {
                        // One ACTION_CANCEL (action 3) event goes to the target, and needsCancel
                        // is cleared so later frames skip it.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long jUptimeMillis2 = SystemClock.uptimeMillis();
                            MotionEvent motionEventObtain2 = MotionEvent.obtain(jUptimeMillis2, jUptimeMillis2, 3, 0.0f, 0.0f, 0);
                            autoScroller.target.onTouchEvent(motionEventObtain2);
                            motionEventObtain2.recycle();
                        }
                        // A lastDeltaTime of 0 means the ramp was never started, so no time delta
                        // exists.
                        if (scrollState.lastDeltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long jCurrentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float value = scrollState.valueAt(jCurrentAnimationTimeMillis2);
                        long elapsed = jCurrentAnimationTimeMillis2 - scrollState.lastDeltaTime;
                        scrollState.lastDeltaTime = jCurrentAnimationTimeMillis2;
                        // Step = elapsed × (−4v² + 4v) × targetVelocity, where v is the ramp
                        // value; the factor peaks at 1 for v = 0.5 and is 0 at v = 0 or 1.
                        // Example: v 0.5, 16 ms and velocity 2 give 32, cast to int.
                        ScrollUtils.scrollBy(autoScroller.list, (int) (elapsed * ((((-4.0f) * value) * value) + (4.0f * value)) * scrollState.targetVelocity));
                        WeakHashMap weakHashMap = ViewRegistry.views;
                        // Posts this same runnable for the next animation frame, so scrolling
                        // repeats frame by frame until the condition above fails.
                        ViewAnimation.postOnAnimation(autoScroller.target, this);
                        break;
                    } else {
                        autoScroller.animating = false;
                    }
                }
                break;
            case 6:
                ((DragHelper) obj).setDragState(0);
                break;
            case 7:
                DrawerDragCallback dragCallback = (DrawerDragCallback) obj;
                int edgeSize = dragCallback.dragHelper.edgeSize;
                // Left drawer: target left = −width + edgeSize, so width 300 and edge 20 give
                // −280, leaving 20 pixels visible. Right drawer: parent width − edgeSize, so 1080
                // − 20 gives 1060.
                boolean isLeft = dragCallback.gravity == 3;
                DrawerLayout drawerLayout = dragCallback.drawerLayout;
                View viewD;
                int targetLeft;
                if (isLeft) {
                    viewD = drawerLayout.d(3);
                    targetLeft = (viewD != null ? -viewD.getWidth() : 0) + edgeSize;
                } else {
                    viewD = drawerLayout.d(5);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                // The drawer slides only when it exists, sits further out than the target on its
                // side, and g() returns 0 for it.
                if (viewD != null && (isLeft && viewD.getLeft() < targetLeft || !isLeft && viewD.getLeft() > targetLeft)
                        && drawerLayout.g(viewD) == 0) {
                    DrawerParams drawerParams = (DrawerParams) viewD.getLayoutParams();
                    dragCallback.dragHelper.smoothSlideViewTo(viewD, targetLeft, viewD.getTop());
                    drawerParams.isPeeking = true;
                    drawerLayout.invalidate();
                    // The drawer on the opposite side, if there is one, is passed to b().
                    int otherGravity = dragCallback.gravity != 3 ? 3 : rightGravity;
                    DrawerLayout drawerLayout2 = dragCallback.drawerLayout;
                    View viewD2 = drawerLayout2.d(otherGravity);
                    if (viewD2 != null) {
                        drawerLayout2.b(viewD2);
                    }
                    // x limits the cancel event to a single delivery to every child; the
                    // MotionEvent is recycled afterwards.
                    if (!drawerLayout.x) {
                        long jUptimeMillis3 = SystemClock.uptimeMillis();
                        MotionEvent motionEventObtain3 = MotionEvent.obtain(jUptimeMillis3, jUptimeMillis3, 3, 0.0f, 0.0f, 0);
                        int childCount2 = drawerLayout.getChildCount();
                        while (childIndex < childCount2) {
                            drawerLayout.getChildAt(childIndex).dispatchTouchEvent(motionEventObtain3);
                            childIndex++;
                        }
                        motionEventObtain3.recycle();
                        drawerLayout.x = true;
                    }
                }
                break;
            case 9:
                ((DialogHost) obj).dismissDialog();
                break;
            case 10:
                ViewGroup listContainer = ((ListHost) obj).listContainer;
                listContainer.focusableViewAvailable(listContainer);
                break;
            case 12:
                ((FragmentManagerHost) obj).executePending();
                break;
            case 13:
                ViewPager viewPager = (ViewPager) obj;
                viewPager.setScrollState(0);
                viewPager.p();
                break;
            case 14:
                BillingConnection connection = (BillingConnection) obj;
                // On timeout the client is reset to state 0 with no service, the failure is logged
                // with codes 24 and 6 and SERVICE_TIMEOUT, and the same outcome goes to
                // onSetupFinished.
                connection.client.state = 0;
                connection.client.service = null;
                BillingLogger billingLogger = connection.client.logger;
                BillingOutcome outcome = Results.SERVICE_TIMEOUT;
                Q0_2 billingEvent = LogEvents.failureEvent(24, 6, outcome);
                ((u_2) billingLogger).S(billingEvent);
                connection.onSetupFinished(outcome);
                break;
            case 15:
                MediaView mediaView = (MediaView) obj;
                // The media view is rebuilt: its children are removed, the old component API is
                // dropped, and a new media view API is created from the dynamic loader for the
                // stored context, then attached and initialized with the stored constructor
                // params.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                break;
            case 16:
                try {
                    ((Runnable) obj).run();
                    break;
                } catch (Exception e5) {
                    Logger.warn("Executor", "Background execution failure.", e5);
                }
                break;
            case 17:
                ((OverlayController) obj).hide();
                break;
            case 18:
                SettleRunnable settleRunnable = (SettleRunnable) obj;
                settleRunnable.isPosted = false;
                DragHelper dragHelper = ((BottomSheetBehavior) settleRunnable.behavior).M;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.settle(settleRunnable.targetState);
                    break;
                } else {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleRunnable.behavior;
                    if (bottomSheetBehavior.L_3 == 2) {
                        bottomSheetBehavior.D(settleRunnable.targetState);
                        break;
                    }
                }
                break;
            case 19:
                // The app bar is expanded only when pageList holds fewer than 5 stations; tab 1 is
                // then selected.
                MainActivity.msgCode = 0;
                StationListLoader stationListLoader = (StationListLoader) obj;
                MainActivity.clearStationLists((MainActivity) stationListLoader.activity);
                if (MainActivity.pageList.size() < 5) {
                    ((AppBarLayout) ((MainActivity) stationListLoader.activity).findViewById(R.id.appBarLayout)).d(true, true, true);
                }
                // The menu adapter is refreshed only after the station lists are cleared and the
                // app bar handled.
                MainActivity.menuAdapter.refresh();
                Log.d("STX", "tab 1 selected");
                MainActivity.tabLayout.e(1).a();
                break;
            case 20:
                MainActivity mainActivity = ((StartupTask) obj).activity;
                // The progress dialog shows the activity's retryCount as its current value.
                mainActivity.progressDialog.setProgress(mainActivity.retryCount);
                break;
            case 21:
                MainActivity.clearStationLists(((StartupTask) obj).activity);
                break;
            default:
                // The pause icon is set only while the active activity reports playing; otherwise
                // the button image is left unchanged.
                boolean isPlaying = MainActivity.activeActivity.isPlaying;
                if (isPlaying) {
                    ((PlayerActivity) obj).playPauseButton.setImageResource(R.drawable.ic_pause_main);
                }
                try {
                    PlayerActivity playerActivity = (PlayerActivity) obj;
                    // Binds the shared controller's player to the control view and passes −1 as
                    // the show timeout; any exception from here to the end is swallowed.
                    playerActivity.controlView.setPlayer(AudioPlaybackController.instance.exoPlayer);
                    playerActivity.controlView.setShowTimeoutMs(-1);
                    PlayerControlView playerControlView = playerActivity.controlView;
                    // This block runs only when d() returns false, and then calls h(), g(), j(),
                    // k() and l() in that order.
                    if (!playerControlView.d()) {
                        playerControlView.setVisibility(0);
                        Iterator it = playerControlView.h.iterator();
                        if (it.hasNext()) {
                            D0.a_2.r(it.next());
                            playerControlView.getVisibility();
                            throw null;
                        }
                        playerControlView.h();
                        playerControlView.g();
                        playerControlView.j();
                        playerControlView.k();
                        playerControlView.l();
                        boolean pauseShown = playerControlView.e();
                        View playButton;
                        // Focus goes to view k when e() is false and k exists, or to l when e() is
                        // true and l exists; the same choice is made again for accessibility event
                        // type 8.
                        if (!pauseShown && (playButton = playerControlView.k) != null) {
                            playButton.requestFocus();
                        } else if (pauseShown) {
                            View pauseButton = playerControlView.l;
                            if (pauseButton != null) {
                                pauseButton.requestFocus();
                            }
                        }
                        boolean pauseShownAgain = playerControlView.e();
                        View playButton2;
                        if (!pauseShownAgain && (playButton2 = playerControlView.k) != null) {
                            playButton2.sendAccessibilityEvent(8);
                        } else if (pauseShownAgain) {
                            View pauseButton2 = playerControlView.l;
                            if (pauseButton2 != null) {
                                pauseButton2.sendAccessibilityEvent(8);
                            }
                        }
                    }
                    // c() runs whether or not the block above ran.
                    playerControlView.c();
                } catch (Exception unused) {
                }
                break;
        }
    }
}
