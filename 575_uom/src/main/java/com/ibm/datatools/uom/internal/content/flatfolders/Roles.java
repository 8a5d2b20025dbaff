/*
 * Presents the database roles as one flat folder. Its children come from a single roles loader run
 * against the database, with no schema step, and canContainObjectType admits only Role objects. A
 * RoleNode serves as the creation node, and getCreateLabels offers one label for creating a role.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.RoleNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;

/**
 * The flat folder that contains the database roles.
 */
public class Roles extends FlatFolder implements CreateSupport
{

    /**
     * Class constructor.
     */
    public Roles(Object parent, String name, IVirtualCreationNode createnode)
    {
        // Passes the name and creation node straight to FlatFolder. Unlike Tables, Views or
        // Sequences, no required context for new children is set here.
        super( parent, name, createnode );
    }

    /**
     * Class constructor.
     * 
     * @see Folder
     */
    public Roles(Object parent)
    {
        // The RoleNode is built from two empty strings and null and is handed to the constructor
        // above as the creation node.
        this( parent, IAManager.FlatFolder_roles,
                new RoleNode( "", "", null ) ); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** {@inheritDoc} */
    @Override
    public String[] getCreateLabels()
    {
        // A new one-element array is built on each call.
        return new String[] { IAManager.FlatFolder_Create_User_Role };
    }

    /**
     * Load the children of this node.
     */
    @Override
    protected void loadContents(ILoadManagerListener progress)
    {
        // Load the database roles into this node
        LoadManager.load( this, progress, LoadUtility.loadDbRoles );
    }

    /** {@inheritDoc} */
    @Override
    public boolean canContainObjectType(Object obj)
    {
        // A null argument gives false, because instanceof is false for null.
        return (obj instanceof Role);
    }

    /**
     * Return the copyright.
     */
    public static String copyright()
    {
        // Static, so it reads no folder state.
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
    }
}
