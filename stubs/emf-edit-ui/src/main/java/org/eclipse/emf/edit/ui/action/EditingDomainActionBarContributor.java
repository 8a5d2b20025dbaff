// Stand-in for org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor of EMF's edit UI (not served):
// the action bar contributor of an editor of an editing domain: the workbench's Undo and Redo run on the active
// editor's command stack (global action handlers), kept up to date as the stack changes.
package org.eclipse.emf.edit.ui.action;

import java.util.EventObject;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;

public class EditingDomainActionBarContributor extends MultiPageEditorActionBarContributor implements IMenuListener {

	protected IEditorPart activeEditor;

	protected UndoAction undoAction;

	protected RedoAction redoAction;

	private CommandStack listenedStack;

	private final CommandStackListener stackListener = new CommandStackListener() {
		public void commandStackChanged(EventObject event) {
			update();
		}
	};

	public void init(IActionBars actionBars) {
		super.init(actionBars);
		undoAction = new UndoAction();
		redoAction = new RedoAction();
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
	}

	public IEditorPart getActiveEditor() {
		return activeEditor;
	}

	public void setActiveEditor(IEditorPart part) {
		super.setActiveEditor(part);
		if (part != activeEditor) {
			if (activeEditor != null) {
				deactivate();
			}
			activeEditor = part;
			if (activeEditor != null) {
				activate();
			}
		}
	}

	public void setActivePage(IEditorPart part) {
	}

	/** The active editor's actions: undo and redo on its editing domain, followed as its stack changes. */
	public void activate() {
		if (undoAction != null) {
			undoAction.setActiveWorkbenchPart(activeEditor);
			redoAction.setActiveWorkbenchPart(activeEditor);
		}
		EditingDomain domain = activeEditor instanceof IEditingDomainProvider
				? ((IEditingDomainProvider) activeEditor).getEditingDomain() : null;
		if (domain != null) {
			listenedStack = domain.getCommandStack();
			listenedStack.addCommandStackListener(stackListener);
		}
		update();
	}

	public void deactivate() {
		if (listenedStack != null) {
			listenedStack.removeCommandStackListener(stackListener);
			listenedStack = null;
		}
		if (undoAction != null) {
			undoAction.setActiveWorkbenchPart(null);
			redoAction.setActiveWorkbenchPart(null);
		}
	}

	public void update() {
		if (undoAction != null) {
			undoAction.update();
			redoAction.update();
		}
	}

	public void menuAboutToShow(IMenuManager menuManager) {
		update();
	}
}
