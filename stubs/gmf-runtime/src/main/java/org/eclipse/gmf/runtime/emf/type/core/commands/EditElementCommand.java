// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.EditElementCommand of the graphical modelling
// runtime (not served): a transactional command that does an edit request on an element.
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

public abstract class EditElementCommand extends AbstractTransactionalCommand {

	private final IEditCommandRequest request;

	private EObject elementToEdit;

	protected EditElementCommand(String label, EObject elementToEdit, IEditCommandRequest request) {
		super(request.getEditingDomain(), label, null);
		this.elementToEdit = elementToEdit;
		this.request = request;
	}

	public IEditCommandRequest getRequest() {
		return request;
	}

	protected EObject getElementToEdit() {
		return elementToEdit;
	}

	protected void setElementToEdit(EObject element) {
		this.elementToEdit = element;
	}

	/** The kind the element to edit must be of; any by default. */
	protected EClass getEClassToEdit() {
		return null;
	}

	public boolean canExecute() {
		EObject element = getElementToEdit();
		EClass kind = getEClassToEdit();
		return element != null && (kind == null || kind.isInstance(element));
	}
}
