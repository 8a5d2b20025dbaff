// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.editparts.TextEditPart of the graphical modelling
// runtime (not served): the edit part of a text shape on a diagram (a note without border), holding its text
// compartment.
package org.eclipse.gmf.runtime.diagram.ui.internal.editparts;

import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

public class TextEditPart extends ShapeNodeEditPart {

	public TextEditPart(View view) {
		super(view);
	}

	protected NodeFigure createNodeFigure() {
		DefaultSizeNodeFigure figure = new DefaultSizeNodeFigure(100, 20);
		figure.setLayoutManager(new ToolbarLayout());
		return figure;
	}
}
