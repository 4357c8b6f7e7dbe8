/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** A radio button: picking it checks it in its group and tells its select listener. */
public class RadioButton extends ay {
    private boolean checked;
    RadioGroup group;

    public RadioButton(String text) {
        super(text);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        v_2();
    }

    public void setSelectListener(SelectListener listener) {
        a(listener);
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
