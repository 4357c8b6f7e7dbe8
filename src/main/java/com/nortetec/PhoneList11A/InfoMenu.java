/*
 * Builds and runs the Help chooser. It offers six commands with fixed ids, and the chosen id
 * selects one dialog to build and show. The choices lead to instructions text, a table of database
 * counts, the database title as a notice, a disclaimer alert, the trial check, or an about screen
 * built from application properties and database details. All state is static and set once in the
 * static initializer, so showInfoMenu needs no setup and can be called repeatedly.
 */
package com.nortetec.PhoneList11A;

import unnamed.AxisLayout;
import unnamed.DialogScreen;
import unnamed.MenuCommand;
import unnamed.TextBlock;
import unnamed.TextLabel;

final class InfoMenu {
    /**
     * These titles label the chooser items, and most of them are also reused as the title of the
     * matching dialog or alert.
     */
    private static String instructionsTitle;
    private static String statisticsTitle;
    private static String noticeTitle;
    private static String disclaimerTitle;
    private static String expirationTitle;
    private static String aboutTitle;
    /**
     * Each chooser command is given one of these ids. showInfoMenu compares the chosen command's
     * getId against them, so every id must be distinct.
     */
    private static int helpId;
    private static int statisticsId;
    private static int noticeId;
    private static int disclaimerId;
    private static int expirationId;
    private static int aboutId;

    static {
        instructionsTitle = "Instructions";
        statisticsTitle = "Statistics";
        noticeTitle = "Notice";
        disclaimerTitle = "Disclaimer";
        expirationTitle = "Expiration";
        aboutTitle = "About";
        helpId = 1;
        statisticsId = 2;
        noticeId = 3;
        disclaimerId = 4;
        expirationId = 5;
        aboutId = 6;
    }

    /**
     * Builds a new chooser on each call, takes the selected command and branches on its id to show
     * the matching screen.
     */
    static void showInfoMenu() {
        ContactChooser chooser = new ContactChooser();
        chooser.title = "Help";
        chooser.addItem(new MenuCommand(instructionsTitle, helpId), true);
        chooser.addItem(new MenuCommand(statisticsTitle, statisticsId), false);
        chooser.addItem(new MenuCommand(noticeTitle, noticeId), false);
        chooser.addItem(new MenuCommand(disclaimerTitle, disclaimerId), false);
        chooser.addItem(new MenuCommand(expirationTitle, expirationId), false);
        chooser.addItem(new MenuCommand(aboutTitle, aboutId), false);
        // A null result means nothing was chosen, and the method then ends without showing any
        // dialog.
        MenuCommand element = (MenuCommand) chooser.chooseItem();
        if (element != null) {
            int id = element.getId();
            // The ids are checked in a fixed chain. An id that matches none of the six falls
            // through and shows nothing.
            if (id == helpId) {
                String helpText = "Just scroll to the contact you are looking for by using the up-down buttons.\n"
                        + "Alternatively, you can scroll to a specified contact by using the Lookup field.\n"
                        + "This is done by entering either the first few letters of the last name, or you enter the first letter of the first name and then the first few letters of the last name. You can choose the category from the Menu. You can also change the Sort order from the Menu." ;
                // The instructions dialog holds one non-editable text block that can still take
                // focus, styled as a label, with a single OK command.
                DialogScreen helpScreen = new DialogScreen(instructionsTitle);
                helpScreen.setScrollable(false);
                TextBlock instructions = new TextBlock(2, 512);
                instructions.setEditable(false);
                instructions.setFocusable(true);
                instructions.setStyleName("Label");
                instructions.applyStyle();
                instructions.setText(helpText);
                helpScreen.addComponent(instructions);
                helpScreen.addCommand(new MenuCommand("OK"));
                helpScreen.show(0, 0, 0);
            }
            else if (id == statisticsId) {
                // Each statistics row pairs a label with the count that getSortKey returns for a
                // fixed selector. The selector numbers must stay matched to their labels.
                PhoneDatabase database = PhoneList.getDatabase();
                DialogScreen stats = new DialogScreen(statisticsTitle);
                stats.setLayout(new AxisLayout(2));
                ScrollContainer row;

                row = new ScrollContainer("Residential records:", Integer.toString(database.getSortKey(5)), false);
                stats.addComponent(row);

                row = new ScrollContainer("Commercial records:", Integer.toString(database.getSortKey(3)), false);
                stats.addComponent(row);

                row = new ScrollContainer("Mosdos records:", Integer.toString(database.getSortKey(4)), false);
                stats.addComponent(row);

                row = new ScrollContainer("Shuls records:", Integer.toString(database.getSortKey(6)), false);
                stats.addComponent(row);

                // Only the total row passes true as the third ScrollContainer argument. This sets
                // it apart from the category rows above it.
                row = new ScrollContainer("Total records:", Integer.toString(database.getSortKey(1)), true);
                stats.addComponent(row);

                // An empty label with a preferred height of 6 separates the record counts from the
                // unique-name counts.
                TextLabel blank = new TextLabel();
                blank.setPreferredHeight(6);
                stats.addComponent(blank);

                row = new ScrollContainer("Unique Last Names:", Integer.toString(database.getSortKey(18)), false);
                stats.addComponent(row);

                row = new ScrollContainer("Unique First Names:", Integer.toString(database.getSortKey(19)), false);
                stats.addComponent(row);

                row = new ScrollContainer("Unique Spouse Names:", Integer.toString(database.getSortKey(20)), false);
                stats.addComponent(row);

                row = new ScrollContainer("Unique Street Names:", Integer.toString(database.getSortKey(21)), false);
                stats.addComponent(row);

                stats.addCommand(new MenuCommand("OK"));
                stats.show(0, 0, 0);
            }
            else if (id == noticeId) {
                // The notice text is the database title itself, shown in an alert with an OK
                // button.
                DialogScreen.showAlert(noticeTitle, PhoneList.getDatabase().getTitle(), "OK");
            } else if(id == expirationId) {
                // The expiration choice builds no dialog here; it is handled entirely by
                // TrialChecker.checkTrial.
                TrialChecker.checkTrial();
            }
            else if (id == disclaimerId) {
                DialogScreen.showAlert(disclaimerTitle, "Example Software LLC takes no responsiblity whatsoever on this program and its data.\n" +
                                       "Use at your own risk!", "Agree");
            } 
            else if (id == aboutId) {
                PhoneDatabase database = PhoneList.getDatabase();
                // The application name is used in both the dialog title ("About <name>...") and
                // the bold heading label.
                DialogScreen aboutScreen = new DialogScreen("About " + PhoneList.getAppName() + "...");
                aboutScreen.setLayout(new AxisLayout(2));
                TextLabel title = new TextLabel(PhoneList.getAppName());
                title.getStyle().setFont(PhoneList.boldFont);
                aboutScreen.addComponent(title);
                StringBuffer buffer = new StringBuffer();
                // The version and vendor lines come from MIDlet application properties, so they
                // follow the application descriptor rather than the code.
                buffer.append("Application version " + PhoneList.getInstance().getAppProperty("MIDlet-Version") + '\n');
                // The "Database version" line shows getAuthor. The next line wraps getDatabaseName
                // in parentheses, so a name X prints as "(X)".
                buffer.append("Database version " + database.getAuthor() + "\n");
                buffer.append("(" + database.getDatabaseName() + ")");
                TextBlock versionText = new TextBlock(buffer.toString(), 2, 80);
                versionText.applyStyle();
                // Unlike the instructions block, every text block on the about screen is set not
                // focusable.
                versionText.setFocusable(false);
                versionText.setStyleName("Label");
                aboutScreen.addComponent(versionText);
                // The one StringBuffer is cleared with setLength(0) before each new block, so each
                // TextBlock gets only its own text.
                buffer.setLength(0);
                buffer.append("Freeware\nSee Notice screen for important copyright information");
                TextBlock freewareText = new TextBlock(buffer.toString(), 2, 80);
                freewareText.applyStyle();
                freewareText.setStyleName("Label");
                freewareText.setFocusable(false);
                aboutScreen.addComponent(freewareText);
                buffer.setLength(0);
                buffer.append(PhoneList.getInstance().getAppProperty("MIDlet-Vendor") +
                        "\nCopyright \u00a9 " + PhoneList.applicationYear);
                TextBlock copyrightText = new TextBlock(buffer.toString(), 2, 80);
                copyrightText.applyStyle();
                copyrightText.setStyleName("Label");
                copyrightText.setFocusable(false);
                aboutScreen.addComponent(copyrightText);
                TextBlock websiteText = new TextBlock("Website: http://www.listsite.example", 2, 80);
                websiteText.applyStyle();
                websiteText.setStyleName("Label");
                websiteText.setFocusable(false);
                aboutScreen.addComponent(websiteText);
                aboutScreen.addCommand(new MenuCommand("OK"));
                aboutScreen.show(0, 0, 0);
            }
        }
    }
}
