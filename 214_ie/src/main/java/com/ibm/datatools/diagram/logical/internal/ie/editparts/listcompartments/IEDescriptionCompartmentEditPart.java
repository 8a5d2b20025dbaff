/*
 * Builds the figure for a resizable compartment, choosing a top-level or nested look from where
 * the edit part sits, and lays its children out with a toolbar layout that neither stretches nor
 * centers them.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts.listcompartments;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ResizableCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure;
import org.eclipse.gmf.runtime.diagram.ui.internal.figures.NestedResizableCompartmentFigure;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.notation.View;

public class IEDescriptionCompartmentEditPart extends ResizableCompartmentEditPart {

	/**
	 * @param view
	 */
	public IEDescriptionCompartmentEditPart(View view) {
		super(view);
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#createFigure()
	 */
	public IFigure createFigure() {

		ResizableCompartmentFigure result;
		// This is an identity check: only a compartment whose direct parent is the top graphic
		// edit part gets the superclass figure, and any deeper nesting gets the nested figure
		// built with the current map mode.
		if (getParent() == getTopGraphicEditPart()) {
			// if the parent is the top level edit part, then we need the appearance of a
			// top level containment compartment
			result = (ResizableCompartmentFigure) super.createFigure();
		} else {
			result = new NestedResizableCompartmentFigure(getMapMode());
		}
		ConstrainedToolbarLayout layout = new ConstrainedToolbarLayout();

		// With stretching off on both axes and top-left minor alignment, each child keeps its
		// preferred size and lines up against the left edge instead of filling the compartment.
		layout.setStretchMajorAxis(false);
		layout.setStretchMinorAxis(false);
		layout.setMinorAlignment(ToolbarLayout.ALIGN_TOPLEFT);
		
		result.getContentPane().setLayoutManager(layout);

		return result;
	}	
}
