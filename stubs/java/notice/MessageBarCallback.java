// Stand-in for Material SnackbarManager.Callback.
package notice;

public interface MessageBarCallback {
    void show();

    void dismiss(int event);
}
