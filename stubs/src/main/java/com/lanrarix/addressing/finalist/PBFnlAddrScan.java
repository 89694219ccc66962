package com.lanrarix.addressing.finalist;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Stand-in for the Finalist engine, which cannot be had here. The request's address lines, numbered from 1.
 */
public class PBFnlAddrScan {

    private final TreeMap<Integer, String> inputs = new TreeMap<>();

    public void setInput(int index, String value) {
        inputs.put(index, value);
    }

    public List<String> getInputs() {
        return new ArrayList<>(inputs.values());
    }
}
