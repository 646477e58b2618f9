/*
 * Refreshes the recordings list from a background task, passing each step to the UI thread as a
 * coded progress message. Missing storage permission or an ongoing recording stops it early with a
 * message. Otherwise it shows "Fetching..." and waits half a second, then the last update reloads
 * the lists and fills durations for .mp3 entries.
 */
package app.main;

import android.os.AsyncTask;

import in.solravel.digitalpunjabiradio.MainActivity;

// a Loader for Recordings
final public class FileListLoader extends AsyncTask
{
	public final MainActivity activity;

	public FileListLoader(MainActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public Object doInBackground(Object[] params)
	{
		String msg = "";
		try
		{
			if (!MainActivity.hasStoragePermission)
			{
				// Codes: "0" means no permission, "00" means a recording is running, "01" means
				// fetching; any other message triggers the reload.
				msg = "0";
				publishProgress(new String[]{ msg });
				return "OK";
			}
			if (MainActivity.isRecording)
			{
				msg = "00";
				publishProgress(new String[]{ msg });
				return "OK";
			}

			msg = "01";
			publishProgress(new String[]{ msg });
			// An interrupt or other exception is swallowed, so the reload update below still runs.
			Thread.sleep(500L);
		}
		catch (Exception e)
		{
		}
		publishProgress(new String[]{ "Go.." });
		return "bye";
	}

	@Override
	public void onProgressUpdate(Object[] msg)
	{
		String[] msga = (String[]) msg;

		if (msga[0].equals("0"))
		{
			this.activity.showMessage(25);
			return;
		}
		if (msga[0].equals("00"))
		{
			this.activity.showMessage(2);
			return;
		}
		if (msga[0].equals("01"))
		{
			try
			{
				this.activity.statusText.setText("Fetching...");
				this.activity.statusText.setVisibility(0);
			}
			catch (Exception localException)
			{
			}
			return;
		}
		try
		{
			MainActivity.rowMarks.clear();
			MainActivity.fileList.clear();

			this.activity.loadRecordings();
			MainActivity.fileAdapter.refresh();
			String basePath = MainActivity.recordingDir.getAbsolutePath() + "/";
			// The loop is bounded by rowMarks' size, so loadRecordings() must leave fileList with
			// at least that many entries.
			int n = MainActivity.rowMarks.size();

			for (int i = 0; i < n; i++)
			{
				if (MainActivity.fileList.get(i).title.endsWith(".mp3"))
				{
					MainActivity.fileList.get(i).detail = this.activity
							.formatDuration(basePath + MainActivity.fileList.get(i).title);
				}
			}

			this.activity.canRecord = false;
			MainActivity.fileAdapter.refresh();
		}
		catch (Exception localException)
		{
		}
		try
		{
			// Runs even if the reload threw, so an empty list still shows "No Item Found".
			if (MainActivity.fileList.size() <= 0)
			{
				this.activity.statusText.setText("No Item Found");
				return;
			}
			this.activity.statusText.setText("");
			this.activity.statusText.setVisibility(8);
		}
		catch (Exception localException)
		{
		}
	}
}
