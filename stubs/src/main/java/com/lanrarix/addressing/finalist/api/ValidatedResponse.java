package com.lanrarix.addressing.finalist.api;

import java.util.List;

/**
 * Stand-in for the Finalist engine, which cannot be had here.
 */
public class ValidatedResponse {

    private final List<Candidate> candidates;

    public ValidatedResponse(List<Candidate> candidates) {
        this.candidates = candidates;
    }

    public List<Candidate> getCandidates() {
        return candidates;
    }
}
