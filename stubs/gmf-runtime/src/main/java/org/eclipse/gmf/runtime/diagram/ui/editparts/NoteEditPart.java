// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.NoteEditPart of the graphical modelling runtime
// (not served): the edit part of a note on a diagram: a bordered shape holding its text compartment.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

public class NoteEditPart extends ShapeNodeEditPart {

	public NoteEditPart(View view) {
		super(view);
	}

	protected NodeFigure createNodeFigure() {
		DefaultSizeNodeFigure figure = new DefaultSizeNodeFigure(100, 60);
		figure.setLayoutManager(new ToolbarLayout());
		figure.setBorder(new LineBorder(1));
		return figure;
	}
}
