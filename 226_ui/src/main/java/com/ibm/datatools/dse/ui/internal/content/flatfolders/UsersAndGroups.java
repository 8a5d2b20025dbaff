package com.ibm.datatools.dse.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolderAdapter;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Groups;
import com.ibm.datatools.uom.internal.content.flatfolders.Roles;
import com.ibm.datatools.uom.internal.content.flatfolders.Users;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * "Users & Groups" folder.
 */
public class UsersAndGroups extends FlatFolderAdapter
    {

    /**
     * Constructs an "Users & Groups" folder.
     * @param oParent Parent containing this folder.
     */
    public UsersAndGroups(Object oParent)
        {
        super(oParent, IAManager.FlatFolder_users_and_groups);
        // Subfolders are built during construction, so hasChildren is true before any load.
        initChildFolders();
        }

    /** Initializes subfolders. */
    private void initChildFolders()
        {
        // Expects a database definition to be reachable from this folder while it is being
        // constructed.
        DatabaseDefinition dbDef = ObjectListUtility.getDatabaseDefinition(this);
        // The Roles subfolder is added only when the database supports roles.
        if (dbDef.isRoleSupported())
            {
            setChildren(new FlatFolder[] { new Users(this), new Groups(this), new Roles(this) });
            }
        else {
            setChildren(new FlatFolder[] { new Users(this), new Groups(this) });
        }
        }

    public static String copyright()
        {
        return "Licensed Materials - Property of ExampleCo 5724-X85 \u00A9 Copyright ExampleCo 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleCo."; //$NON-NLS-1$
        }

    }
