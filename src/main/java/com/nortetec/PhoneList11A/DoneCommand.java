package com.nortetec.PhoneList11A;

final class DoneCommand extends unnamed.Command
{
    private final DetailForm owner;
    
    DoneCommand( DetailForm owner, String label )
    {
        super( label, 0 );
        this.owner = owner;
    }

    public final void actionPerformed( CommandEvent e )
    {
        MainScreen main = MainScreen.getInstance();
        // The list selection follows whichever listing the form showed last, and it is set before
        // show runs.
        int index = owner.currentIndex;
        // An ad command may have reset the search, so the list first takes the database's results.
        main.list.syncModel();
        main.list.refresh();
        main.list.selectIndex( index );
        MainScreen.getInstance().show(); // display list
    }
}
