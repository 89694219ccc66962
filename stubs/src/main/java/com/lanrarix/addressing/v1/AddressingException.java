package com.lanrarix.addressing.v1;

import com.lanrarix.addressing.v1.model.Status;

/**
 * Stand-in for the addressing SDK that loads the plug-in.
 */
public class AddressingException extends Exception {

    private final Status status;

    public AddressingException(Status status, String message) {
        this(status, message, null);
    }

    public AddressingException(Status status, String message, Throwable cause) {
        super(message, cause);
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
