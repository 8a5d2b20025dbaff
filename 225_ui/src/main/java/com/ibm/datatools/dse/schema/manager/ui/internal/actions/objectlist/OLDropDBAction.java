/*
 * Drops a database through the inherited action, after pointing it at the administration explorer
 * viewer and the list view's current selection.
 */
package com.ibm.datatools.dse.schema.manager.ui.internal.actions.objectlist;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DropDBAction;
import com.ibm.datatools.uom.ui.actions.listview.Utility;

public class OLDropDBAction extends DropDBAction {

	public static String copyright() {
		return	 "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft Ltd. 2005, 2009. All Rights Reserved. US Government "
		+ "Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
		}

	@Override
	public void run() {
		// The setters run before super.run() so the inherited action sees this selection and
		// viewer; the generic event is sent before the concrete selection.
		selectionChanged(Utility.makeSelectionChangedEvent());
		selectionChanged(this,Utility.getSelection());
		setCommonViewer(Utility.getAdminExplorerViewer());
		super.run();
	}
}
