/*
 * Handles the user guide's buttons: action 0 finishes the guide, 1 moves guide.step forward and
 * any other value moves it back, each starting a GuideStepImageTask for the new step.
 */
package app.main;

import android.util.Log;
import android.view.View;

import in.solravel.digitalpunjabiradio.UserGuide;

/**
 *Click listener for the user guide's close, next and previous buttons
 */
public final class GuideNavClickListener implements View.OnClickListener {
	public final int action;
	public final UserGuide guide;
	public GuideNavClickListener(UserGuide guide, int action) {
		this.action = action;
		this.guide = guide;
	}
	@Override
	public final void onClick(View v) {
		switch (action) {
		case 0:
		    Log.d("MUSIC", "before finish");
	    	guide.finish();
	    	break;
	    case 1:	            	    	
        	// The step range is kept by GuideStepImageTask, which hides prev at step 1 and next at
        	// step 9.
        	guide.step++;
        	new GuideStepImageTask(guide, guide.step).execute(new String[0]);
        	break;
	    default:	            	    	
        	guide.step--;
        	new GuideStepImageTask(guide, guide.step).execute(new String[0]);
		}  		
	}
}
