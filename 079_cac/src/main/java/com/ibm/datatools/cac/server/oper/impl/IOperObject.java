package com.ibm.datatools.cac.server.oper.impl;

import com.ibm.datatools.cac.oper.command.CacCmd;

/**
 * An object of a data server as the console operates it (server, service, task, configuration
 * record, field, metric set): it reloads from the server on refresh and reaches the server's
 * command connection.
 */
public interface IOperObject
{
    /** Drops what was loaded from the server, so it is read again, and tells the refresh listeners. */
    public void refresh();

    /** Whether the object belongs to the server itself and may not be changed or removed. */
    public boolean isSystemObject();

    /** The command connection of the server the object belongs to. */
    public CacCmd getCommand();

    /** The server the object belongs to. */
    public OperServer getOperServer();
}
