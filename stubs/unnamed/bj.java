/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Hashtable;

/** Input support: the virtual keyboard bound to each text field. */
public class bj {
    static final Hashtable keyboards = new Hashtable();

    public static ah a(bc field) {
        return (ah) keyboards.get(field);
    }
}
