package com.lanrarix.addressing.v1.model;

import java.util.List;

/**
 * Stand-in for the addressing SDK that loads the plug-in. A plain model bean.
 */
public class Response {

    private Status status;
    private List<Result> results;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }
}
