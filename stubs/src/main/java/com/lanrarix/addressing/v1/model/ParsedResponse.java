package com.lanrarix.addressing.v1.model;

/**
 * Stand-in for the addressing SDK that loads the plug-in. Only named in signatures.
 */
public class ParsedResponse {
}
