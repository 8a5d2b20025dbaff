/*
 * Defines an action that lists packages, with the packages label and the package icon. Its factory
 * hook returns a new LUWPackageSubset for the inherited subset action.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.dse.db2.luw.ui.Copyright;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom.LUWPackageSubset;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

public class ShowPackageSubsetAction extends AbstractShowSubsetAction {

	public ShowPackageSubsetAction() {
		super(IAManager.ShowPackageSubsetAction_Packages);
		setImageDescriptor(ImageDescription.getPackageDescriptor());
	}

	/**
	 * Returns a new folder on each call, named with the given label.
	 */
	protected FlatFolder createFolder(String label) {
		return new LUWPackageSubset(label);
	}
	
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}	
}
