package app.main;

import android.content.Context;

import core.CallbackRegistry;

public final class ContextHolder extends CallbackRegistry {
    public ContextHolder(Context context) {
        super(context);
    }
}
