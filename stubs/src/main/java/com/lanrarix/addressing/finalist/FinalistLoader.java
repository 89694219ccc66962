package com.lanrarix.addressing.finalist;

import com.lanrarix.addressing.finalist.api.FinalistException;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the Finalist engine, which cannot be had here. There are no native binaries to load: only
 * the folder that should hold them is checked.
 */
public class FinalistLoader {

    private static final FinalistLoader INSTANCE = new FinalistLoader();

    public static FinalistLoader getInstance() {
        return INSTANCE;
    }

    public void initialize(Path path) throws FinalistException {
        if(!Files.isDirectory(path)) {
            throw new FinalistException("Native binaries folder not found: " + path);
        }
    }
}
