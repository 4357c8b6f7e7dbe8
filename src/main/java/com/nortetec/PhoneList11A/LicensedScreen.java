package com.nortetec.PhoneList11A;

// shown only when the settings allow it
final class LicensedScreen
    extends unnamed.VirtualKeyboard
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
