/*
 * Shows one listing from the database, chosen by currentIndex, in a scrolling list with an ad
 * entry above it and one below it. Callers change the listing with setCurrentIndex and then
 * schedule run() through runLater. run() loads the listing lazily and rebuilds the labels, showing
 * only the fields that are non-empty. Up and down keys page through the details and, at either
 * end, step to the previous or next result. The commands hand phone, map, email and web requests
 * to the platform, but only for flagged listings. run() relies on the labels, containers and
 * commands that initComponent builds first.
 */
package com.nortetec.PhoneList11A;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;

import unnamed.BorderLayout;
import unnamed.BoxLayout;
import unnamed.Command;
import unnamed.Dialog;
import unnamed.DisplayManager;
import unnamed.Form;
import unnamed.Label;
import unnamed.TextArea;

public final class DetailForm
    extends Form
    implements Runnable
{
    /**
     * Package-visible because the ad and done commands read or set it; it indexes the database's
     * current results.
     */
    int currentIndex;
    private Label headerItem, phoneItem, spouseItem,
                otherItem, emailItem, webItem;
    private TextArea addressItem, notesItem;
    private Command doneCommand, dialCommand,
        dialOtherCommand, emailCommand, webCommand, mapCommand,
        topAdCommand, bottomAdCommand;
    private PhoneDatabase database;
    /**
     * Null means the listing at currentIndex must be fetched on the next run().
     */
    private ContactRecord listing; // current listing 
    /**
     * Package-visible so the ad commands can read each ad's entry id.
     */
    ScrollingEntry topAd, bottomAd;
    private boolean initialized;
    ScrollContainer detailList;

    DetailForm()
    {
        database = PhoneList.getDatabase();
        f( false );
    }

    /**
     * Clearing listing forces run() to re-read from the database; nothing is redrawn until run()
     * is scheduled.
     */
    final void setCurrentIndex( int index )
    {
        currentIndex = index;
        listing = null;
    }

    protected final void initComponent()
    {
        // Guards against adding the ads, the list and the commands a second time if initComponent
        // runs again.
        if ( initialized )
        {
            return;
        }
        initialized = true;

        topAd = new ScrollingEntry( PhoneList.getDatabase().getNameIndex(), 2, this );
        bottomAd = new ScrollingEntry( PhoneList.getDatabase().getNameIndex(), 2, this );

        // Create the list interface.
        setLayout( new BorderLayout());
        // The BorderLayout places the top ad, the scrolling details and the bottom ad as North,
        // Center and South.
        addComponent( "North", topAd );
        detailList = new ScrollContainer( new BoxLayout( 2 ));
        addComponent( "Center", detailList );
        addComponent( "South", bottomAd );
        revalidate();

        headerItem = new Label();
        headerItem.getSelectedStyle().setFont( PhoneList.boldFont );

        phoneItem = new Label();
        spouseItem = new Label();
        otherItem = new Label();
        emailItem = new Label();
        webItem = new Label();


        // The address and notes use non-editable, non-focusable TextAreas styled as "Label" so
        // that multi-line text wraps while matching the other labels.
        addressItem = new TextArea(2, 2 );
        addressItem.setUIID( "Label" );
        addressItem.setEditable( false );
        addressItem.setFocusable( false );
        addressItem.k_2();

        notesItem = new TextArea(2, 2 );
        notesItem.setUIID( "Label" );
        notesItem.setEditable( false );
        notesItem.setFocusable( false );
        notesItem.k_2();
        doneCommand = new DoneCommand( this, "Done");
        this.addCommand( doneCommand );
        // Done also serves as the back and default command, so each of these paths returns to the
        // list.
        this.setBackCommand( doneCommand );

        this.setDefaultCommand( doneCommand );

        if ( bottomAd != null )
        {
            bottomAdCommand = new BottomAdCommand( this, "Bottom Ad...");
            this.addCommand( bottomAdCommand );
            // Each ad entry is given a reference to its own command.
            this.bottomAd.adLabel = bottomAdCommand;
        }

        if ( topAd != null )
        {
            topAdCommand = new TopAdCommand( this, "Top Ad...");
            this.addCommand( this.topAdCommand );
            this.topAd.adLabel = topAdCommand;
        }

        webCommand = new Command("Web", 6 );
        this.addCommand( webCommand );

        emailCommand = new Command("Email", 5 );
        this.addCommand( emailCommand );

        dialOtherCommand = new Command("Dial Other", 4 );
        this.addCommand( dialOtherCommand );

        mapCommand = new Command("Map", 2 );
        this.addCommand( mapCommand );

        dialCommand = new Command("Dial", 1 );
        this.addCommand( dialCommand );
    }

    protected final void deinitialize()
    {
    }

    public final void run()
    {
        // Retrieve ContactRecord
        if ( listing == null )
        {
            // The database is queried only after setCurrentIndex has cleared the cached listing,
            // so repeated runs for one index reuse the record.
            listing = database.getListing( currentIndex );
        }

        headerItem.h_3();
        // Clearing the list first means only fields that are non-empty for this listing are added
        // back below.
        detailList.removeAll();

        // bottomAd may have been given to removeComponent() on an earlier run, so it is added back before the
        // layout is built.
        if ( !contains( bottomAd ))
        {
            addComponent( "South", bottomAd );
        }

        // Set labels.
        String listingLabel = "";
        // The header joins phone, secondaryName and primaryName with spaces and skips empty parts.
        // For example, phone "555", an empty secondaryName, primaryName "Lee", an empty zip and
        // country "Q" give "555 Lee, Q". The country is appended here only when zip is empty,
        // because otherwise it appears on the spouse line.
        if ( listing.phone.length() > 0 )
        {
            listingLabel += listing.phone + " ";
        }
        if ( listing.secondaryName.length() > 0 )
        {
             listingLabel += listing.secondaryName + " ";
        }
        listingLabel += listing.primaryName;

        if ( listing.zip.length() == 0 &&
            listing.country.length() > 0 )
        {
             listingLabel = listingLabel.trim() + ", "
                 + listing.country;
        }
        headerItem.setText( listingLabel.trim());
        detailList.addComponent( headerItem );

        if ( listing.altPhone.length() > 0 )
        {
            // A kind of 3 labels the number "Home:"; any other kind labels it "Work:".
            String phoneLabel = listing.kind == 3
                ? "Home:  " : "Work:  ";
            phoneLabel += listing.altPhone;
            phoneItem.setText( phoneLabel );
            detailList.addComponent( phoneItem );
        }
        if ( listing.email.length() > 0 )
        {
            // The email field and the address share one text area. When street is empty, trim()
            // drops the trailing newline.
            String emailLabel = listing.email + "\n";
            if ( listing.street.length() > 0 )
            {
                emailLabel += listing.getAddress();
            }
            addressItem.setText( emailLabel.trim());
            detailList.addComponent( addressItem );
        }
        if ( listing.zip.length() > 0 )
        {
            String spouseLabel = "Spouse:  ";
            if ( listing.country.length() > 0 )
            {
                spouseLabel += listing.country + " ";
            }
            spouseLabel += listing.zip;
            spouseItem.setText( spouseLabel );
            detailList.addComponent( spouseItem );
        }
        if ( listing.category.length() > 0 )
        {
            // notes serves as the caption before category on this line.
            String otherLabel = listing.notes + ":  ";
            otherLabel += listing.category;
            otherItem.setText( otherLabel );
            detailList.addComponent( otherItem );
        }

        if ( listing.subcategory.length() > 0 )
        {
            String emailLabel = "Email:  " + listing.subcategory;
            emailItem.setText( emailLabel );
            detailList.addComponent( emailItem );
        }

        if ( listing.extra.length() > 0 )
        {
            String webLabel = "Web:  " + listing.extra;
            webItem.setText( webLabel );
            detailList.addComponent( webItem );
        }

        if ( listing.website.length() > 0 )
        {
            notesItem.setText ( listing.website );
            detailList.addComponent( notesItem );
        }

        // The top ad is always keyed by altPhone, and the bottom ad only when it stays on screen.
        topAd.setSearchText( listing.altPhone );
        // revalidate runs before the height check, so detailList's height reflects the new content
        // and the current layout.
        revalidate();
        // no room for the bottom ad when the details overflow
        if ( detailList.getPreferredHeight() > detailList.getHeight())
        {
            // After this removal the details get the bottom ad's space; the next run() adds the ad
            // back before laying out.
            removeComponent( bottomAd );
            revalidate();
        }
        else
        {
            bottomAd.setSearchText( listing.altPhone );
        }

        // This undoes the hiding done in keyReleased before a listing change.
        detailList.setVisible( true );
        detailList.repaint();
        headerItem.setHighlighted( true ); // draw header item highlighted
    }

    public final void keyReleased ( int keyCode )
    {
        int actionCode = DisplayManager.getInstance().getGameAction( keyCode );
        if ( actionCode == Canvas.DOWN )
        {
            // The view is at the end once the visible window reaches the content's bottom edge.
            boolean justToEnd = ( detailList.getScrollY() + detailList.getHeight() >= detailList.getContentSize().getHeight());
            if ( !justToEnd )
            {
                // scroll down by 90% of the visible height
                int windowStart = Math.min( 
                    detailList.getScrollY() + detailList.getHeight() * 9 / 10,
                    detailList.getContentSize().getHeight() - detailList.getHeight());
                detailList.setScrollY( windowStart );
             }
             else if ( currentIndex < database.getResultCount() - 1 )
             {
                // move to the next listing
                if ( detailList.getScrollY() != 0 )
                {
                    detailList.setVisible( false );
                    detailList.setScrollY( 0 );
                }
                // The list is hidden and reset to the top before switching, and run() shows it
                // again once the new listing is built.
                setCurrentIndex( currentIndex + 1 );
                DisplayManager.getInstance().runLater( this );
            }
        }
        else if ( actionCode == Canvas.UP )
        {
            boolean startOfPage = ( detailList.getScrollY() == 0 );
            if ( !startOfPage )
            {
                // Steps back by 90% of the height and clamps at 0. From scrollY 150 with height
                // 100 it goes to 60, then to 0.
                int windowStart = Math.max( 0,
                    detailList.getScrollY() - detailList.getHeight() * 9 / 10 );
                detailList.setScrollY( windowStart );
            }
            else
            {
                if ( currentIndex > 0 )
                {
                    // move to the previous listing
                    if ( detailList.getScrollY() != 0 )
                    {
                        detailList.setVisible( false );
                        detailList.setScrollY( 0 );
                    }
    
                    setCurrentIndex( currentIndex - 1 );
                    DisplayManager.getInstance().runLater( this );
                }
            }
        }
        // dialCommand
        else if ( actionCode == Canvas.FIRE )
        {
            // FIRE acts as the Dial command.
            actionCommand( dialCommand );
        }
        else
        {
            super.keyReleased( keyCode );
        }
    }

    protected final void actionCommand( Command command )
    {
        if ( command == dialCommand
            || command == dialOtherCommand )
        {
            boolean success = false;
            // Dial Other uses category and Dial uses altPhone, reduced to digits. An unflagged
            // listing gets a dialog and returns before any number is checked.
            String phoneNumber = ContactRecord.extractDigits(
                command == dialOtherCommand ? listing.category : listing.altPhone );
            if ( !listing.flagged )
            {
                Dialog.show( "Unregistered Listing",
                    "Dialing & other features are disabled for this listing" );
                return;
            }
            // Fewer than 10 digits counts as no number at all.
            if ( phoneNumber.length() >= 10 )
            {
                try
                {
                    // A true result means the platform needs the MIDlet to exit first, so it is
                    // destroyed. A ConnectionNotFoundException leaves success false and shows
                    // nothing.
                    success = PhoneList.getInstance().platformRequest( "tel:" + phoneNumber);
                }
                catch ( ConnectionNotFoundException ex )
                {
                }

                if ( success )
                {
                    PhoneList.getInstance().notifyDestroyed();
                }
            }
            else
            {
                Dialog.show( "No Number", "No number to dial!" );
            }
        }
        else if ( command == mapCommand )
        {
            boolean success = false;
            if ( !listing.flagged )
            {
                Dialog.show( "Unregistered Listing",
                    "Mapping & other features are disabled for this listing" );
                return;
            }
            // Mapping needs the email field, which is shown as the first line of the address
            // block.
            if ( listing.email.length() > 0 )
            {
                // The email field and getAddress are joined with a comma, URL-encoded and placed
                // in the q parameter of a maps query URL.
                String address = listing.email + ", "
                    + listing.getAddress();
                address = PhoneList.urlEncode( address );
                address = "http://maps.google.com/m/?q="
                    + address + "&action=LOCN&site=maps";
                try
                {
                    success = PhoneList.getInstance().platformRequest( address );
                }
                catch ( ConnectionNotFoundException ex )
                {
                }
                if ( success )
                {
                    PhoneList.getInstance().notifyDestroyed();
                }
            }
            else
            {
                Dialog.show( "No Address", "No address to map!" );
           }
        }
        else if ( command == emailCommand )
        {
            boolean success = false;
            if ( !listing.flagged )
            {
                Dialog.show( "Unregistered Listing",
                    "Emailing & other features are disabled for this listing" );
                return;
            }
            // Email uses subcategory, the same value shown on the "Email:" line.
            if ( listing.subcategory.length() > 0 )
            {
                try
                {
                    success = PhoneList.getInstance().platformRequest( "mailto:"
                        + listing.subcategory );
                }
                catch ( ConnectionNotFoundException ex )
                {
                }

                if ( success )
                {
                    PhoneList.getInstance().notifyDestroyed();
                }
            }
            else
            {
                Dialog.show( "No Email Address", "No email address!" );
            }
        }
        else if ( command == webCommand )
        {
            boolean success = false;
            if ( !listing.flagged )
            {
                Dialog.show( "Unregistered Listing",
                    "Browsing & other features are disabled for this listing" );
                return;
            }
            if ( listing.extra.length() > 0 )
            {
                try
                {
                    success = PhoneList.getInstance().platformRequest( "http://"
                        + listing.extra );
                }
                catch ( ConnectionNotFoundException ex )
                {
                }
                if ( success )
                {
                    PhoneList.getInstance().notifyDestroyed();
                }
            }
            else
            {
                Dialog.show( "No Web Address", "No web address!" );
            }
        }
        else if ( command == topAdCommand )
        {
            // The top ad's entry id is resolved against the current results. An id that is not
            // among them falls back to the first result, and the search is not reset.
            int listingIndex = database.resolveIndex(
                topAd.getEntryId());
            if ( listingIndex < 0
                || listingIndex >= database.getResultCount())
            {
                listingIndex = 0;
            }

            setCurrentIndex( listingIndex );
            // Scrolling to the top before run() makes the new listing start from its header.
            detailList.setScrollY( 0 );
            DisplayManager.getInstance().runLater( this );
        }
        else if ( command == bottomAdCommand )
        {
            // The same as the top ad branch, but it uses the bottom ad's entry id.
            int listingIndex = database.resolveIndex(
                bottomAd.getEntryId());
            if ( listingIndex < 0
                || listingIndex >= database.getResultCount())
            {
                listingIndex = 0;
            }

            this.setCurrentIndex( listingIndex );
            detailList.setScrollY( 0 );
            DisplayManager.getInstance().runLater( this );
        }
    }
}
