package com.ibm.datatools.dimensional.diagram.physical.ui.editors;

import org.eclipse.gef.ui.actions.DeleteRetargetAction;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Action bar contributor for the dimensional physical diagram editor.
 */
public class DimensionalERDiagramActionBarContributor extends
		DiagramActionBarContributor
{
	/**
	 * Returns the id of the editor for which this contributor
	 * provides actions.
	 */
	@Override
	protected String getEditorId() {
		// Must equal the editor's registered id or these actions are not bound to it.
		return "DimensionalERPhysicalDiagramEditor";
	}

	@Override
	protected Class getEditorClass() {
		return DimensionalDiagramPhysicalEditor.class;
	}

	/**
	 * Adds the delete retarget action.
	 */
	@Override
	protected void buildActions() {
		// No super call, so only the delete retarget action is built here.
		addRetargetAction(new DeleteRetargetAction());
	}

	/**
	 * Registers the global delete action key.
	 */
	@Override
	protected void declareGlobalActionKeys() {
		addGlobalActionKey( ActionFactory.DELETE.getId() );
	}
}
