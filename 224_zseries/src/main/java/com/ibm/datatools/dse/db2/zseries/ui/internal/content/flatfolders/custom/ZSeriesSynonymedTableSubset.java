/*
 * Defines the folder listing the tables a synonym references. Its constructor supplies a TableNode
 * made from two empty strings and null. loadContents gives LoadManager the folder, the listener
 * and two SubsetFolderLoadUtility loaders, and canContainObjectType decides membership.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TableNode;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Pseudo flat folder class for the folder containing all the tables that a synonym references
 */
 
public class ZSeriesSynonymedTableSubset extends PseudoFlatFolder {

	public ZSeriesSynonymedTableSubset(String label) {
		super(label, new TableNode("","",null));
	}

	/**
	 * Both loaders come from SubsetFolderLoadUtility: the associated-object loader first, then
	 * loadSynonymedTable.
	 */
	protected void loadContents(ILoadManagerListener receiver)
	{
		LoadManager.load
		(
			this,
			receiver,
			new ChildrenLoader[] {
					SubsetFolderLoadUtility.loadAssociatedSQLObjects,
					SubsetFolderLoadUtility.loadSynonymedTable,
				}
		);
	}
	
	/**
	 * Any Table subtype qualifies, which is wider than the zSeries-only test of the index folder;
	 * null gives false.
	 */
	public boolean canContainObjectType(Object sqlObj) {
		return (sqlObj instanceof Table);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
