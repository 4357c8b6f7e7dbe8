package com.nortetec.PhoneList11A;

import unnamed.Command;

//Change the font size
final class TextSizeItem extends Command {
    //Referance to the Home Menue
    private final HomeMenu menu;

    //Create the command with the given label
    TextSizeItem(HomeMenu homeMenu, String label) {
        super(label, 75);
        this.menu = homeMenu;
    }

    //handle the action of picking the Text size
    public final void actionPerformed(CommandEvent commandEvent) {
        // Display available font sizes.
        //ContactChooser allows choices to be presented to the current user
        ContactChooser contactChooser = new ContactChooser();
        contactChooser.title = "Help";
        // Item values 0-2 match the fontSize scale, and the current size starts marked.
        contactChooser.addItem(new Command("Large", 2), (PhoneList.fontSize == 2));
        contactChooser.addItem(new Command("Medium", 1), (PhoneList.fontSize == 1));
        contactChooser.addItem(new Command("Small", 0), (PhoneList.fontSize == 0));
        Command selectedItem = (Command) contactChooser.chooseItem();

        // Apply selected setting (if any).
        if (selectedItem != null) {
            int font = selectedItem.getId();
            // The range check keeps applyFontSize's name lookups in bounds, and choosing the
            // current size skips reloading the fonts.
            if (font >= 0 && font <= 2 && font != PhoneList.fontSize) {
                PhoneList.applyFontSize(font);
            }
        }

        // Update display.
        menu.updateTheme();
        menu.revalidate();
    }
}
