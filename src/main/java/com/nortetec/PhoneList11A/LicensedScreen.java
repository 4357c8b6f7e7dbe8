package com.nortetec.PhoneList11A;

import unnamed.VirtualKeyboard;

// shown only when the settings allow it
final class LicensedScreen
    extends VirtualKeyboard
{
    public final void show()
    {
        // Otherwise the superclass show is skipped entirely.
        if ( SettingsStore.isEnabled())
        {
            super.show();
        }
    }
}
