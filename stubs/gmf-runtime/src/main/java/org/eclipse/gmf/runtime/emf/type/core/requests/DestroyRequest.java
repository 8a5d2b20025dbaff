// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.DestroyRequest of the graphical modelling
// runtime (not served): a request to destroy, with whether the user is to confirm it.
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public abstract class DestroyRequest extends AbstractEditCommandRequest {

	private boolean confirm;

	protected DestroyRequest(TransactionalEditingDomain editingDomain, boolean confirmationRequired) {
		super(editingDomain);
		this.confirm = confirmationRequired;
	}

	public boolean isConfirmationRequired() {
		return confirm;
	}

	public void setConfirm(boolean confirm) {
		this.confirm = confirm;
	}
}
