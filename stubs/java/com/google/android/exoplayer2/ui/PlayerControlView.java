// Stand-in for ExoPlayer PlayerControlView: play and pause buttons attached to the player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import B0.G0_2;
import B0.I_2;

import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerControlView extends FrameLayout {
    // Visibility listeners: none is ever added.
    public final CopyOnWriteArrayList<Object> h = new CopyOnWriteArrayList<>();
    public final View k;
    public final View l;
    private I_2 player;
    private final G0_2 playerListener = new G0_2() {
        @Override
        public void b(int playbackState) {
            h();
        }
    };

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        ImageButton playButton = new ImageButton(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> play());
        ImageButton pauseButton = new ImageButton(context);
        pauseButton.setImageResource(android.R.drawable.ic_media_pause);
        pauseButton.setOnClickListener(v -> pause());
        buttons.addView(playButton);
        buttons.addView(pauseButton);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        k = playButton;
        l = pauseButton;
        h();
    }

    public void setPlayer(I_2 newPlayer) {
        player = newPlayer;
        if (newPlayer != null) {
            newPlayer.l.a(playerListener);
        }
        h();
    }

    public void setShowTimeoutMs(int timeoutMs) {
    }

    public boolean d() {
        return getVisibility() == VISIBLE;
    }

    // Pause is offered while the player is set to play and has not stopped or ended.
    public boolean e() {
        return player != null && player.c0.e != 1 && player.c0.e != 4 && player.w();
    }

    // The controls hide on their own only with a positive timeout; the app sets a negative one.
    public void c() {
    }

    public void h() {
        boolean pauseShown = e();
        k.setVisibility(pauseShown ? GONE : VISIBLE);
        l.setVisibility(pauseShown ? VISIBLE : GONE);
    }

    // This view has no navigation, repeat, shuffle or progress parts to update.
    public void g() {
    }

    public void j() {
    }

    public void k() {
    }

    public void l() {
    }

    private void play() {
        if (player == null) {
            return;
        }
        if (player.c0.e == 1) {
            player.D();
        }
        player.G(true);
        h();
    }

    private void pause() {
        if (player != null) {
            player.G(false);
        }
        h();
    }
}
