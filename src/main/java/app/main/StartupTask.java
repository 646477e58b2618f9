/*
 * Runnable whose int type selects one of four jobs for MainActivity. Type 0 stops recording and
 * playback. Type 1 waits by raising retryCount, then closes the progress dialog and shows the
 * interstitial. Type 2 is the startup sequence on a worker thread: it reads preferences and
 * prepares folders, optionally checks a remote version file, and then connects billing. Type 3
 * shows the update dialog, and type 2 posts it to the UI thread when a newer app version is found.
 * State is shared mostly through MainActivity's static fields and the default preferences.
 */
package app.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.support.v4.media.session.u_2;
import android.util.Log;

import billing.BillingLogger;
import billing.BillingOutcome;
import billing.BillingService;
import billing.LogEvents;
import billing.Results;
import billing.BillingConnection;

import com.google.android.gms.internal.play_billing.Q0_2;
import com.google.android.gms.internal.play_billing.T0_2;
import com.google.android.gms.internal.play_billing.r_2;

import compat.DialogBuilder;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class StartupTask implements Runnable {
    public final MainActivity activity;
    public final int type;

    public StartupTask(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public final void run() {
        switch (type) {
            case 0: {
        // Recording is stopped first through RecBtnClicked with a null view, then the media
        // controls. Any exception from stop is swallowed, so stopTime is still reset.
        boolean recording = MainActivity.isRecording;
        MainActivity mainActivity = this.activity;
        if (recording) {
            mainActivity.RecBtnClicked(null);
        }
        try {
            mainActivity.mediaHelper.getControls().stop();
        } catch (Exception e) {
        }
        MainActivity.stopTime = 0;
        return;
            }
            case 1: {
        // Starting from 0 this makes ten passes (retryCount 0, 10, ... 90), each sleeping 100 ms
        // and posting i_2 with code 20 to threadHandler. If retryCount is already 100 or more, no
        // pass runs, but the steps below still do.
        while (this.activity.retryCount < 100) {
            MainActivity mainActivity = this.activity;
            mainActivity.retryCount += 10;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mainActivity.threadHandler.post(new androidx.activity.i_2(this, 20));
        }
        // This runs on a worker thread; the dialog and the ad are handled on the UI thread.
        if (this.activity.retryCount >= 100) {
            this.activity.runOnUiThread(this.activity.progressDialog::dismiss);
            this.activity.runOnUiThread(this.activity.interstitialAd::show);
        }
        return;
            }
            case 2: {
        boolean initServices = false;
        try {
            Thread.sleep(100);
            MainActivity.instance.getCacheDir();
            // pendingUrl becomes the cache directory path with a trailing slash.
            this.activity.pendingUrl = MainActivity.instance.getCacheDir().getPath() + "/";
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            // Free bytes on the data partition are converted to MiB, e.g. 524288000 bytes gives
            // 500, which is over 200 and sets isLoading.
            long blockSizeLong = statFs.getAvailableBytes() / 1048576L;
            if (blockSizeLong > 200)
                this.activity.isLoading = true;

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
            // Only ISPRO 2 counts as purchased here. Values 0 and 1 leave isProPurchased false
            // until the billing result arrives.
            int isPro = prefs.getInt("ISPRO", 0);
            this.activity.isProPurchased = false;
            if (isPro == 2)
                this.activity.isProPurchased = true;

            MainActivity.showPa = prefs.getBoolean("SHOWPA", false);
            MainActivity.selectedGenre = prefs.getInt("M_GEN", 1);
            // Stored genres above 6 fall back to 1; zero or negative values are kept as stored.
            if (MainActivity.selectedGenre > 6) MainActivity.selectedGenre = 1;
            prefs.getBoolean("SHOWAA", false);
            MainActivity.confirmExit = prefs.getBoolean("ASKYN", true);

            // ask for a rating once the stored first-run date lies in the past
            String format = new SimpleDateFormat("yyMMdd").format(new Date());
            String string = prefs.getString("D01", format);
            int iVal = prefs.getInt("DBVER", 0);
            // Because D01 defaults to today, the first run finds them equal and writes today's
            // string, which fixes the first-run date. On any later day they differ, and the rating
            // dialog is enabled while AskForRate is still "Y".
            if (string.equals(format)) {
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("D01", format);
                edit.commit();
                this.activity.rateDialogShown = false;
            } else {
                if (prefs.getString("AskForRate", "Y").equals("Y")) {
                    this.activity.rateDialogShown = true;
                }
            }

            // A DBVER below 1, including a missing one, refreshes the database from the server.
            // Only a stored DBVER of 1 or more enables the version file check below.
            if (iVal < 1) {
                MainActivity.db.refreshFromServer();
            } else {
                initServices = true;
            }
            MainActivity.ready = true;
            MainActivity.recordingDir = new File(MainActivity.instance.getFilesDir() + "/" + this.activity.getString(R.string.srgdr_txt));
            if (!MainActivity.recordingDir.exists()) MainActivity.recordingDir.mkdir();
            MainActivity.recordingDir = new File(MainActivity.instance.getFilesDir() + "/" + this.activity.getString(R.string.srgdr_txt));
            if (!MainActivity.recordingDir.exists()) MainActivity.recordingDir.mkdir();
        } catch (InterruptedException e) {
        }

        // This runs even after an interrupted sleep. An interruption skips the rest of the setup
        // block, including setting ready and creating the recording folder.
        this.activity.runOnUiThread(new androidx.activity.i_2(this, 21));

        if (initServices) {
            MainActivity mainActivity = this.activity;
            try {
                // The file's first line holds $-separated fields: app version, database version,
                // the askForRate code, a preference key and a counter string. Lines under 10
                // characters or with fewer than 6 fields are ignored. Any exception, such as a 5 s
                // timeout, a null line or a non-numeric version, ends the check silently.
                URL versionUrl = new URL(mainActivity.getDir(0) + "shdrv2.txt");
                PackageManager packageManager = MainActivity.instance.getPackageManager();
                int versionCode = packageManager.getPackageInfo(mainActivity.getPackageName(), 0).versionCode;
                URLConnection connection = versionUrl.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                String line = br.readLine();
                br.close();
                if (line.length() >= 10) {
                    String[] split = line.split("\\$");
                    if (split.length >= 6) {
                        int newAppVersion = Integer.parseInt(split[0]);
                        int newDbVersion = Integer.parseInt(split[1]);
                        mainActivity.askForRate = split[2].trim();
                        mainActivity.deviceCode = split[3].trim();
                        split[5].getClass();
                        String cntStr = split[4].trim();
                        // fails when fewer than ten fields are present
                        split[9].getClass();

                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
                        mainActivity.LoadCounter = prefs.getInt("DYCNT", 0);

                        String oldCntStr = prefs.getString("OCNT", "1");
                        int oldDbVersion = prefs.getInt("DBVER", 1);

                        // DYCNT counts how often the counter field changes: it rises by one only
                        // when field 4 differs from the stored OCNT. For example, an OCNT of "1"
                        // and a new "2" raise DYCNT from 0 to 1.
                        if (!cntStr.equals(oldCntStr)) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("OCNT", cntStr);
                            mainActivity.LoadCounter = mainActivity.LoadCounter + 1;
                            editor.putInt("DYCNT", mainActivity.LoadCounter);
                            editor.commit();
                        }

                        Log.d("STX", " msg_code = " + mainActivity.askForRate);

                        // The deviceCode field is used as the preference key, so each new key sent
                        // in the file allows the promo to show once more.
                        if (mainActivity.askForRate.equals("Y") && prefs.getString(mainActivity.deviceCode, "N").equals("N")) {
                            // show this message only once
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString(mainActivity.deviceCode, "Y");
                            editor.commit();
                            mainActivity.showPromoPopup();
                        }

                        // Code "Z" shows the promo on every start and skips both version checks.
                        // Otherwise a newer app version takes precedence, so the database is
                        // refreshed only when the installed app is current.
                        if (mainActivity.askForRate.equals("Z")) {
                            mainActivity.showPromoPopup();
                        } else if (newAppVersion > versionCode) {
                            // The dialog is built in type 3, posted with runOnUiThread because
                            // this code runs on a worker thread.
                            mainActivity.runOnUiThread(new StartupTask(mainActivity, 3));
                        } else {
                            if (newDbVersion > oldDbVersion) {
                                Log.d("STS", "updating database");
                                MainActivity.db.refreshFromServer();
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }


        // connect to the billing service
        MainActivity mainActivity = this.activity;
        // Billing is set up on every type 2 run, even when the version check failed, and the new
        // service replaces any earlier billingClient. Every path except a successful bind calls
        // onSetupFinished right away. After a bind, the handler is held by the BillingConnection.
        BillingService billingService = new BillingService(mainActivity, mainActivity);
        mainActivity.billingClient = billingService;
        PurchaseHandler f = new PurchaseHandler(mainActivity);
        if (billingService.isReady()) {
            r_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            BillingLogger logger = billingService.logger;
            T0_2 event = LogEvents.successEvent(6);
            ((u_2) logger).T(event);
            f.onSetupFinished(Results.OK);
        } else {
            BillingLogger logger;
            BillingOutcome outcome;
            int code;
            Q0_2 event;
            // The log texts mark state 1 as connecting and state 3 as closed; any other state
            // starts a new bind.
            if (billingService.state == 1) {
                r_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                logger = billingService.logger;
                outcome = Results.ALREADY_CONNECTING;
                code = 37;
                event = LogEvents.failureEvent(code, 6, outcome);
            } else if (billingService.state != 3) {
                // reason starts at 1. It becomes 39 if the bind is refused, 40 if the service is
                // outside the com.android.vending package or unnamed, or 41 if no service
                // resolves. A resolved entry without serviceInfo keeps 1.
                int reason = 1;
                billingService.state = 1;
                r_2.d("BillingClient", "Starting in-app billing setup.");
                billingService.connection = new BillingConnection(billingService, f);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = billingService.context.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName componentName = new ComponentName(packageName, name);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", billingService.libraryVersion);
                            // Flag 1 is Context.BIND_AUTO_CREATE. A successful bind returns at
                            // once and leaves state at 1.
                            if (billingService.context.bindService(intent2, billingService.connection, 1)) {
                                r_2.d("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            r_2.e("BillingClient", "Connection to Billing service is blocked.");
                            reason = 39;
                        } else {
                            r_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            reason = 40;
                        }
                    }
                } else {
                    reason = 41;
                }
                // Every bind failure resets state to 0, so a later call takes the bind branch
                // again instead of the "already connecting" one.
                billingService.state = 0;
                r_2.d("BillingClient", "Billing service unavailable on device.");
                logger = billingService.logger;
                outcome = Results.BILLING_UNAVAILABLE;
                event = LogEvents.failureEvent(reason, 6, outcome);
            } else {
                r_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                logger = billingService.logger;
                outcome = Results.SERVICE_DISCONNECTED;
                code = 38;
                event = LogEvents.failureEvent(code, 6, outcome);
            }
            ((u_2) logger).S(event);
            f.onSetupFinished(outcome);
        }
        return;
            }
            default: {  // case 3
        MainActivity mainActivity = this.activity;
        // Built with MainActivity.instance as context. Yes and No pass types 6 and 5 to
        // DialogButtonListener.
        DialogBuilder builder = new DialogBuilder(MainActivity.instance);
        builder.params.iconId = android.R.drawable.ic_dialog_alert;
        DialogBuilder titled = builder.setTitle("New Version Available");
        titled.params.message = "Update it now? ";
        titled.setPositiveButton("Yes", new DialogButtonListener(mainActivity, 6));
        titled.setNegativeButton("No", new DialogButtonListener(mainActivity, 5));
        titled.create().show();
        return;
            }
        }
    }

}
