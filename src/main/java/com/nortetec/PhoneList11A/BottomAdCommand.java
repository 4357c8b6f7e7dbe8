/*
 * Jumps the detail form to the listing shown in its bottom ad. A missing ad or negative entry id
 * does nothing. Otherwise the id is resolved to an index in the current results, and the form is
 * pointed at that index and re-rendered later through runLater.
 */
package com.nortetec.PhoneList11A;

final class BottomAdCommand extends unnamed.Command
{
    private final DetailForm owner;
    
    BottomAdCommand( DetailForm owner, String label )
    {
        super( label, 5 );
        this.owner = owner;
    }

    public final void actionPerformed( CommandEvent e )
    {
        int adIndex = owner.bottomAd == null ? -1 : owner.bottomAd.getEntryId();
        if ( adIndex < 0 )
        {
            return;
        }
        
        int currentIndex = PhoneList.getDatabase().resolveIndex( adIndex );
        if ( currentIndex < 0 || currentIndex >= PhoneList.getDatabase().getResultCount())
        {
            // not in the current results: reset the search and use the entry id
            PhoneList.getDatabase().applySearch( 0, 16, 0 );
            currentIndex = owner.bottomAd.getEntryId();
        }
        
        // setCurrentIndex also drops the cached listing, so the scheduled run() loads the listing
        // at the new index from the database.
        owner.setCurrentIndex( currentIndex );
        unnamed.DisplayManager.getInstance().runLater( owner );
    }
}
