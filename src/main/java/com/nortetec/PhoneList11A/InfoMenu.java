package com.nortetec.PhoneList11A;

import unnamed.AxisLayout;
import unnamed.DialogScreen;
import unnamed.MenuCommand;
import unnamed.TextBlock;
import unnamed.TextLabel;

final class InfoMenu {
    private static String instructionsTitle;
    private static String statisticsTitle;
    private static String noticeTitle;
    private static String disclaimerTitle;
    private static String expirationTitle;
    private static String aboutTitle;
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

    static void showInfoMenu() {
        ContactChooser chooser = new ContactChooser();
        chooser.title = "Help";
        chooser.addItem(new MenuCommand(instructionsTitle, helpId), true);
        chooser.addItem(new MenuCommand(statisticsTitle, statisticsId), false);
        chooser.addItem(new MenuCommand(noticeTitle, noticeId), false);
        chooser.addItem(new MenuCommand(disclaimerTitle, disclaimerId), false);
        chooser.addItem(new MenuCommand(expirationTitle, expirationId), false);
        chooser.addItem(new MenuCommand(aboutTitle, aboutId), false);
        MenuCommand element = (MenuCommand) chooser.chooseItem();
        if (element != null) {
            int id = element.getId();
            if (id == helpId) {
                String helpText = "Just scroll to the contact you are looking for by using the up-down buttons.\n"
                        + "Alternatively, you can scroll to a specified contact by using the Lookup field.\n"
                        + "This is done by entering either the first few letters of the last name, or you enter the first letter of the first name and then the first few letters of the last name. You can choose the category from the Menu. You can also change the Sort order from the Menu." ;
                DialogScreen helpScreen = new DialogScreen(instructionsTitle);
                helpScreen.setScrollable(false);
                TextBlock tIntructions = new TextBlock(2, 512);
                tIntructions.setEditable(false);
                tIntructions.setFocusable(true);
                tIntructions.setStyleName("Label");
                tIntructions.applyStyle();
                tIntructions.setText(helpText);
                helpScreen.addComponent(tIntructions);
                helpScreen.addCommand(new MenuCommand("OK"));
                helpScreen.show(0, 0, 0);
            }
            else if (id == statisticsId) {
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

                row = new ScrollContainer("Total records:", Integer.toString(database.getSortKey(1)), true);
                stats.addComponent(row);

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
                DialogScreen.showAlert(noticeTitle, PhoneList.getDatabase().getTitle(), "OK");
            } else if(id == expirationId) {
                TrialChecker.checkTrial();
            }
            else if (id == disclaimerId) {
                DialogScreen.showAlert(disclaimerTitle, "Example Software LLC takes no responsiblity whatsoever on this program and its data.\n" +
                                       "Use at your own risk!", "Agree");
            } 
            else if (id == aboutId) {
                PhoneDatabase database = PhoneList.getDatabase();
                DialogScreen aboutScreen = new DialogScreen("About " + PhoneList.getAppName() + "...");
                aboutScreen.setLayout(new AxisLayout(2));
                TextLabel title = new TextLabel(PhoneList.getAppName());
                title.getStyle();
                title.getStyle().setFont(PhoneList.boldFont);
                aboutScreen.addComponent(title);
                StringBuffer buffer = new StringBuffer();
                buffer.append("Application version " + PhoneList.getInstance().getAppProperty("MIDlet-Version") + '\n');
                buffer.append("Database version " + database.getAuthor() + "\n");
                buffer.append("(" + database.getDatabaseName() + ")");
                TextBlock status = new TextBlock(buffer.toString(), 2, 80);
                status.applyStyle();
                status.setFocusable(false);
                status.setStyleName("Label");
                aboutScreen.addComponent(status);
                buffer.setLength(0);
                buffer.append("Freeware\nSee Notice screen for important copyright information");
                TextBlock status2 = new TextBlock(buffer.toString(), 2, 80);
                status2.applyStyle();
                status2.setStyleName("Label");
                status2.setFocusable(false);
                aboutScreen.addComponent(status2);
                buffer.setLength(0);
                buffer.append(PhoneList.getInstance().getAppProperty("MIDlet-Vendor") +
                        "\nCopyright \u00a9 " + "2011");
                TextBlock status3 = new TextBlock(buffer.toString(), 2, 80);
                status3.applyStyle();
                status3.setStyleName("Label");
                status3.setFocusable(false);
                aboutScreen.addComponent(status3);
                TextBlock status4 = new TextBlock("Website: http://www.listsite.example", 2, 80);
                status4.applyStyle();
                status4.setStyleName("Label");
                status4.setFocusable(false);
                aboutScreen.addComponent(status4);
                aboutScreen.addCommand(new MenuCommand("OK"));
                aboutScreen.show(0, 0, 0);
            }
        }
    }
}
