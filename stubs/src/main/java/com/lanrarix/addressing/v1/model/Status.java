package com.lanrarix.addressing.v1.model;

/**
 * Stand-in for the addressing SDK that loads the plug-in.
 */
public enum Status {
    OK, ZERO_RESULTS, INVALID_REQUEST, INVALID_CONFIGURATION, UNKNOWN_ERROR
}
