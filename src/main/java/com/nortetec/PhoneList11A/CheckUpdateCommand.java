/*
 * Asks whether to check online for updates, then runs an UpdateChecker through its status display.
 * When that first check succeeds, the command keeps asking for an email address until a valid one
 * is entered or the dialog is canceled. A valid address is lowercased, saved as the user name and
 * handed to the checker for a second run. A successful second run opens the checker's download
 * path through the platform and exits if the platform requires it.
 */
package com.nortetec.PhoneList11A;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.Command;
import unnamed.Container;
import unnamed.Dialog;
import unnamed.TextArea;
import unnamed.TextField;

/**
 * Both checker runs are made from here: one without an email, then one with the email entered
 * below. A nonzero status after either run ends the command with the checker's own title, message
 * and alert type.
 */
final class CheckUpdateCommand extends Command
{
    CheckUpdateCommand( String label )
    {
        super( label, 0x4e );
    }

    public final void actionPerformed( CommandEvent e )
    {
        UpdateChecker checker = new UpdateChecker();
        // Only a true result from this confirmation goes online; otherwise the command does
        // nothing more.
        if ( Dialog.show( "Update", "Would you like to go online and check for Updates?",
                2, "Yes", "Cancel" ))
        {
            // The checker's status, title, message and alert type are read only after this call.
            checker.statusDisplay.show( "Center", true );
            if ( checker.status != 0 )
            {    
                Dialog.show( checker.title, checker.message, checker.alertType,
                                                        "Ok", null);
            }
            else
            {
                String title = "Update Available";
                String message = checker.message;
                String input = null;    // email entered by the user
                // The address field starts with the stored user name, and later with whatever the
                // user last typed.
                String email = SettingsStore.getUserName();
                // Each pass builds a fresh form with a read-only message and an email field. The
                // loop ends on Cancel, on null text or on a valid address; an invalid address
                // shows an error and repeats.
                while ( true )
                {
                    Container form = new Container();
                    TextArea messageArea = new ReadOnlyField( message );
                    messageArea.h_3();
                    messageArea.k_2();
                    messageArea.setEditable( false );
                    messageArea.h( false );
                    form.addComponent( messageArea );
                    TextField field = new TextField( email );
                    field.setConstraint( javax.microedition.lcdui.TextField.EMAILADDR );
                    field.E();
                    form.addComponent( field );
                    Command[] commands = { new Command( "Cancel"),
                                new Command( "Ok") };
                    Command choice = Dialog.show( title, form, commands, 0 );
                    // commands[1] is the "Ok" command, so any other choice, including "Cancel",
                    // counts as canceling.
                    if ( choice == commands[ 1 ])
                    {
                        String line = field.getText();
                        // Null text leaves input null, so the second check below is skipped.
                        if ( line == null )
                        {
                            break;
                        }
                        line = line.toLowerCase();
                        // Keeping the lowercased text in email means a rejected address reappears
                        // in the field on the next pass.
                        email = line;
                        if ( isValidEmailAddress( line ))
                        {
                            input = line;
                            SettingsStore.setUserName( input );
                            break;
                        }
                        Dialog.show( "Invalid Email",
                            "Please enter a valid Email Address!", 3, "Ok", null );
                    }
                    else    // canceled out
                    {
                        input = null;
                        break;
                    }
                }
                
                // input is null after a cancel, which skips the second check entirely.
                checker.email = input;
                if ( checker.email != null )
                {
                    checker.statusDisplay.show( "Center", true );    // check again with the email
                    if ( checker.status != 0 )
                    {    
                        Dialog.show( checker.title, checker.message, checker.alertType, "Ok", null );
                    }
                    else
                    {
                        // An empty download path after a successful check is reported only as a
                        // generic error.
                        if ( checker.downloadPath.length() == 0 )
                        {
                            Dialog.show( "Error", "An error has occured", 3, "Ok", null );
                        }
                        else
                        {
                            boolean mustExit = false;
                            try 
                            {
                                // MIDP platformRequest returns true when the MIDlet must exit
                                // before the request can be served. A ConnectionNotFoundException
                                // is swallowed and leaves mustExit false, so nothing is shown.
                                mustExit = PhoneList.getInstance().platformRequest( checker.downloadPath );
                            }
                            catch ( ConnectionNotFoundException ex )
                            {
                            }
                            if ( mustExit )
                            {
                                PhoneList.getInstance().notifyDestroyed();
                            }
                        }
                    }
                }
            }
        }
    }

    // non-empty printable ASCII with an '@' and a '.', each followed
    // by an alphanumeric character, and starting with one
    private static boolean isValidEmailAddress( String address )
    {
        int length = address.length();
        if ( length == 0 )
        {
            return false;
        }
        if ( !HttpPoster.isAlphanumeric( address.charAt( 0 )))
        {
            return false;
        }
        int at = address.indexOf( '@' );
        if ( at < 0 || at == length - 1 )
        {
            return false;
        }
        if ( !HttpPoster.isAlphanumeric( address.charAt( at + 1 )))
        {
            return false;
        }
        int dot = address.lastIndexOf( '.' );
        if ( dot < 0 || dot == length - 1 )
        {
            return false;
        }
        if ( !HttpPoster.isAlphanumeric( address.charAt( dot + 1 )))
        {
            return false;
        }
        // The range scan runs last, so any character outside the accepted range rejects an address
        // that passed the structural checks.
        for ( int i = 0; i < length; i++ )
        {
            if ( address.charAt( i ) < ' ' || address.charAt( i ) > '\u007f' )
            {
                return false;
            }
        }
        return true;
    }
}
