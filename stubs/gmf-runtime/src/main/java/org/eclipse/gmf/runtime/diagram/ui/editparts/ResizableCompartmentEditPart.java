// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ResizableCompartmentEditPart of the graphical
// modelling runtime (not served): a compartment shown as a titled scroll pane, whose children go in the
// pane's contents.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure;

public abstract class ResizableCompartmentEditPart extends CompartmentEditPart {

	public ResizableCompartmentEditPart(EObject model) {
		super(model);
	}

	/** The compartment's title; none by default. */
	public String getCompartmentName() {
		return null;
	}

	protected IFigure createFigure() {
		return new ResizableCompartmentFigure(getCompartmentName());
	}

	protected ResizableCompartmentFigure getCompartmentFigure() {
		return (ResizableCompartmentFigure) getFigure();
	}

	public IFigure getContentPane() {
		return getCompartmentFigure().getContentPane();
	}

	protected void setRatio(Double ratio) {
		getCompartmentFigure().setRatio(ratio);
	}
}
