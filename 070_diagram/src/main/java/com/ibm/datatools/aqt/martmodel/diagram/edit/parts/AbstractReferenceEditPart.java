package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import org.eclipse.draw2d.Connection;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The base of the lines of references between tables (1:n and n:m): a line whose figure is the
 * reference figure of the kind.
 */
public abstract class AbstractReferenceEditPart extends ConnectionNodeEditPart {

	protected AbstractReferenceEditPart(View view) {
		super(view);
	}

	protected abstract Connection createConnectionFigure();

	/** The line's figure. */
	public abstract AbstractReferenceFigure getPrimaryShape();
}
