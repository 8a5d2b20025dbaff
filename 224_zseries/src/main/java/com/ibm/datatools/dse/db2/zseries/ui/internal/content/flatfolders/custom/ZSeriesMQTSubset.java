/*
 * Subset folder of materialized query tables that loads, through LoadManager, the subset's
 * associated SQL objects and then the MQTs of the schemas. It is built from a label and an
 * MQTFolderNode with empty strings and no parent.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.MQTFolderNode;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.MQTSubset;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

public class ZSeriesMQTSubset extends MQTSubset{

	public ZSeriesMQTSubset(String label) {
		super(label, new MQTFolderNode("","",null));
	}
	
	@Override
    protected void loadContents(ILoadManagerListener listener) 
	{
		// The associated SQL objects are loaded first, then the schema MQTs.
		LoadManager.load(this, listener, new ChildrenLoader[] 
				{
						SubsetFolderLoadUtility.loadAssociatedSQLObjects, DB2LoadUtility.loadSchemaMQTs
				});
	}
	
	public static String copyright()
	{
	  return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";		
	}

}
