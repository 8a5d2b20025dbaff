// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.AbstractEditCommandRequest of the graphical
// modelling runtime (not served): the editing domain, label and named parameters of an edit request.
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * Holds a request's editing domain, label (getDefaultLabel when unset) and named parameters;
 * getElementsToEdit lists the edit helper context only when it is an EObject.
 */
public abstract class AbstractEditCommandRequest implements IEditCommandRequest {

	private TransactionalEditingDomain editingDomain;

	private String label;

	private final Map parameters = new HashMap();

	protected AbstractEditCommandRequest(TransactionalEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	/** The editing domain given, or else that of the element (found when first asked). */
	protected static TransactionalEditingDomain domainOf(EObject element) {
		return element == null ? null : TransactionUtil.getEditingDomain(element);
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	protected void setEditingDomain(TransactionalEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	public List getElementsToEdit() {
		List result = new ArrayList();
		Object context = getEditHelperContext();
		if (context instanceof EObject) {
			result.add(context);
		}
		return result;
	}

	public String getLabel() {
		return label == null ? getDefaultLabel() : label;
	}

	protected String getDefaultLabel() {
		return ""; //$NON-NLS-1$
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Object getParameter(String name) {
		return parameters.get(name);
	}

	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public Map getParameters() {
		return parameters;
	}

	public void addParameters(Map newParameters) {
		parameters.putAll(newParameters);
	}
}
