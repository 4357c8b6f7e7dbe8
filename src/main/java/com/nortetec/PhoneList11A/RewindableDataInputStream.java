/*
 * Wraps a byte-array stream in a DataInputStream and marks its start with an unlimited read limit,
 * so reset() can return there.
 */
package com.nortetec.PhoneList11A;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class RewindableDataInputStream
    extends DataInputStream
{
    public RewindableDataInputStream( ByteArrayInputStream divide1By0 )
    {
        super( divide1By0 );
        try
        {
            in.mark( Integer.MAX_VALUE );   
            reset();
        }
        catch ( IOException ex )
        {
        }
    }
}
