package com.lanrarix.addressing.finalist.api;

/**
 * Stand-in for the Finalist engine, which cannot be had here.
 */
public enum CandidateCase {
    UPPER, LOWER, MIXED
}
