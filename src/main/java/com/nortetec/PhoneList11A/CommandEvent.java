/*
 * Wraps one payload object for a command action, together with a consumed flag that starts false
 * and that only consume can set.
 */
package com.nortetec.PhoneList11A;

import unnamed.MenuCommand;

public final class CommandEvent {
    private Object payload;
    private boolean consumed;

    public CommandEvent() {
    }

    public CommandEvent(MenuCommand command) {
        this.payload = command;
    }

    public CommandEvent(Object value) {
        this.payload = value;
    }

    /**
     * The index argument is not kept; only the value becomes the payload. The char constructor
     * below behaves the same way with its key.
     */
    public CommandEvent(Object value, byte index) {
        this.payload = value;
    }

    public CommandEvent(Object value, char key) {
        this.payload = value;
    }

    public final Object getPayload() {
        return this.payload;
    }

    public final void consume() {
        this.consumed = true;
    }

    public final boolean isConsumed() {
        return this.consumed;
    }
}
