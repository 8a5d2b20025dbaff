/*
 * Subset folder for the tables or views an alias refers to. It loads the subset's associated SQL
 * objects and then the aliased table or view through LoadManager. It accepts any object that is a
 * Table from the SQL model.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TableNode;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ZSeriesAliasedTableOrViewSubset  extends PseudoFlatFolder{

	public ZSeriesAliasedTableOrViewSubset(String label) 
	{
		// The folder's node is a TableNode with empty strings and a null parent.
		super(label, new TableNode("","",null)); //$NON-NLS-1$ $NON-NLS-2$
	}

	@Override
	protected void loadContents(ILoadManagerListener listener) 
	{
		LoadManager.load(this, listener, new ChildrenLoader[] 
				{
			 SubsetFolderLoadUtility.loadAssociatedSQLObjects, SubsetFolderLoadUtility.loadAliasedTableOrView
				});						
	}
	
    public boolean canContainObjectType(Object sqlObj)
    {
       // Subclasses of Table pass the check; null and every other type return false.
       if (sqlObj instanceof Table)
       {
           return true;
       }
       return false;
    }  

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }

}
