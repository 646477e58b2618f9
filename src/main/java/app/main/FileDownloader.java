package app.main;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.listener.CancelListener;
import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.PlayerActivity;
import in.solravel.digitalpunjabiradio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

// an AsyncTask for downloading(Recording) current online stream
final public class FileDownloader extends AsyncTask
{
	// 0: running, 1: failed, 2: saved, 3: canceled
	public int status;
	public int progress;
	public final ProgressDialog progressDialog;
	public boolean running;

	/**
	 * The dialog is bound to the player screen while it is open, else to the main screen.
	 */
	public FileDownloader()
	{
		progressDialog = new ProgressDialog(PlayerActivity.instance != null ? PlayerActivity.instance : MainActivity.activeActivity);
		this.progress = 0;
		this.status = 0;
		this.running = true;
	}

	@Override
	public Object doInBackground(Object[] params)
	{
		// bitrate must parse as an int, or the task throws before the try. It sets the dialog
		// maximum, while progress climbs by 10 every ten reads of up to 1024 bytes.
		int recTime = Integer.parseInt(MainActivity.currentMedia.bitrate);
		this.progressDialog.setMax(recTime);
		this.progressDialog.setProgress(this.progress);
		this.progressDialog.setProgressStyle(1);
		this.progressDialog.setProgressDrawable(MainActivity.activeActivity.getResources().getDrawable(R.drawable.btn_stop_message));
		this.progressDialog.setMessage("Downloading...");
		this.progressDialog.setCancelable(false);
		this.progressDialog.setButton(-2, "Cancel", new CancelListener(this, 1));
		try
		{
			URL url = new URL(MainActivity.currentMedia.url);
			String msg = "ok";
			// The "ok" message makes this update show the dialog.
			publishProgress(new String[]{ msg });

			InputStream inputStream = url.openStream();
			int totalSize = 1024;
			byte[] buffer = new byte[totalSize];
			// The name comes from the current title and subtitle, cleaned as a file name. Recording
			// the same pair again overwrites the earlier file.
			File file = new File(MainActivity.recordingDir, MainActivity.sanitizeFileName(MainActivity.currentMedia.title + "_" + MainActivity.currentMedia.subtitle) + ".mp3");

			int read = 0, total = 0;
			FileOutputStream outputStream = new FileOutputStream(file);
			while ((read = inputStream.read(buffer, 0, buffer.length)) != -1)
			{
				// Clearing running stops the loop at the next read and marks the task canceled.
				// The partial file is kept.
				if (this.running)
				{
					outputStream.write(buffer, 0, read);

					// advance the progress by 10 every 10 blocks
					if (++total == 10)
					{
						total = 0;
						this.progress += 10;
						this.progressDialog.setProgress(this.progress);
					}
				}
				else
				{
					this.status = 3;
					break;
				}

			}

			inputStream.close();
			outputStream.close();
			// A canceled status stays; otherwise a finished loop means saved.
			if (this.status != 3)
				this.status = 2;
		}
		catch (Exception localException)
		{
			this.status = 1;
		}
		// Sent after status has left 0, so the update reports the outcome, dismisses the dialog
		// and allows recording again.
		publishProgress(new String[]{ "Go.." });
		return "bye";
	}

	@Override
	public void onProgressUpdate(Object[] msg)
	{
		// The message published tells the two updates apart: status may already be final when
		// the first one runs.
		if (((String[]) msg)[0].equals("ok"))
		{
			this.progressDialog.show();
			return;
		}
		if (this.status == 1)
		{
			Toast.makeText(MainActivity.instance, "Unable to save", 0).show();
		}
		if (this.status == 2)
			Toast.makeText(MainActivity.instance, "File Saved", 0).show();
		if (this.status == 3)
			Toast.makeText(MainActivity.instance, "Canceled", 0).show();
		this.progressDialog.dismiss();
		MainActivity.activeActivity.canRecord = true;
	}
}
