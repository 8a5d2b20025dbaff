/*
 * Menu action with the referenced tables label and the table icon; its createFolder hook gives the
 * inherited AbstractShowSubsetAction a new RefTableSubset named by the label it receives.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.RefTableSubset;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;

public class ShowRefTablesSubsetAction extends AbstractShowSubsetAction {
	
	public ShowRefTablesSubsetAction() {
		super(IAManager.ShowRefTablesSubsetAction_ReferencedTablesLabel);

		setImageDescriptor(ImageDescription.getTableDescriptor());
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dse.ui.internal.actions.objectlist.AbstractShowSubsetAction#createFolder(java.lang.String)
	 */
	@Override
	protected FlatFolder createFolder(String label) {
		// Each call builds a fresh RefTableSubset, so this class keeps no folder between calls.
		return new RefTableSubset(label);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
		"© Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
		"duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
