/*
 * Keeps one static wrapper around the "com.google.android.gms.signin" preferences, created lazily
 * from the application context, and reads string values from it under its own lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
	public static final ReentrantLock instanceLock = new ReentrantLock();
	public static SignInPrefs instance = null;
	public final SharedPreferences prefs;
    public final ReentrantLock prefsLock = new ReentrantLock();

	public static SignInPrefs getInstance(Context context) {
		M2.a_2.j(context);
		instanceLock.lock();
		try {
			// The null check runs under instanceLock, so concurrent first calls create only one
			// instance.
			if (instance == null) {
				instance = new SignInPrefs(context.getApplicationContext());
			}
			return instance;
		} finally {
			instanceLock.unlock();
		}
	}

	public SignInPrefs(Context context) {
		prefs = context.getSharedPreferences(
				"com.google.android.gms.signin", Context.MODE_PRIVATE);
	}

	public final String getString(String key) {
		prefsLock.lock();
		try {
			// Returns null for a missing key.
			return prefs.getString(key, null);
		} finally {
			prefsLock.unlock();
		}
	}
}
