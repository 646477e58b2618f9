/*
 * Downloads the image for one guide step in the background and drives the guide screen through
 * progress messages: "FTCH" blanks the image and hides both buttons, and a later "go" shows the
 * decoded bitmap with prev and next set for that step.
 */
package app.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.UserGuide;

import java.io.InputStream;
import java.net.URL;

/**
 * AsyncTask class for loading a user guide step image
 */
public final class GuideStepImageTask extends AsyncTask {
	public final UserGuide guide;
	public final int step;
	public GuideStepImageTask(UserGuide guide, int step) {
		this.guide = guide;
		this.step = step;
	}
	public Bitmap bitmap = null;
	@Override
	public final Object doInBackground(Object[] args) {
		// For step 3 the name is whatever getDir(0) returns followed by "step3.jpg".
		String imgName = MainActivity.activeActivity.getDir(0) + "step" + step + ".jpg";
		publishProgress(new String[] {"FTCH"});
		try {
			// A failure while opening, decoding or closing is only logged and "go" is never
			// published, so the screen keeps its fetching state with both buttons hidden.
			InputStream is = new URL(imgName).openStream();
			bitmap = BitmapFactory.decodeStream(is);
			new BitmapDrawable(guide.getResources(), bitmap);
			is.close();
			publishProgress(new String[] {"go"});
		} catch (Exception e) {
			Log.d("MUSIC", " err "  + e.getMessage());
		}
		return "OK";
	}
	@Override
	public final void onProgressUpdate(Object[] values1) {
		String[] values = (String[])values1;
		if (values[0].equals("FTCH")) {
			guide.statusText.setText("Fetching...");
			guide.guideImage.setImageBitmap(null);
			guide.prevButton.setVisibility(View.INVISIBLE);
			guide.nextButton.setVisibility(View.INVISIBLE);
		}
		else if (bitmap != null) {
			guide.statusText.setText("");
			// Step 1 is the first and step 9 the last, so these hide the button that would step
			// past either end.
			if (step == 1) {
	        	guide.prevButton.setVisibility(View.INVISIBLE);
	        }
			else {
				guide.prevButton.setVisibility(View.VISIBLE);
			}
			if (step == 9) {
	        	guide.nextButton.setVisibility(View.INVISIBLE);
	        }
			else {
				guide.nextButton.setVisibility(View.VISIBLE);
			}
        	guide.guideImage.setImageBitmap(bitmap);
        }		
	}
}
