// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor of the graphical
// modelling runtime (not served): the action bar contributor of a diagram editor (GEF's, served 3.2), which
// hands the workbench's undo, redo, delete and select-all to the editor's actions of those ids. Subclasses
// name their editor (getEditorId, getEditorClass).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.ui.actions.ActionBarContributor;
import org.eclipse.ui.actions.ActionFactory;

public abstract class DiagramActionBarContributor extends ActionBarContributor {

	protected abstract String getEditorId();

	protected abstract Class getEditorClass();

	protected void buildActions() {
	}

	protected void declareGlobalActionKeys() {
		addGlobalActionKey(ActionFactory.UNDO.getId());
		addGlobalActionKey(ActionFactory.REDO.getId());
		addGlobalActionKey(ActionFactory.DELETE.getId());
		addGlobalActionKey(ActionFactory.SELECT_ALL.getId());
	}
}
