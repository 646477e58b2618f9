package app.gms.api;

import com.google.android.gms.common.api.Status;

/** 
 * A checked exception used to encapsulate a Status.
 */
public class StatusException extends Exception {

  public final Status status;

  /** 
   * @param status The status with which to initialize this exception. Its status code and status message will be propagated.
   */
  public StatusException(Status status) { 
      // A null h still leaves the separator; for example g=7 and h=null give the message "7: ".
      super(status.g + ": " + (status.h == null ? "" : status.h));
      this.status = status;
  }

}
