/*
 * Shows a space entry as a SpaceFigure whose height is read from the Space model once, when the
 * figure is created, and gives it no tooltip.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal.parts;

import com.ibm.datatools.dsoe.workflow.ui.internal.figures.SpaceFigure;
import com.ibm.datatools.dsoe.workflow.ui.model.Space;

import org.eclipse.draw2d.IFigure;

public class SpaceEditPart extends AbstractMenuEntryPart {

	public SpaceEditPart(Space separator) {
		super(separator);
	}

	protected IFigure createFigure() {
		Space model = (Space) getModel();
		return new SpaceFigure(model.getHeight());
	}

	protected String getToolTipText() {
		return null;
	}

}
