package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.Reference;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IFilter;

/**
 * Properties filter.
 * <p>Selects edit parts whose view has a Reference element.
 */
public class ReferencePropertiesFilter implements IFilter {

	/**
	 * The question is whether the selected element should be presented in the Properties dialog
	 * for Reference.
	 * <p>To be presented, the input must have a View with a Reference Object
	 * 
	 * @param toTest the object to evaluate against the criteria; expected to be an EditPart
	 * @return true if the element should be included in the property set, false otherwise
	 */
	public boolean select(Object toTest) {
		// Null or a non-EditPart selection falls through to false.
		if (toTest instanceof EditPart) {
			Object object = ((EditPart) toTest).getModel();
			if (object instanceof View) {
				// A view without an element gives null here, which is not a Reference, so it is
				// rejected.
				Object obj = ((View) object).getElement();
				return obj instanceof Reference;
			}
		}
		return false;
	}
	
}
