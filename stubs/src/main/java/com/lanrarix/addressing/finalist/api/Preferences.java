package com.lanrarix.addressing.finalist.api;

/**
 * Stand-in for the Finalist engine, which cannot be had here.
 */
public interface Preferences {

    /**
     * 1 when not set.
     */
    int getMaxReturnedCandidates();

    /**
     * Null when not set: candidates keep the case of the data.
     */
    CandidateCase getCasing();

    boolean isReturnParsedInputAddress();

    /**
     * Any option by the name of its setter, without "set"; null when not set.
     */
    Object get(String option);
}
