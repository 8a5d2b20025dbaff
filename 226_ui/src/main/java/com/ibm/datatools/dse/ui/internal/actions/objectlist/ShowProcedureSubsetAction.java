/*
 * Menu action with the procedures label and stored procedure icon; its createFolder hook gives the
 * inherited AbstractShowSubsetAction a new ProcedureSubset named by the label it receives.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.ProcedureSubset;
import com.ibm.datatools.uom.internal.i18n.IAManager;

public class ShowProcedureSubsetAction extends AbstractShowSubsetAction {
	
	public ShowProcedureSubsetAction() {
		super(IAManager.ShowAction_ProceduresLabel);

		setImageDescriptor(ImageDescription.getSPDescriptor());
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dse.ui.internal.actions.objectlist.AbstractShowSubsetAction#createFolder(java.lang.String)
	 */
	@Override
	protected FlatFolder createFolder(String label) {
		// Each call builds a fresh ProcedureSubset, so this class keeps no folder between calls.
		return new ProcedureSubset(label);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
		"© Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
		"duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
