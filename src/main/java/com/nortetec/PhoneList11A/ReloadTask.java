package com.nortetec.PhoneList11A;

/**
 * Posted by scheduleReload. It calls requestFocus once when created and again when run.
 */
final class ReloadTask
 implements Runnable
{
    ReloadTask(unnamed.ComboBox list)
    {
        this.list = list;
        this.list.requestFocus();
    }

    public final void run() {
        this.list.requestFocus();
        this.list.pointerReleased(this.list.getAbsoluteX() + 1, this.list.getAbsoluteY() + 1);
    }

    private unnamed.ComboBox list;
}
