/*
 * Subset folder of aliases that loads in two stages through LoadManager: first the SQL objects
 * associated with the subset, then the aliases of the schemas. It is built from a label alone and
 * passes the superclass an AliasNode with empty strings and no parent.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.AliasNode;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.AliasSubset;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

public class ZSeriesAliasSubset extends AliasSubset
{
    public ZSeriesAliasSubset(String label)
	{
    	// A new AliasNode is made for each subset, with empty name strings and a null parent.
    	super(label, new AliasNode("","",null)); //$NON-NLS-1$ $NON-NLS-2$
	}
	
	@Override
    protected void loadContents(ILoadManagerListener listener) 
	{
		// The associated-object loader is listed first, ahead of the schema alias loader.
		LoadManager.load(this, listener, new ChildrenLoader[] 
				{
						SubsetFolderLoadUtility.loadAssociatedSQLObjects, DB2LoadUtility.loadSchemaAliases
				});
	}
	
	public static String copyright()
	{
	  return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";		
	}
}
