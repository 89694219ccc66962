package com.lanrarix.addressing.finalist.api;

/**
 * Stand-in for the Finalist engine, which cannot be had here.
 */
public class FinalistException extends Exception {

    public FinalistException(String message) {
        super(message);
    }
}
