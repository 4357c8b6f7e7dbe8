/*
 * Builds the start form from three ad panels sharing one RecordSet, two styled buttons and the
 * form's menu commands. The bottom panel, the only one that scrolls, names the top panel as parent
 * and the middle as next, so one setSearchText call on it fills all three with distinct entries,
 * and its timer later swaps or re-picks their lines. Letter and digit keys jump straight into a
 * new MainScreen with the key replayed there. The constructor stores the form as the static
 * instance returned by getInstance.
 */
package com.nortetec.PhoneList11A;

import unnamed.Border;
import unnamed.BorderLayout;
import unnamed.BoxLayout;
import unnamed.Button;
import unnamed.Command;
import unnamed.Container;
import unnamed.Font;
import unnamed.Form;
import unnamed.Label;
import unnamed.Style;

public final class HomeMenu extends Form
{
    HomeMenu()
    {
        instance = this;
        this.setLayout(new BorderLayout());
        RecordSet source = new RecordSet(PhoneList.getDatabase().getNameIndex());
        // Arguments are source, form, parent, next and scrolling; top has no neighbours and middle
        // names top as parent.
        this.topPanel = new ScrollingEntry(source, this, null, null, false);
        this.middlePanel = new ScrollingEntry(source, this, this.topPanel, null, false);
        this.bottomPanel = new ScrollingEntry(source, this, this.topPanel, this.middlePanel, true);
        this.addComponent("North", this.topPanel);
        Container buttonContainer = new Container(new BoxLayout(2));
        Container bottomPanels = new Container(new BoxLayout(2));
        bottomPanels.addComponent(this.middlePanel);
        bottomPanels.addComponent(this.bottomPanel);
        this.addComponent("South", bottomPanels);
        this.addComponent("Center", buttonContainer);
        // One call seeds the whole chain: bottom recurses into middle and middle into top, so top
        // picks first, middle avoids top's entry and bottom avoids both. All three panels become
        // visible.
        this.bottomPanel.setSearchText(null);
        Font font = PhoneList.largeBoldFont;
        // Must run before buttonContainer.getHeight() is read below.
        this.revalidate();
        // Buttons take a quarter of the space, clamped between one and two text lines
        int available = buttonContainer.getHeight();
        // Example: with 200 px available and a 20 px font, a quarter is 50, capped at 40 and
        // floored at 20, so 40; each spacer is max(1, (200 - 80) / 8) = 15.
        int buttonHeight = Math.max(Math.min(available / 4, font.getHeight() << 1), font.getHeight());
        int spacerHeight = Math.max(1, (available - buttonHeight - buttonHeight) / 8);
        // A spacer of the same height goes before each button.
        Label spacer = new Label();
        spacer.setPreferredHeight(spacerHeight);
        buttonContainer.addComponent(spacer);
        this.yellowPages = new Button("Yellow Pages");
        this.yellowPages.setAlignment(4);
        this.yellowPages.setPreferredHeight(buttonHeight);
        // All three styles share font, padding and margin. The unselected border takes the form's
        // background colour and the selected and pressed borders are blue. The pressed style swaps
        // foreground and background.
        Style info = this.yellowPages.getUnselectedStyle();
        info.setFgColor(0xFFFF00);
        info.setBgColor(0x0000FF);
        info.setFont(font);
        info.setPadding(1, 1, 10, 10);
        info.setMargin(9, 9, 3, 3);
        info.setBorder(Border.createLineBorder(3, this.getStyle().getBgColor()));
        info = this.yellowPages.getSelectedStyle();
        info.setFgColor(0xFFFF00);
        info.setBgColor(0x0000FF);
        info.setFont(font);
        info.setPadding(1, 1, 10, 10);
        info.setMargin(9, 9, 3, 3);
        info.setBorder(Border.createLineBorder(3, 0x0000FF));
        info = this.yellowPages.getPressedStyle();
        info.setFgColor(0x0000FF);
        info.setBgColor(0xFFFF00);
        info.setFont(font);
        info.setPadding(1, 1, 10, 10);
        info.setMargin(9, 9, 3, 3);
        info.setBorder(Border.createLineBorder(3, 0x0000FF));
        this.yellowPages.addActionListener(new StartListListener());
        buttonContainer.addComponent(this.yellowPages);
        Label spacer2 = new Label();
        spacer2.setPreferredHeight(spacerHeight);
        buttonContainer.addComponent(spacer2);
        this.whitePages = new Button("White Pages");
        this.whitePages.setAlignment(4);
        this.whitePages.setPreferredHeight(buttonHeight);
        // Same scheme as the first button, with white text instead of yellow.
        info = this.whitePages.getUnselectedStyle();
        info.setFgColor(0xFFFFFF);
        info.setBgColor(0x0000FF);
        info.setFont(font);
        info.setPadding(1, 1, 10, 10);
        info.setMargin(9, 9, 3, 3);
        info.setBorder(Border.createLineBorder(3, this.getStyle().getBgColor()));
        info = this.whitePages.getSelectedStyle();
        info.setFgColor(0xFFFFFF);
        info.setBgColor(0x0000FF);
        info.setFont(font);
        info.setPadding(1, 1, 10, 10);
        info.setMargin(9, 9, 3, 3);
        info.setBorder(Border.createLineBorder(3, 0x0000FF));
        info = this.whitePages.getPressedStyle();
        info.setFgColor(0x0000FF);
        info.setBgColor(0xFFFFFF);
        info.setFont(font);
        info.setPadding(1, 1, 10, 10);
        info.setMargin(9, 9, 3, 3);
        info.setBorder(Border.createLineBorder(3, 0x0000FF));
        this.whitePages.addActionListener(new StartListInverseListener());
        buttonContainer.addComponent(this.whitePages);
        // Of these commands, only Exit is handled in this form's actionCommand.
        this.exitCommand = new Command("Exit", 0);
        this.addCommand(this.exitCommand);
        this.helpCommand = new HelpCommand("Help...");
        this.addCommand(this.helpCommand);
        this.updateCommand = new CheckUpdateCommand("Check for Updates...");
        this.addCommand(this.updateCommand);
        this.optionsCommand = new KeyboardCommand("Options...");
        this.addCommand(this.optionsCommand);
        this.fontsCommand = new TextSizeItem(this, "Fonts...");
        this.addCommand(this.fontsCommand);
        // Each ad command is also stored as its panel's adLabel, so a tap on the panel forwards
        // the event to that command through ScrollingEntry.actionPerformed.
        if (this.bottomPanel != null) {
            this.addCommand(this.bottomAd = new FilterCommand(this, "Bottom Ad..."));
            this.bottomPanel.adLabel = this.bottomAd;
        }
        if (this.middlePanel != null) {
            this.addCommand(this.middleAd = new GoToIndexCommand(this, "Middle Ad..."));
            this.middlePanel.adLabel = this.middleAd;
        }
        if (this.topPanel != null) {
            this.addCommand(this.topAd = new MoveCommand(this, "Top Ad..."));
            this.topPanel.adLabel = this.topAd;
        }
    }

    @Override
protected final void actionCommand(Command command) {
        // Exit ends the MIDlet through notifyDestroyed; any other command falls through unhandled
        // here.
        if (command == this.exitCommand) {
            PhoneList.getInstance().notifyDestroyed();
        }
    }

    /**
     * Null until a HomeMenu is built; each later build replaces it.
     */
    public static HomeMenu getInstance() {
        return instance;
    }

    @Override
public final void keyReleased(int keyCode) {
        // Codes 48-57, 65-90 and 97-122 are the ASCII digits, upper-case letters and lower-case
        // letters.
        if (keyCode >= 48 && keyCode <= 57 || keyCode >= 65 && keyCode <= 90 || keyCode >= 97 && keyCode <= 122) {
            // Every such key builds a new non-tabbed MainScreen, and the press and release are
            // replayed on it so that form handles the key.
            MainScreen listForm = new MainScreen(false);
            listForm.show();
            listForm.keyPressed(keyCode);
            listForm.keyReleased(keyCode);
        } else {
            super.keyReleased(keyCode);
        }
    }

    private Button yellowPages;
    private Button whitePages;
    private Command exitCommand;
    private Command topAd;
    private Command middleAd;
    private Command bottomAd;
    private Command fontsCommand;
    private Command helpCommand;
    private Command updateCommand;
    private Command optionsCommand;
    ScrollingEntry topPanel;
    ScrollingEntry middlePanel;
    ScrollingEntry bottomPanel;
    private static HomeMenu instance;
}
