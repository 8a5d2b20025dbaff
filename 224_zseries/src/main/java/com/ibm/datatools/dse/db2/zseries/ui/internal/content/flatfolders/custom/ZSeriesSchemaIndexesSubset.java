/*
 * Defines the folder listing the zSeries indexes under a schema. The constructor passes the label
 * and an IndexNode made from two empty strings and null to PseudoFlatFolder. loadContents gives
 * LoadManager the folder, the listener and two loaders, and canContainObjectType answers which
 * model objects belong here.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.IndexNode;

/**
 * Pseudo flat folder class for the folder containing all
 * indexes under a schema.
 */
 
public class ZSeriesSchemaIndexesSubset extends PseudoFlatFolder {

	public ZSeriesSchemaIndexesSubset(String label) {
		super(label, new IndexNode("","",null));
	}
	
	/**
	 * Unlike the alias folder, no associated-object list is passed here;
	 * SubsetFolderLoadUtility.loadAssociatedSQLObjects is listed before the schema-index loader.
	 */
	protected void loadContents(ILoadManagerListener receiver)
	{
		LoadManager.load
		(
			this,
			receiver,
			new ChildrenLoader[] {
					SubsetFolderLoadUtility.loadAssociatedSQLObjects,
					LoadUtility.loadSchemaIndexes,
				}
		);
	}
	
	/**
	 * Only ZSeriesIndex instances qualify; null and other index types give false, since instanceof
	 * is false for null.
	 */
	public boolean canContainObjectType(Object sqlObj) {
		return (sqlObj instanceof ZSeriesIndex);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
