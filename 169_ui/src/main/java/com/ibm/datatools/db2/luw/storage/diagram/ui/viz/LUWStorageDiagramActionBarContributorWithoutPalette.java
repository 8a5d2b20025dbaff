/*
 * Supplies the same action bar as the storage diagram contributor, but bound by class and ID to
 * the editor variant without a palette. It adds a delete retarget action and the global delete
 * key.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import org.eclipse.gef.ui.actions.DeleteRetargetAction;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;
import org.eclipse.ui.actions.ActionFactory;

public class LUWStorageDiagramActionBarContributorWithoutPalette extends DiagramActionBarContributor {

	protected Class getEditorClass() {
		return LUWStorageDiagramEditorWithoutPalette.class;
	}

	protected String getEditorId() {
		return LUWStorageDiagramEditorWithoutPalette.ID;
	}

	protected void buildActions() {
        addRetargetAction(new DeleteRetargetAction());
	}

	protected void declareGlobalActionKeys() {
		addGlobalActionKey(ActionFactory.DELETE.getId());
	}
}
