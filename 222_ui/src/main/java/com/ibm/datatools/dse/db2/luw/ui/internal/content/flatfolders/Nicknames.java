/*
 * Folder for nicknames. LoadManager loads the database schemas first and then the nicknames of
 * each schema. Only LUWNickname objects are accepted as children, and one localized create label
 * is offered through CreateSupport. The creation node is a blank AENicknameFolderNode.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.AENicknameFolderNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.luw.LUWNickname;

public class Nicknames extends FlatFolder implements CreateSupport {

	public Nicknames(Object parent) {
		super(parent, IAManager.FlatFolder_nicknames, new AENicknameFolderNode("", "", null)); //$NON-NLS-1$
		// Sets the same new-child context flags, true then false, as MaterializedQueryTables.
		setRequiredContextForNewChild(true, false);
	}

	@Override
	protected void loadContents(ILoadManagerListener progress) {
		// The schema loader precedes the per-schema nickname loader in the array handed to
		// LoadManager.
		LoadManager.load(this, progress, new ChildrenLoader[] {
				LoadUtility.loadDbSchemas,
				LUWLoadUtility.loadSchemaNicknames });
	}

	@Override
	public String[] getCreateLabels() {
		return new String[] { IAManager.FlatFolder_Create_Nickname };
	}
	
	@Override
	public boolean canContainObjectType(Object obj) {
	    // True only for LUWNickname instances; null and all other types return false.
	    if (obj instanceof LUWNickname) 
	            return true; 
	        
	    return false;
	}

	public static String copyright() {
	    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	  }
}
