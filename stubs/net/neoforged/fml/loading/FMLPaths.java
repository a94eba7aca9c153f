// Stand-in for NeoForge.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        // This gives a relative path resolved against the working directory, whereas NeoForge
        // returns an absolute path under the game directory.
        return Path.of("config");
    }
}
