/*
 * Supplies the action bar for the storage diagram editor, bound to it by class and ID. It adds a
 * delete retarget action and declares the global delete key, so Delete goes to the active editor.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import org.eclipse.gef.ui.actions.DeleteRetargetAction;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;
import org.eclipse.ui.actions.ActionFactory;

public class LUWStorageDiagramActionBarContributor extends DiagramActionBarContributor {

	protected Class getEditorClass() {
		return LUWStorageDiagramEditor.class;
	}

	protected String getEditorId() {
		return LUWStorageDiagramEditor.ID;
	}

	protected void buildActions() {
        addRetargetAction(new DeleteRetargetAction());
	}

	protected void declareGlobalActionKeys() {
		addGlobalActionKey(ActionFactory.DELETE.getId());
	}
}
