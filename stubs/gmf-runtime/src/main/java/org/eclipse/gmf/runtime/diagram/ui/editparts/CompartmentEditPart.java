// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart of the graphical modelling
// runtime (not served): the edit part of a compartment (a part of a shape) of a notation view.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.emf.ecore.EObject;

public abstract class CompartmentEditPart extends GraphicalEditPart {

	public CompartmentEditPart(EObject model) {
		super(model);
	}
}
