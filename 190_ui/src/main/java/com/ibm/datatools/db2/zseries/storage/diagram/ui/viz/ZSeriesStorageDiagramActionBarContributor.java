/*
 * Connects the storage diagram editor to the workbench action bars and adds a Delete retarget
 * action, whose global key uses the workbench DELETE id so the active editor can supply the delete
 * handler.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import org.eclipse.gef.ui.actions.DeleteRetargetAction;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;
import org.eclipse.ui.actions.ActionFactory;

public class ZSeriesStorageDiagramActionBarContributor extends
		DiagramActionBarContributor {

	protected Class getEditorClass() {
		return ZSeriesStorageDiagramEditor.class;
	}

	protected String getEditorId() {
		return "ZSeriesStorageDiagramEditor"; //$NON-NLS-1$
	}

	/**
	 * override to add <link>DeleteRetargetAction</link>
	 */
	protected void buildActions() {
		
		this.addRetargetAction(new DeleteRetargetAction());
	}

	protected void declareGlobalActionKeys() {
		addGlobalActionKey(ActionFactory.DELETE.getId());
	}

}
