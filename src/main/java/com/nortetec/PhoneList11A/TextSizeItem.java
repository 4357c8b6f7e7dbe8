package com.nortetec.PhoneList11A;

import unnamed.ae;

//Change the font size
final class TextSizeItem extends ae {
    //Referance to the Home Menue
    private final HomeMenu menu;

    //Create the command with the given label
    TextSizeItem(HomeMenu homeMenu, String string) {
        super(string, 75);
        this.menu = homeMenu;
    }

    //handle the action of picking the Text size
    public final void a(CommandEvent commandEvent) {
        // Display available font sizes.
        //ContactChooser allows choices to be presented to the current user
        ContactChooser contactChooser = new ContactChooser();
        contactChooser.title = "Help";
        // Item values 0-2 match the fontSize scale, and the current size starts marked.
        contactChooser.addItem(new ae("Large", 2), (PhoneList.fontSize == 2));
        contactChooser.addItem(new ae("Medium", 1), (PhoneList.fontSize == 1));
        contactChooser.addItem(new ae("Small", 0), (PhoneList.fontSize == 0));
        ae selectedItem = (ae) contactChooser.chooseItem();

        // Apply selected setting (if any).
        if (selectedItem != null) {
            int font = selectedItem.a();
            // The range check keeps applyFontSize's name lookups in bounds, and choosing the
            // current size skips reloading the fonts.
            if (font >= 0 && font <= 2 && font != PhoneList.fontSize) {
                PhoneList.applyFontSize(font);
            }
        }

        // Update display.
        menu.r_2();
        menu.o_2();
    }
}
