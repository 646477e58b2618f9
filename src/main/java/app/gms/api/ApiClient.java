/*
 * Client contract: register a listener with scopes, disconnect, set a tag, and report keys,
 * connection and version.
 */
package app.gms.api;

import java.util.Set;

public interface ApiClient {

    void registerClient(I1.h_2 listener, Set scopes);

    Set getClientKeys();

    void disconnect();

    void setTag(String tag);

    boolean isConnected();

    int getVersion();
    
}
