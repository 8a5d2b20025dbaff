package com.ibm.datatools.cac.server.oper.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.TaskImpl;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;

/**
 * Represents a running task of a service, as the server's task display reports it.
 */
public class OperTask extends TaskImpl implements IOperObject
{
    public CacCmd getCommand()
    {
        return getOperServer().getCommand();
    }

    public OperServer getOperServer()
    {
        return getService() == null ? null : ((OperService)getService()).getOperServer();
    }

    /** A task is read with its service's task list: its service reloads it. */
    public void refresh()
    {
        if (getService() instanceof OperService)
        {
            ((OperService)getService()).refresh();
        }
        else
        {
            RefreshManager.getInstance().refresh(this);
        }
    }

    public boolean isSystemObject()
    {
        return false;
    }
}
