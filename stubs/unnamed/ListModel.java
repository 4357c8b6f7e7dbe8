/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** List model: items, size, selection and listeners. */
public interface ListModel {
    Object getItemAt(int index);

    int getSize();

    int getSelectedIndex();

    void setSelectedIndex(int index);

    void addDataChangedListener(DataChangedListener listener);

    void removeDataChangedListener(DataChangedListener listener);

    void addSelectionListener(ListSelectionListener listener);

    void removeSelectionListener(ListSelectionListener listener);
}
