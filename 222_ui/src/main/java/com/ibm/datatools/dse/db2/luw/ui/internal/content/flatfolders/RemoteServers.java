/*
 * Folder for remote servers. LoadManager fills it with one loader for the database's servers, with
 * no schema step before it. Only LUWServer objects are accepted, and one localized create label is
 * offered through CreateSupport. The creation node is a blank AERemoteExistingServerFolderNode.
 * Unlike MaterializedQueryTables and Nicknames, it does not set the new-child context flags.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.AERemoteExistingServerFolderNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.db.models.db2.luw.LUWServer;

public class RemoteServers extends FlatFolder implements CreateSupport {

	public RemoteServers(Object parent) {
		super(parent, IAManager.FlatFolder_remote_servers, new AERemoteExistingServerFolderNode("", "", null)); //$NON-NLS-1$
	}

	@Override
	protected void loadContents(ILoadManagerListener progress) {
		LoadManager.load(this, progress, 
				new ChildrenLoader[] { 
					LUWLoadUtility.loadDatabaseServers
				});
	}

	@Override
	public String[] getCreateLabels() {
		// Returns a fresh one-element array on each call.
		return new String[] { IAManager.FlatFolder_Create_Remote_Server };
	}
		
	@Override
	public boolean canContainObjectType(Object obj) {
	    // True only for LUWServer instances; null and other types give false.
	    if (obj instanceof LUWServer)
	            return true; 
	        
	    return false;
	}

	public static String copyright() {
	    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	  }
}
