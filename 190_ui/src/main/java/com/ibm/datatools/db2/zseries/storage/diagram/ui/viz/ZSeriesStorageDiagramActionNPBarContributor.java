/*
 * Does the same action-bar job for the editor type that has no palette, registering a Delete
 * retarget action and the DELETE global key.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import org.eclipse.gef.ui.actions.DeleteRetargetAction;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;
import org.eclipse.ui.actions.ActionFactory;

public class ZSeriesStorageDiagramActionNPBarContributor extends
		DiagramActionBarContributor {

	@Override
	protected Class getEditorClass() {
		return ZSeriesStorageDiagramEditorNP.class;
	}

	@Override
	protected String getEditorId() {
		// Uses the editor's ID constant, so this contributor follows any change to that id.
		return ZSeriesStorageDiagramEditorNP.ID;
	}
	
	/**
	 * override to add DeleteRetargetAction
	 */
	@Override
	protected void buildActions() {
		this.addRetargetAction(new DeleteRetargetAction());
	}

	@Override
	protected void declareGlobalActionKeys() {
		addGlobalActionKey(ActionFactory.DELETE.getId());
	}
}
