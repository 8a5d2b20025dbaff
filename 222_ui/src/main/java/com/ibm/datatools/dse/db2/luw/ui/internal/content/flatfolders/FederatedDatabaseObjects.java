/*
 * Grouping folder for federation objects that has no contents of its own. Its constructor builds
 * five fixed child folders, each of which loads its own objects.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolderAdapter;

public class FederatedDatabaseObjects extends FlatFolderAdapter {  

	public FederatedDatabaseObjects(Object parent){
		super(parent, IAManager.FlatFolder_federated_db_objects);
		// The children are set once, during construction, so the group never changes later.
		initChildFolders();
	}
	
	private void initChildFolders() {
		// Each child receives this folder as its parent. The order of the array fixes the order of
		// the children.
		setChildren(new FlatFolder[] {
		 	 new Wrappers(this),
		   	 new FederatedStoredProcedures(this),
		   	 new RemoteServers(this),
		   	 new UserMappings(this),
			 new Nicknames(this),
			 });
	}
    public static String copyright() {        
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
