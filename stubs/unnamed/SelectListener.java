/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import com.nortetec.PhoneList11A.CommandEvent;

public interface SelectListener extends ActionListener {
    void onSelect(CommandEvent event);

    default void actionPerformed(CommandEvent event) {
        onSelect(event);
    }
}
