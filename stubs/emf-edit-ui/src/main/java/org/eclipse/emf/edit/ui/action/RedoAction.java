// Stand-in for org.eclipse.emf.edit.ui.action.RedoAction of EMF's edit UI (not served): redoes the last command of
// an editing domain's command stack; its text names that command and it is enabled only when the stack can redo.
package org.eclipse.emf.edit.ui.action;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPart;

public class RedoAction extends Action {

	protected EditingDomain domain;

	public RedoAction() {
		super("&Redo");
		update();
	}

	public void run() {
		if (domain != null) {
			domain.getCommandStack().redo();
		}
	}

	/** Takes the editing domain of the part (an IEditingDomainProvider), or none. */
	public void setActiveWorkbenchPart(IWorkbenchPart part) {
		setEditingDomain(part instanceof IEditingDomainProvider ? ((IEditingDomainProvider) part).getEditingDomain() : null);
	}

	public void setEditingDomain(EditingDomain domain) {
		this.domain = domain;
		update();
	}

	public void update() {
		setEnabled(domain != null && domain.getCommandStack().canRedo());
		Command command = domain == null ? null : domain.getCommandStack().getRedoCommand();
		String label = command == null ? null : command.getLabel();
		setText(label == null || label.length() == 0 ? "&Redo" : "&Redo " + label);
	}
}
