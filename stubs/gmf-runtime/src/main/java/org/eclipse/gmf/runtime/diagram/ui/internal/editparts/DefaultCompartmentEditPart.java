// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.editparts.DefaultCompartmentEditPart of the
// graphical modelling runtime (not served): the edit part of a compartment no provider knows: an empty
// figure.
package org.eclipse.gmf.runtime.diagram.ui.internal.editparts;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;

public class DefaultCompartmentEditPart extends CompartmentEditPart {

	public DefaultCompartmentEditPart(EObject model) {
		super(model);
	}

	protected IFigure createFigure() {
		return new Figure();
	}
}
