// Stand-in for the Bukkit API, not the real one: the static door to the server that runs.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit
{
    static Server server;

    public static Logger getLogger()
    {
        return server.getLogger();
    }
}
