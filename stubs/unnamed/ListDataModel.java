/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public interface ListDataModel {
    Object getItem(int index);

    int getCount();

    int getSelectedIndex();

    int getVisibleSelectedIndex();

    void setSelectedIndex(int index);

    void addChangeListener(TextSizeItem listener);

    void removeChangeListener(TextSizeItem listener);

    void addSelectionListener(SelectionListener listener);

    void removeSelectionListener(SelectionListener listener);
}
