/*
 * Unsupported-operation error that carries the missing feature; the feature's string form appears
 * in the message.
 */
package app.gms.api;

public final class MissingFeatureException extends UnsupportedOperationException {

  public final F1.c_2 feature;

  public MissingFeatureException(F1.c_2 feature) { 
      this.feature = feature;
  }

  @Override
  public final String getMessage() {
    return "Missing " + feature;
  }

}
