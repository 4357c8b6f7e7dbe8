package com.nortetec.PhoneList11A;

import unnamed.Dialog;
import unnamed.DisplayManager;

final class RunAlert extends Dialog
{
    private Runnable action;

    RunAlert( Runnable action )
    {
        super( "Update" );
        this.action = action;
    }

    protected final void onShowCompleted()
    {
        // If the action throws, its message (possibly null) is reported, and dispose() still runs
        // afterwards.
        try
        {
           DisplayManager.getInstance().invokeAndBlock( action );
        }
        catch ( Exception e )
        {
            Dialog.show( "error", e.getMessage(), 3, "Ok", null );
        }
        dispose();
    }
}
