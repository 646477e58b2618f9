package app.gms.api;

import android.os.Looper;

public final class MainHandler {

  /**
   * Built once at class load, so every caller shares this one handler.
   */
  public static final MainHandler mainInstance = new MainHandler(new g0.d_2(26, null), Looper.getMainLooper());

  public final g0.d_2 handler;

  // The looper is accepted but not retained.
  public MainHandler(g0.d_2 handler, Looper mainLooper) {
      this.handler = handler;
  }

}
