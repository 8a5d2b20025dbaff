package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.Mart;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IFilter;

/**
 * @generated
 */
public class MartPropertiesFilter implements IFilter {

	/**
	 * Only Mart model element can be custom filtered
	 * @generated NOT
	 */
	public boolean select(Object object) {
		if (object instanceof EditPart) {
			Object model = ((EditPart) object).getModel();
			if (model instanceof View) {
				if (((View) model).getElement() instanceof Mart) {
					return true;
				}
			}
		}
		return false;
	}
}
