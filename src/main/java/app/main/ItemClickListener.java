package app.main;

/**
 * Marks the list click callbacks held by ItemTouchHandler.
 */
public interface ItemClickListener {
}
