/*
 * Defines a folder whose children are LUWUserMapping objects and which offers one create action
 * for them. The constructor gives FlatFolder the parent, a label from IAManager and a new
 * AEUserMappingFolderNode. loadContents passes LoadManager two loaders: database servers first,
 * then server user mappings. canContainObjectType decides membership by type alone.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.AEUserMappingFolderNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.db.models.db2.luw.LUWUserMapping;

public class UserMappings extends FlatFolder implements CreateSupport {

	public UserMappings(Object parent) {
		// A new node with two empty strings and a null third argument is made for each folder
		// instance.
		super(parent, IAManager.FlatFolder_usermappings, new AEUserMappingFolderNode("", "", null)); //$NON-NLS-1$
	}

	protected void loadContents(ILoadManagerListener mgrListener) {
		// The array lists database servers before server user mappings.
		LoadManager.load(this, mgrListener, new ChildrenLoader[] { LUWLoadUtility.loadDatabaseServers,
				LUWLoadUtility.loadServerUserMappings });
	}

	public String[] getCreateLabels() {
		return new String[] { IAManager.FlatFolder_Create_User_Mapping };
	}

	/**
	 * Null and other types give false; subclasses of LUWUserMapping are accepted.
	 */
	public boolean canContainObjectType(Object obj) {
		return obj instanceof LUWUserMapping;
	}
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 }
}
