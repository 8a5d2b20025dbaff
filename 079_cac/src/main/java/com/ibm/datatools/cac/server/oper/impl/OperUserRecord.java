package com.ibm.datatools.cac.server.oper.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.UserRecordImpl;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;
import com.ibm.datatools.cac.utils.LogUtils;

import org.eclipse.emf.common.util.EList;

/**
 * Represents the data used by the operations version of a user configuration record of a service.
 */
public class OperUserRecord extends UserRecordImpl implements IOperObject
{
    // indicates if the fields for this user record have been loaded
    private boolean fieldsLoaded = false;

    public CacCmd getCommand()
    {
        return getOperServer().getCommand();
    }

    public OperServer getOperServer()
    {
        return (OperServer)getCACServer();
    }

    public synchronized void refresh()
    {
        if (fieldsLoaded)
        {
            fieldsLoaded = false;
            fields.clear();
        }
        RefreshManager.getInstance().refresh(this);
    }

    public boolean isSystemObject()
    {
        return false;
    }

    /**
     * Action filter test of the console's menus: a user record that is no system object can be
     * deleted.
     */
    public boolean testAttribute(Object target, String name, String value)
    {
        if (name.equals("canDelete")) //$NON-NLS-1$
            return Boolean.valueOf(value).booleanValue() == !isSystemObject();
        return false;
    }

    /**
     * Fields are loaded lazily from the server on first access.
     */
    public EList getFields()
    {
        super.getFields();
        if (!fieldsLoaded)
        {
            loadFields();
        }
        return fields;
    }

    private synchronized void loadFields()
    {
        if (fieldsLoaded) return;
        EList fieldList = super.getFields();
        fieldList.clear();
        boolean deliver = eDeliver();
        eSetDeliver(false);
        try
        {
            getOperServer().getUserInfo(getUserName(), getServiceName(), fieldList);
        }
        catch (Exception e)
        {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
        fieldsLoaded = true;
        eSetDeliver(deliver);
    }

    /**
     * Lets a caller that filled the fields itself stop a later server load.
     */
    public void fieldsLoaded()
    {
        fieldsLoaded = true;
    }
}
