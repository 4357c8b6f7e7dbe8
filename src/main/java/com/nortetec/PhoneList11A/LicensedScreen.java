package com.nortetec.PhoneList11A;

// shown only when the settings allow it
final class LicensedScreen
    extends unnamed.ah
{
    public final void c_10()
    {
        // Otherwise the superclass c_10 is skipped entirely.
        if ( SettingsStore.isEnabled())
        {
            super.c_10();
        }
    }
}
