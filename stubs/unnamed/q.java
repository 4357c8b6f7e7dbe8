/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

/** TextArea: text wrapped to its width; when it does not fit and has the focus, UP and DOWN scroll it. */
public class q extends u {
    String text = "";
    boolean editable;
    private int firstLine;

    public q(int rows, int columns) {
        a_10("TextArea");
    }

    public void b(String text) {
        this.text = text == null ? "" : text;
        firstLine = 0;
        v_2();
    }

    public void a(boolean editable) {
        this.editable = editable;
    }

    public void h(boolean on) {
    }

    public void k_2() {
    }

    Vector lines() {
        aa font = a_11().a_6();
        int room = Math.max(10, (width > 0 ? width : h.a().b_4()) - inset(2) - inset(3));
        Vector lines = new Vector();
        String[] paragraphs = bk.split(text.replace((char) 13, (char) 32), 10);
        for (int p = 0; p < paragraphs.length; p++) {
            String rest = paragraphs[p];
            while (rest.length() > 0) {
                int end = rest.length();
                while (end > 1 && font.a_2(rest.substring(0, end)) > room) {
                    int space = rest.lastIndexOf(32, end - 1);
                    end = space > 0 ? space : end - 1;
                }
                lines.addElement(rest.substring(0, end));
                rest = rest.substring(end).trim();
            }
        }
        return lines;
    }

    int preferredHeight() {
        return Math.max(1, lines().size()) * a_11().a_6().a_3() + pad(0) + pad(1);
    }

    public int a_8() {
        return h.a().b_4();
    }

    public void a(e g) {
        Vector lines = lines();
        int lineHeight = a_11().a_6().a_3();
        for (int n = firstLine; n < lines.size(); n++) {
            g.a((String) lines.elementAt(n), x + inset(2), y + inset(0) + (n - firstLine) * lineHeight);
        }
    }

    public void b(int keyCode) {
        int action = h.a().b_5(keyCode);
        int shown = (height - inset(0) - inset(1)) / a_11().a_6().a_3();
        if (action == javax.microedition.lcdui.Canvas.DOWN && firstLine + shown < lines().size()) {
            firstLine++;
            v_2();
        } else if (action == javax.microedition.lcdui.Canvas.UP && firstLine > 0) {
            firstLine--;
            v_2();
        } else {
            super.b(keyCode);
        }
    }
}
