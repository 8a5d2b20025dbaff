/*
 * Menu action with the generic show label and the column icon; its createFolder hook gives the
 * inherited AbstractShowSubsetAction a new TableColumns folder named by the label it receives.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.TableColumns;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;

public class ShowTableColumnsAction extends AbstractShowSubsetAction {
	
	public ShowTableColumnsAction() {
		super(IAManager.ShowAction_ActionLabel);

		setImageDescriptor(ImageDescription.getColumnDescriptor());
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dse.ui.internal.actions.objectlist.AbstractShowSubsetAction#createFolder(java.lang.String)
	 */
	@Override
	protected FlatFolder createFolder(String label) {
		// Each call builds a fresh TableColumns folder, so this class keeps no folder between
		// calls.
		return new TableColumns(label);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
		"© Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
		"duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
