/*
 * Presents the database users as one flat folder. The load runs only the users loader against the
 * database, with no schema step, and only User objects pass canContainObjectType. A UserNode
 * serves as the creation node, and getCreateLabels offers one label. UsersAndGroups places this
 * folder as its first child.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UserNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;

/**
 * The flat folder that contains the database users.
 */
public class Users extends FlatFolder implements CreateSupport
{
    /**
     * Class constructor.
     */
    public Users(Object parent, String name, IVirtualCreationNode createnode)
    {
        // Passes the name and creation node straight to FlatFolder and sets no required context,
        // as Roles also does.
        super( parent, name, createnode );
    }

    /**
     * Class constructor.
     * 
     * @see Folder
     */
    public Users(Object parent)
    {
        // The UserNode is built from two empty strings and null and is handed to the constructor
        // above.
        this( parent, IAManager.FlatFolder_users,
                new UserNode( "", "", null ) ); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** {@inheritDoc} */
    @Override
    public String[] getCreateLabels()
    {
        // A new one-element array is returned on each call.
        return new String[] { IAManager.FlatFolder_Create_User };
    }

    /**
     * Load the children of this node.
     */
    @Override
    protected void loadContents(ILoadManagerListener progress)
    {
        // Load the database users into this node
        LoadManager.load( this, progress, LoadUtility.loadDbUsers );
    }

    /** {@inheritDoc} */
    @Override
    public boolean canContainObjectType(Object obj)
    {
        // Null and non-User objects give false.
        return (obj instanceof User);
    }

    /**
     * Return the copyright.
     */
    public static String copyright()
    {
        // Static, so no instance state is read.
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
    }
}
