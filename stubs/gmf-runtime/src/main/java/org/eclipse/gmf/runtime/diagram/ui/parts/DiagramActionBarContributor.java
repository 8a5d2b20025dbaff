// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor of the graphical
// modelling runtime (not served): the action bar contributor of a diagram editor (GEF's, served 3.2), which
// hands the workbench's undo, redo, delete and select-all to the editor's actions of those ids; undo and redo
// whatever global action keys a subclass declares, as the runtime gives every diagram editor's. Subclasses name
// their editor (getEditorId, getEditorClass).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.ui.actions.ActionBarContributor;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.ui.IEditorPart;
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

	public void setActiveEditor(IEditorPart editor) {
		ActionRegistry registry = (ActionRegistry) editor.getAdapter(ActionRegistry.class);
		if (registry == null) {
			// the workbench's error part, shown for a diagram file that does not load, has no actions
			getActionBars().clearGlobalActionHandlers();
			return;
		}
		super.setActiveEditor(editor);
		getActionBars().setGlobalActionHandler(ActionFactory.UNDO.getId(), registry.getAction(ActionFactory.UNDO.getId()));
		getActionBars().setGlobalActionHandler(ActionFactory.REDO.getId(), registry.getAction(ActionFactory.REDO.getId()));
	}
}
