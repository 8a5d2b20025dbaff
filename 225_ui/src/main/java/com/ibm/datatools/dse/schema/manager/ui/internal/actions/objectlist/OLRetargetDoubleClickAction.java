/*
 * Runs the inherited double-click retarget action after pointing it at the administration explorer
 * viewer and a selection event built by Utility.
 */
package com.ibm.datatools.dse.schema.manager.ui.internal.actions.objectlist;

import com.ibm.datatools.schema.manager.server.extensions.actions.RetargetDoubleClickAction;
import com.ibm.datatools.uom.ui.actions.listview.Utility;

public class OLRetargetDoubleClickAction extends RetargetDoubleClickAction {

	public static String copyright() {
		return	 "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft Ltd. 2005, 2009. All Rights Reserved. US Government "
		+ "Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
		}

	@Override
	public void run() {
		// The viewer is set before the selection event here, the reverse of the drop action's
		// order, and both come before super.run().
		setCommonViewer(Utility.getAdminExplorerViewer());
		selectionChanged(Utility.makeSelectionChangedEvent());
		super.run();
	}
}
