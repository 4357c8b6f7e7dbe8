/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Hashtable;

/** Input support: the virtual keyboard bound to each text field. */
public class InputSupport {
    static final Hashtable keyboards = new Hashtable();

    public static VirtualKeyboard getVirtualKeyboard(TextField field) {
        return (VirtualKeyboard) keyboards.get(field);
    }

    public static void attach(TextField field, VirtualKeyboard keyboard) {
        keyboards.put(field, keyboard);
        keyboard.field = field;
    }
}
