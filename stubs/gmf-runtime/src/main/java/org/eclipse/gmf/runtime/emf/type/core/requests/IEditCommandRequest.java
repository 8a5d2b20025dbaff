// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest of the graphical modelling
// runtime (not served): a request to edit model elements, which an element type's edit helper answers with
// a command.
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public interface IEditCommandRequest {

	TransactionalEditingDomain getEditingDomain();

	/** The elements the request edits. */
	List getElementsToEdit();

	/** The element or element type whose edit helper answers the request. */
	Object getEditHelperContext();

	String getLabel();

	void setLabel(String label);

	Object getParameter(String name);

	void setParameter(String name, Object value);

	Map getParameters();
}
