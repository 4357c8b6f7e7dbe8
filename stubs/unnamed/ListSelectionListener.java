/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public interface ListSelectionListener extends SelectionListener {
}
