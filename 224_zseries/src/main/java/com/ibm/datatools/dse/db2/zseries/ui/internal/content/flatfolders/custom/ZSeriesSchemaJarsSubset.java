/*
 * Defines the folder listing the jars under a schema. It has the same shape as the index folder,
 * but its second loader is DB2LoadUtility.loadSchemaJars and its membership test uses DB2Jar.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.JarNode;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.db.models.db2.DB2Jar;

/**
 * Pseudo flat folder class for the folder containing all
 * Jars under a schema.
 */
 
public class ZSeriesSchemaJarsSubset extends PseudoFlatFolder {

	public ZSeriesSchemaJarsSubset(String label) {
		super(label, new JarNode("","",null));
	}

	/**
	 * loadSchemaJars returns the jar list of a DB2Schema parent and NO_CHILDREN_LIST for any other
	 * parent, so a non-schema parent gets nothing from that loader.
	 */
	protected void loadContents(ILoadManagerListener receiver) {
		LoadManager.load(
				this,
				receiver,
				new ChildrenLoader[] {
					SubsetFolderLoadUtility.loadAssociatedSQLObjects,
					DB2LoadUtility.loadSchemaJars
				});
	}

	/**
	 * Uses the same DB2Jar test as the includeChild of loadSchemaJars; null gives false.
	 */
	public boolean canContainObjectType(Object sqlObj) {
		return (sqlObj instanceof DB2Jar);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
