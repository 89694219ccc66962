package com.lanrarix.addressing.configuration;

import java.nio.file.Path;

/**
 * Stand-in for the addressing SDK that loads the plug-in.
 */
public record DataSource(Path dataLocation) {
}
