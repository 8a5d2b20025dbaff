/*
 * Defines the flat folder that collects the materialized query tables of all schemas in a
 * database. It offers one create entry for a new MQT. Loading runs the schema loader and then the
 * DB2 loader for each schema's MQTs. Only DB2MaterializedQueryTable objects are accepted.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.MQTFolderNode;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;

/**
 * The folder implements CreateSupport, so it supplies create labels; new MQTs are placed under a
 * schema.
 */
public class MaterializedQueryTables extends FlatFolder implements CreateSupport {

	public MaterializedQueryTables(Object parent) {
		// MQTFolderNode with empty strings and a null parent is the creation node.
		super(parent, IAManager.FlatFolder_mqts, new MQTFolderNode("","",null)); //$NON-NLS-1$ //$NON-NLS-2$
        // Only the first context flag is set, matching the other folders whose children sit
        // directly under a schema.
        setRequiredContextForNewChild(true, false);
	}

	/*
	 * @see CreateSupport#getCreateLabels
	 */
	public String[] getCreateLabels() {
		return new String[] { IAManager.FlatFolder_Create_MQT };
	} 

	/*
	 * @see FlatFolder#loadContents
	 */
	protected void loadContents(ILoadManagerListener progressMonitor) {
		// Schemas must come before the MQT loader, which reads from schemas.
		ChildrenLoader[] loaders = new ChildrenLoader[] {LoadUtility.loadDbSchemas, 
			DB2LoadUtility.loadSchemaMQTs};
		LoadManager.load(this, progressMonitor, loaders);
	}

	public boolean canContainObjectType(Object modelObject) {
		// A plain instanceof check, so null and other table kinds are refused.
		return modelObject instanceof DB2MaterializedQueryTable;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
