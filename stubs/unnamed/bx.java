/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

/** A list of listeners. */
public class bx {
    private final Vector listeners = new Vector();

    public void a(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public void b(Object listener) {
        listeners.removeElement(listener);
    }

    /** Tells every data-changed listener. */
    public void a(int type, int index) {
        Object[] all = snapshot();
        for (int n = 0; n < all.length; n++) {
            if (all[n] instanceof a) {
                ((a) all[n]).a(type, index);
            }
        }
    }

    /** Tells every selection listener. */
    public void b(int oldIndex, int newIndex) {
        Object[] all = snapshot();
        for (int n = 0; n < all.length; n++) {
            if (all[n] instanceof SelectionListener) {
                ((SelectionListener) all[n]).selectionChanged(oldIndex, newIndex);
            }
        }
    }

    private Object[] snapshot() {
        synchronized (listeners) {
            Object[] all = new Object[listeners.size()];
            listeners.copyInto(all);
            return all;
        }
    }
}
