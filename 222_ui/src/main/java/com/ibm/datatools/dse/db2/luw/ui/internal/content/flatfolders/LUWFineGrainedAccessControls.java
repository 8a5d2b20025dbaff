/*
 * Grouping folder with no contents of its own. It holds exactly two children, a row permissions
 * folder and a column masks folder, which are built once in the constructor.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolderAdapter;

public class LUWFineGrainedAccessControls extends FlatFolderAdapter {
	
	public LUWFineGrainedAccessControls(Object parent) {
		super(parent, IAManager.FlatFolder_fine_grained_access_controls);
		initChildFolders();
	}
	
	private void initChildFolders() {
		// The array order fixes the child order, so row permissions come before column masks. Each
		// child gets this folder as its parent.
		setChildren(new FlatFolder[] {
			new LUWRowPermissions(this),
			new LUWColumnMasks(this)
		});
	}
    
	public static String copyright() {   
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
