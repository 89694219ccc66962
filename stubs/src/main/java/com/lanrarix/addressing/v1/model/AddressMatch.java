package com.lanrarix.addressing.v1.model;

import java.util.List;

/**
 * Stand-in for the addressing SDK that loads the plug-in. A plain model bean.
 */
public class AddressMatch {

    private List<MatchDescription> description;

    public List<MatchDescription> getDescription() {
        return description;
    }

    public void setDescription(List<MatchDescription> description) {
        this.description = description;
    }
}
