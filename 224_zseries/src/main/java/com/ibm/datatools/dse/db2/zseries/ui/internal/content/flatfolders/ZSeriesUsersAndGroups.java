/*
 * Users-and-groups folder whose child folders depend on the connected database. It asks the
 * database definition whether roles are supported and then holds either a Users folder and a Roles
 * folder, or a Users folder alone. The children are set once, when the folder is constructed.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Roles;
import com.ibm.datatools.uom.internal.content.flatfolders.Users;
import com.ibm.datatools.uom.internal.content.flatfolders.UsersAndGroups;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class ZSeriesUsersAndGroups extends UsersAndGroups
{
    public ZSeriesUsersAndGroups(Object parent) {
        super(parent);
        // Called after super(parent) returns, so the folder is fully built before it is handed to
        // ObjectListUtility to look up the database definition.
        initChildFolders();
    }

    private void initChildFolders()
    {
        DatabaseDefinition dbDef =  ObjectListUtility.getDatabaseDefinition(this); 
        // With roles the children are [Users, Roles] in that order; without roles the array holds
        // only Users.
        if (dbDef.isRoleSupported())
        {
            FlatFolder[] childfolders = new FlatFolder[] {
                    new Users(this), new Roles(this) 
            };
            setChildren(childfolders);
        }
        else
        {
            FlatFolder[] childfolders = new FlatFolder[1];
            childfolders[0] = new Users(this);
            setChildren(childfolders);
        }
    }
    
    public static String copyright()
	{
	  return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";		
	}
}
