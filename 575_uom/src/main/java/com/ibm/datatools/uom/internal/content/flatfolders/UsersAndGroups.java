/*
 * Builds a parent folder whose children are the Users and Groups folders, plus a Roles folder when
 * the database definition reports role support. The child set is fixed once, in the constructor,
 * from that definition.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolderAdapter;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.uom.internal.content.flatfolders.Groups;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * The flat folder that contains the database users and groups.
 */
public class UsersAndGroups extends FlatFolderAdapter
{
    /**
     * Class constructor.
     * 
     * @see Folder
     */
    public UsersAndGroups(Object parent)
    {
        // Runs before initChildFolders, which passes this node to the definition lookup.
        super( parent, IAManager.FlatFolder_users_and_groups );
        // Children are chosen only once, here, so a later change in role support is not picked up
        // by this folder.
        initChildFolders();
    }

    /**
     * Create the child folders of this node.
     */
    private void initChildFolders()
    {
        // Look up the database definition
       DatabaseDefinition dbDef = ObjectListUtility.getDatabaseDefinition( this );
        
        // With role support the children are Users, Groups and Roles, in that order; without it
        // they are only Users and Groups. Each child gets this folder as its parent.
        if (dbDef.isRoleSupported())
            setChildren( new FlatFolder[] {
                new Users( this ), new Groups( this ), new Roles( this ) } );
        else
            setChildren( new FlatFolder[] {
                new Users( this ), new Groups( this ) } );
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
