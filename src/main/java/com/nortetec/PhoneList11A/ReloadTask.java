package com.nortetec.PhoneList11A;

/**
 * Posted by scheduleReload. It calls y_2 once when created and again when run.
 */
final class ReloadTask
 implements Runnable
{
    ReloadTask(unnamed.m list)
    {
        this.list = list;
        this.list.y_2();
    }

    public final void run() {
        this.list.y_2();
        this.list.b(this.list.w() + 1, this.list.x() + 1);
    }

    private unnamed.m list;
}
