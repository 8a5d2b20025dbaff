/*
 * Groups the zSeries fine-grained access control folders, row permissions and column masks, under
 * one adapter folder. It has its own label, and its two children are created in the constructor
 * with this folder as their parent.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolderAdapter;

public class ZSeriesFineGrainedAccessControls extends FlatFolderAdapter {

	public ZSeriesFineGrainedAccessControls(Object parent) 
	{
	   super(parent, IAManager.FlatFolder_fine_grained_access_controls);
	   // The children are set right after super so that each child gets this initialised folder as
	   // its parent.
	   initChildFolders();
	}

	private void initChildFolders() {
		// Row permissions come first, then column masks, and this array order is the order in
		// which the children are set.
		FlatFolder children[] = {
				new ZSeriesRowPermissions(this),
				new ZSeriesColumnMasks(this) 
				};
		setChildren(children);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
