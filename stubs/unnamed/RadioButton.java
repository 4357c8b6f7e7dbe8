/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** A radio button: picking it checks it in its group and tells its select listener. */
public class RadioButton extends Button {
    private boolean checked;
    RadioGroup group;

    public RadioButton(String text) {
        super(text);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        repaint();
    }

    public void setSelectListener(SelectListener listener) {
        addActionListener(listener);
    }

    boolean isChecked() {
        return checked;
    }

    String label() {
        return (checked ? "(o)" : "( )") + text;
    }

    void fire() {
        if (group != null) {
            group.check(this);
        }
        super.fire();
    }
}
