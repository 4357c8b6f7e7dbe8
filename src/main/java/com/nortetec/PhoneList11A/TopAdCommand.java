/*
 * Jumps the detail form to the listing shown in its top ad. A missing ad or negative entry id does
 * nothing. Otherwise the id is resolved to an index in the current results, and the form is
 * pointed at that index and re-rendered later through runLater.
 */
package com.nortetec.PhoneList11A;

final class TopAdCommand extends unnamed.Command
{
    private final DetailForm owner;
    
    TopAdCommand( DetailForm owner, String label )
    {
        super( label, 4 );
        this.owner = owner;
    }

    public final void actionPerformed( CommandEvent e )
    {
        int adIndex = owner.topAd == null ? -1 : owner.topAd.getEntryId();
        if ( adIndex < 0 )
        {
            return;
        }
        
        int currentIndex = PhoneList.getDatabase().resolveIndex( adIndex );
        if ( currentIndex < 0 || currentIndex >= PhoneList.getDatabase().getResultCount())
        {
            // not in the current results: reset the search and use the entry id
            PhoneList.getDatabase().applySearch( 0, 16, 0 );
            currentIndex = owner.topAd.getEntryId();
        }
        
        // setCurrentIndex also drops the cached listing, so the scheduled run() loads the listing
        // at the new index from the database.
        owner.setCurrentIndex( currentIndex );
        unnamed.DisplayManager.getInstance().runLater( owner );
    }
}
