/*
 * Forwards context-menu creation to one shared Listener, putting the sourceId fixed at
 * construction in front of the menu, view and menu info, so a single Listener can handle menus for
 * several views by id.
 */
package android.databinding.generated.callback;

public final class OnCreateContextMenuListener implements android.view.View.OnCreateContextMenuListener {
    final Listener mListener;
    final int mSourceId;

    public OnCreateContextMenuListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCreateContextMenu(android.view.ContextMenu callbackArg_0, android.view.View callbackArg_1, android.view.ContextMenu.ContextMenuInfo callbackArg_2) {
        // The three arguments pass through unchanged and in their original order; only the id is
        // added in front.
        mListener._internalCallbackOnCreateContextMenu(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2);
    }

    public interface Listener {
        void _internalCallbackOnCreateContextMenu(int sourceId, android.view.ContextMenu callbackArg_0, android.view.View callbackArg_1, android.view.ContextMenu.ContextMenuInfo callbackArg_2);
    }
}
