package com.nortetec.PhoneList11A;

import unnamed.ay;
import unnamed.bb;
import unnamed.bi;
import unnamed.bl;
import unnamed.bo;

public final class HomeMenu extends bi
{
    HomeMenu()
    {
        instance = this;
        this.a(new bo());
        // All three panels share one RecordSet built from the database's set. Top has no
        // neighbours, middle links to top, and bottom links to both. Only bottom scrolls and
        // drives the timer.
        RecordSet source = new RecordSet(PhoneList.getDatabase().getNameIndex());
        this.topPanel = new ScrollingEntry(source, this, null, null, false);
        this.middlePanel = new ScrollingEntry(source, this, this.topPanel, null, false);
        this.bottomPanel = new ScrollingEntry(source, this, this.topPanel, this.middlePanel, true);
        this.a("North", this.topPanel);
        unnamed.c buttonContainer = new unnamed.c(new bb(2));
        unnamed.c bottomPanels = new unnamed.c(new bb(2));
        bottomPanels.a_17(this.middlePanel);
        bottomPanels.a_17(this.bottomPanel);
        this.a("South", bottomPanels);
        this.a("Center", buttonContainer);
        // Seeds the whole chain. setText recurses through middle and top, so all three pick
        // distinct entries.
        this.bottomPanel.setText(null);
        unnamed.aa font = PhoneList.largeBoldFont;
        // Must run before buttonContainer.v() is read below.
        this.o_2();
        // Buttons take a quarter of the space, clamped between one and two text lines
        int available = buttonContainer.v();
        int buttonHeight = Math.max(Math.min(available / 4, font.a_3() << 1), font.a_3());
        // With available 200 and font height 20, buttonHeight=min(50,40)=40 and
        // spacerHeight=(200-80)/8=15. The spacer is never below 1.
        int spacerHeight = Math.max(1, (available - buttonHeight - buttonHeight) / 8);
        bl spacer = new bl();
        spacer.k(spacerHeight);
        buttonContainer.a_17(spacer);
        this.yellowPages = new ay("Yellow Pages");
        this.yellowPages.d(4);
        this.yellowPages.k(buttonHeight);
        // Three style states are set per button. The last one swaps the foreground and background
        // colours.
        unnamed.af info = this.yellowPages.c_5();
        info.a(0xFFFF00);
        info.c(0x0000FF);
        info.a(font);
        info.b(1, 1, 10, 10);
        info.a(9, 9, 3, 3);
        info.a(unnamed.ax.a(3, this.a_11().a_2()));
        info = this.yellowPages.d_5();
        info.a(0xFFFF00);
        info.c(0x0000FF);
        info.a(font);
        info.b(1, 1, 10, 10);
        info.a(9, 9, 3, 3);
        info.a(unnamed.ax.a(3, 0x0000FF));
        info = this.yellowPages.b_2();
        info.a(0x0000FF);
        info.c(0xFFFF00);
        info.a(font);
        info.b(1, 1, 10, 10);
        info.a(9, 9, 3, 3);
        info.a(unnamed.ax.a(3, 0x0000FF));
        this.yellowPages.a(new StartListListener());
        buttonContainer.a_17(this.yellowPages);
        bl spacer2 = new bl();
        spacer2.k(spacerHeight);
        buttonContainer.a_17(spacer2);
        this.whitePages = new ay("White Pages");
        this.whitePages.d(4);
        this.whitePages.k(buttonHeight);
        info = this.whitePages.c_5();
        info.a(0xFFFFFF);
        info.c(0x0000FF);
        info.a(font);
        info.b(1, 1, 10, 10);
        info.a(9, 9, 3, 3);
        info.a(unnamed.ax.a(3, this.a_11().a_2()));
        info = this.whitePages.d_5();
        info.a(0xFFFFFF);
        info.c(0x0000FF);
        info.a(font);
        info.b(1, 1, 10, 10);
        info.a(9, 9, 3, 3);
        info.a(unnamed.ax.a(3, 0x0000FF));
        info = this.whitePages.b_2();
        info.a(0x0000FF);
        info.c(0xFFFFFF);
        info.a(font);
        info.b(1, 1, 10, 10);
        info.a(9, 9, 3, 3);
        info.a(unnamed.ax.a(3, 0x0000FF));
        this.whitePages.a(new StartListInverseListener());
        buttonContainer.a_17(this.whitePages);
        this.exitCommand = new unnamed.ae("Exit", 0);
        this.g(this.exitCommand);
        this.helpCommand = new HelpCommand("Help...");
        this.g(this.helpCommand);
        this.updateCommand = new CheckUpdateCommand("Check for Updates...");
        this.g(this.updateCommand);
        this.optionsCommand = new KeyboardCommand("Options...");
        this.g(this.optionsCommand);
        this.fontsCommand = new TextSizeItem(this, "Fonts...");
        this.g(this.fontsCommand);
        if (this.bottomPanel != null) {
            this.g(this.bottomAd = new FilterCommand(this, "Bottom Ad..."));
            this.bottomPanel.adLabel = this.bottomAd;
        }
        if (this.middlePanel != null) {
            this.g(this.middleAd = new GoToIndexCommand(this, "Middle Ad..."));
            this.middlePanel.adLabel = this.middleAd;
        }
        if (this.topPanel != null) {
            this.g(this.topAd = new MoveCommand(this, "Top Ad..."));
            this.topPanel.adLabel = this.topAd;
        }
    }

    @Override
protected final void a(unnamed.ae command) {
        if (command == this.exitCommand) {
            PhoneList.getInstance().notifyDestroyed();
        }
    }

    public static HomeMenu getInstance() {
        return instance;
    }

    @Override
public final void b(int keyCode) {
        // ASCII digits and letters open a fresh untabbed list and forward the key, so the search
        // begins with the typed character.
        if (keyCode >= 48 && keyCode <= 57 || keyCode >= 65 && keyCode <= 90 || keyCode >= 97 && keyCode <= 122) {
            MainScreen listForm = new MainScreen(false);
            listForm.c_10();
            listForm.a_15(keyCode);
            listForm.b(keyCode);
        } else {
            super.b(keyCode);
        }
    }

    private ay yellowPages;
    private ay whitePages;
    private unnamed.ae exitCommand;
    private unnamed.ae topAd;
    private unnamed.ae middleAd;
    private unnamed.ae bottomAd;
    private unnamed.ae fontsCommand;
    private unnamed.ae helpCommand;
    private unnamed.ae updateCommand;
    private unnamed.ae optionsCommand;
    ScrollingEntry topPanel;
    ScrollingEntry middlePanel;
    ScrollingEntry bottomPanel;
    private static HomeMenu instance;
}
