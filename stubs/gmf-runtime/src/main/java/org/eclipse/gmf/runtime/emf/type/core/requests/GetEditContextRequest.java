// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.GetEditContextRequest of the graphical modelling
// runtime (not served): asks an edit helper which element an edit (e.g. creating an element) is to be made in.
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class GetEditContextRequest extends AbstractEditCommandRequest {

	private final IEditCommandRequest editCommandRequest;
	private Object editContext;

	public GetEditContextRequest(TransactionalEditingDomain editingDomain, IEditCommandRequest editCommandRequest, Object editContext) {
		super(editingDomain);
		this.editCommandRequest = editCommandRequest;
		this.editContext = editContext;
	}

	/** The edit whose context is asked for. */
	public IEditCommandRequest getEditCommandRequest() {
		return editCommandRequest;
	}

	/** The context known so far (e.g. the element the edit was asked on). */
	public Object getEditContext() {
		return editContext;
	}

	public void setEditContext(Object editContext) {
		this.editContext = editContext;
	}

	/** The edit helper that answers is the one of the edit's own context. */
	public Object getEditHelperContext() {
		return editCommandRequest != null ? editCommandRequest.getEditHelperContext() : editContext;
	}
}
