// Stand-in for androidx MenuBuilder's update suspension (compile-only).
package menu;

public interface MenuModel {
    void suspendUpdates();

    void resumeUpdates();
}
