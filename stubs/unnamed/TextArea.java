/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

/** TextArea: text wrapped to its width; when it does not fit and has the focus, UP and DOWN scroll it. */
public class TextArea extends Component {
    String text = "";
    boolean editable;
    private int firstLine;

    public TextArea(int rows, int columns) {
        setUIID("TextArea");
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        firstLine = 0;
        repaint();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void h(boolean on) {
    }

    public void k_2() {
    }

    Vector lines() {
        Font font = getStyle().getFont();
        int room = Math.max(10, (width > 0 ? width : DisplayManager.getInstance().getDisplayWidth()) - inset(2) - inset(3));
        Vector lines = new Vector();
        String[] paragraphs = Resources.split(text.replace((char) 13, (char) 32), 10);
        for (int p = 0; p < paragraphs.length; p++) {
            String rest = paragraphs[p];
            while (rest.length() > 0) {
                int end = rest.length();
                while (end > 1 && font.stringWidth(rest.substring(0, end)) > room) {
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
        return Math.max(1, lines().size()) * getStyle().getFont().getHeight() + pad(0) + pad(1);
    }

    public int getPreferredWidth() {
        return DisplayManager.getInstance().getDisplayWidth();
    }

    public void paint(Graphics g) {
        Vector lines = lines();
        int lineHeight = getStyle().getFont().getHeight();
        for (int n = firstLine; n < lines.size(); n++) {
            g.drawString((String) lines.elementAt(n), x + inset(2), y + inset(0) + (n - firstLine) * lineHeight);
        }
    }

    public void keyReleased(int keyCode) {
        int action = DisplayManager.getInstance().getGameAction(keyCode);
        int shown = (height - inset(0) - inset(1)) / getStyle().getFont().getHeight();
        if (action == javax.microedition.lcdui.Canvas.DOWN && firstLine + shown < lines().size()) {
            firstLine++;
            repaint();
        } else if (action == javax.microedition.lcdui.Canvas.UP && firstLine > 0) {
            firstLine--;
            repaint();
        } else {
            super.keyReleased(keyCode);
        }
    }
}
