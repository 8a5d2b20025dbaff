/*
 * Folder for materialized query tables. LoadManager loads the database schemas and then each
 * schema's MQTs. Only DB2MaterializedQueryTable children are accepted, and one localized create
 * label is offered through CreateSupport. The creation node is a blank MQTFolderNode.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.MQTFolderNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;

public class MaterializedQueryTables extends FlatFolder implements
		CreateSupport {

	public MaterializedQueryTables(Object parent) {
		super(parent, IAManager.FlatFolder_mqts, new MQTFolderNode("", "", null)); //$NON-NLS-1$
		// Sets the new-child context flags to true and false. Nicknames uses the same settings,
		// while RemoteServers and Packages do not make this call.
		setRequiredContextForNewChild(true, false);
	}

	@Override
	protected void loadContents(ILoadManagerListener progress) {
		LoadManager.load(this, progress, new ChildrenLoader[] {
				LoadUtility.loadDbSchemas,
				DB2LoadUtility.loadSchemaMQTs });
	}

	@Override
	public boolean canContainObjectType(Object obj) {
	    // Only DB2MaterializedQueryTable instances match; any other object, and null, give false.
	    if (obj instanceof DB2MaterializedQueryTable) return true; 
		
		return false;
	}

	@Override
	public String[] getCreateLabels() {
		// Returns a single localized label in a fresh array on each call.
		return new String[] { IAManager.FlatFolder_Create_MQT };
	}
	
	public static String copyright() {
	    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	  }
}
