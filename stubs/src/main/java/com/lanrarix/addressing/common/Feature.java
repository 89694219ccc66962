package com.lanrarix.addressing.common;

/**
 * Stand-in for the addressing SDK that loads the plug-in.
 */
public interface Feature {
}
