// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest of the graphical
// modelling runtime (not served): a request to duplicate elements; it keeps the map of every element
// duplicated to its copy.
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DuplicateElementsRequest extends AbstractEditCommandRequest {

	private final List elementsToBeDuplicated;

	private Map allDuplicatedElementsMap = new HashMap();

	public DuplicateElementsRequest(TransactionalEditingDomain editingDomain, List elementsToBeDuplicated) {
		super(editingDomain);
		this.elementsToBeDuplicated = elementsToBeDuplicated;
	}

	public List getElementsToBeDuplicated() {
		return elementsToBeDuplicated;
	}

	public Map getAllDuplicatedElementsMap() {
		return allDuplicatedElementsMap;
	}

	public Object getEditHelperContext() {
		return elementsToBeDuplicated.isEmpty() ? null : (EObject) elementsToBeDuplicated.get(0);
	}
}
