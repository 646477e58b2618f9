/*
 * Shows a stepped image guide. onCreate binds the image, the status text and the previous and next
 * buttons to public fields. It then wires the close, next and previous clicks to
 * GuideNavClickListener with kinds 0, 1 and 2. The current step is kept in the public step field,
 * and a GuideStepImageTask is started for step 1.
 */
package in.solravel.digitalpunjabiradio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.GuideNavClickListener;
import app.main.GuideStepImageTask;

/**
 * Nine-step image guide with previous, next and close buttons.
 */
public class UserGuide extends Activity
{
	public int step;
	public ImageView guideImage;
	public TextView statusText;
	public Button prevButton;
	public Button nextButton;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_guide);
		guideImage = (ImageView) findViewById(R.id.guideImage);
		statusText = (TextView) findViewById(R.id.guideStatus);
		prevButton = (Button) findViewById(R.id.guidePrev);
		nextButton = (Button) findViewById(R.id.guideNext);
		findViewById(R.id.guideClose).setOnClickListener(new GuideNavClickListener(this, 0));
		nextButton.setOnClickListener(new GuideNavClickListener(this, 1));
		prevButton.setOnClickListener(new GuideNavClickListener(this, 2));
		// Set to 1 so the field agrees with the step number passed to the first GuideStepImageTask
		// on the next line.
		step = 1;
		new GuideStepImageTask(this, 1).execute(new String[0]);
	}
}
