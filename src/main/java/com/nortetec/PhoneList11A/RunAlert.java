package com.nortetec.PhoneList11A;

import unnamed.bp;

final class RunAlert extends bp
{
    private Runnable action;

    RunAlert( Runnable action )
    {
        super( "Update" );
        this.action = action;
    }

    protected final void e_6()
    {
        // If the action throws, its message (possibly null) is reported, and G() still runs
        // afterwards.
        try
        {
           unnamed.h.a().b( action );
        }
        catch ( Exception e )
        {
            bp.a( "error", e.getMessage(), 3, "Ok", null );
        }
        G();
    }
}
