/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

/** A list of listeners. */
public class ListenerList implements ScrollView {
    private final Vector listeners = new Vector();

    public void addListener(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public void removeListener(Object listener) {
        listeners.removeElement(listener);
    }

    /** Tells every data-changed listener. */
    public void fireDataChanged(int type, int index) {
        Object[] all = snapshot();
        for (int n = 0; n < all.length; n++) {
            if (all[n] instanceof DataChangedListener) {
                ((DataChangedListener) all[n]).dataChanged(type, index);
            }
        }
    }

    /** Tells every selection listener. */
    public void fireSelection(int oldIndex, int newIndex) {
        Object[] all = snapshot();
        for (int n = 0; n < all.length; n++) {
            if (all[n] instanceof SelectionListener) {
                ((SelectionListener) all[n]).selectionChanged(oldIndex, newIndex);
            }
        }
    }

    public void addChange(TextSizeItem listener) {
        addListener(listener);
    }

    public void removeChange(TextSizeItem listener) {
        removeListener(listener);
    }

    public void addSelection(SelectionListener listener) {
        addListener(listener);
    }

    public void removeSelection(SelectionListener listener) {
        removeListener(listener);
    }

    /** Back to the top: every change listener hears that all its data changed. */
    public void scrollTo(int x, int y) {
        fireDataChanged(0, 0);
    }

    private Object[] snapshot() {
        synchronized (listeners) {
            Object[] all = new Object[listeners.size()];
            listeners.copyInto(all);
            return all;
        }
    }
}
