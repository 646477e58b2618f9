/*
 * Handles the sleep timer dialog by action: 0 reads the checked radio button, stores the delay in
 * MainActivity.stopTime, records startTime and posts updateTask on sharedHandler; 1 clears the
 * handler and resets stopTime to 0; any other action only dismisses.
 */
package app.main;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.RadioGroup;
import android.widget.Toast;

import dialogs.ConfirmDialog;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

/**
 *Click listener callback class for timer configuration dialog
 */
public final class TimerDialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * 0 schedules updateTask after the chosen delay, 1 clears pending sharedHandler work, other
	 * values only dismiss.
	 */
	public final int action;
	/**
	 * Supplies the radio group and the toast context; the onClick parameter of the same name is
	 * the dialog that gets dismissed.
	 */
	public final ConfirmDialog dialog;
	public TimerDialogClickListener(ConfirmDialog dialog, int action) {
		this.action = action;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which){
	    switch (action) {    
	      case 0:
	    	  RadioGroup radioButtonGroup = (RadioGroup) this.dialog.radioGroup;
	    	  // getCheckedRadioButtonId returns -1 when nothing is checked, which is handled below
	    	  // before any state changes.
	    	  int selectedId = radioButtonGroup.getCheckedRadioButtonId();
	    	  String alarmMessage;
	    	  if (selectedId == R.id.timer15) {
	    		  // Delays are in milliseconds: 900000 is 15 x 60 x 1000.
	    		  MainActivity.stopTime = 900000L;
	    		  alarmMessage = "15 Minutes";  
	    	  }
	    	  else if (selectedId == R.id.timer30) {
	    		  MainActivity.stopTime = 1800000L;
	    		  alarmMessage = "30 Minutes";
	    	  }
	    	  else if (selectedId == R.id.timer1h) {
	    		  MainActivity.stopTime = 3600000L;
	    		  alarmMessage = "1 Hour";
	    	  }
	    	  else if (selectedId == R.id.timer2h) {
	    		  MainActivity.stopTime = 7200000L;
	    		  alarmMessage = "2 Hours";
	    	  }  
	    	  else if (selectedId == -1) {
	    		  Toast.makeText((Context) this.dialog.context, "Please Select Time", Toast.LENGTH_SHORT).show();
	    		  return;
	    	  }
	    	  else {
	    		  // Any checked id other than the four listed falls here and gets 3 hours,
	    		  // 10800000 ms.
	    		  MainActivity.stopTime = 10800000L;
	    		  alarmMessage = "3 Hours";
	    	  }
	    	  Toast.makeText((Context) this.dialog.context, "Timer Set for " + alarmMessage, Toast.LENGTH_SHORT).show();
	          // startTime is set only on this path; case 1 resets stopTime but leaves startTime as
	          // it was.
	          MainActivity.startTime = System.currentTimeMillis();
	          MainActivity.sharedHandler.postAtTime(MainActivity.activeActivity.updateTask, System.currentTimeMillis() + MainActivity.stopTime);
	          MainActivity.sharedHandler.postDelayed(MainActivity.activeActivity.updateTask, MainActivity.stopTime); 
			  dialog.dismiss();			
			break;  
		case 1:
			// Removes every callback and message on sharedHandler, not only updateTask.
			MainActivity.sharedHandler.removeCallbacksAndMessages(null);
			MainActivity.stopTime = 0L;
			Toast.makeText((Context) this.dialog.context, "Timer Cleared", Toast.LENGTH_SHORT).show();
			dialog.dismiss();
			break;
		default:
			dialog.dismiss();
		}		
	}
}
