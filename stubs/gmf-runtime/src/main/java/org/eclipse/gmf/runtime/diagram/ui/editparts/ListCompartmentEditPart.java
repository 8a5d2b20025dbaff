// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart of the graphical
// modelling runtime (not served): a compartment that lists its children one below the other.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.emf.ecore.EObject;

public abstract class ListCompartmentEditPart extends ResizableCompartmentEditPart {

	public ListCompartmentEditPart(EObject model) {
		super(model);
	}
}
