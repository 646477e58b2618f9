/*
 * Marker interface that adds nothing to H1.h_2 beyond this package's name.
 */
package app.gms.api;

public interface ConnectionListener extends H1.h_2 {}
