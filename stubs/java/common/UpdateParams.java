// Stand-in for the Play Billing library's subscription update parameters.
package common;

public final class UpdateParams {
    public int replaceMode;
    public int prorationMode;
    public boolean valid;
}
