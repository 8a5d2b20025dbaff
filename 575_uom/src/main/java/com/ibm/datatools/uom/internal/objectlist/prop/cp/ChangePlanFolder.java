/*
 * Backs a change plan folder node in a flat folder tree. It always reports having contents and
 * hands loading to LoadManager with the change plan load routine. getContents first checks the
 * connection; on failure it disconnects the profile and returns nothing, otherwise it loads change
 * plans for that connection and then fills and returns the inherited contents. No object type can
 * be created inside it.
 */
package com.ibm.datatools.uom.internal.objectlist.prop.cp;

import com.ibm.datatools.changeplan.service.impl.ChangePlanLoaderManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class ChangePlanFolder extends FlatFolder implements CreateSupport
{
    public ChangePlanFolder(Object parent)
    {
        super(parent, IAManager.FlatFolder_changePlan);
    }

    public ChangePlanFolder(Object parent, String name)
    {
        super(parent, name);
    }

    /**
     * Answers true without checking the connection or loading anything.
     */
    protected boolean hasContents()
    {
        return true;
    }

    protected void loadContents(ILoadManagerListener progress)
    {
        LoadManager.load(this, progress, LoadUtility.loadChangePlan);
    }

    /**
     * The order matters: the connection check runs before any loading, and change plans are loaded
     * for the connection before internalLoadContents fills contents. A null connInfo skips both
     * the disconnect and the plan load.
     */
    public Object[] getContents(ILoadManagerListener progress, ConnectionInfo connInfo)
    {
        boolean connected = testConnection(connInfo);
        if (!connected)
        {
            // connection failed, disconnect
            if (connInfo != null)
            {
                IConnectionProfile cp = connInfo.getConnectionProfile();
                cp.disconnect();
            }
            // An empty array rather than null, so callers can still iterate.
            return new Object[0];
        }
        if (connInfo != null)
        {
            ChangePlanLoaderManager.loadChangePlans(connInfo);
        }
        internalLoadContents(progress);
        return contents.toArray();
    }
    
    public boolean canContainObjectType(Object obj)
    {
        // Always false, so this folder accepts no object type through CreateSupport.
        return false;
    }
    
    public static String copyright()
    {
        return "Licensed Materials - Property of Acme "
        + "5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. "
        + "All Rights Reserved. US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by GSA ADP Schedule "
        + "Contract with Acme Ltd.";
    }
}
