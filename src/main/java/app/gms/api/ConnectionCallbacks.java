/*
 * Marker interface that adds nothing to H1.c_2 beyond this package's name.
 */
package app.gms.api;

public interface ConnectionCallbacks extends H1.c_2 {}
