// Stand-in for com.ibm.xtools.uml.ui.diagrams.component.internal.editparts.ComponentEditPart of the UML
// component diagrams (another product, not served): the shape of a UML component on a diagram: a bordered box
// whose compartments (stereotype, name, lists) stack one below the other.
package com.ibm.xtools.uml.ui.diagrams.component.internal.editparts;

import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

public class ComponentEditPart extends ShapeNodeEditPart {

	public ComponentEditPart(View view) {
		super(view);
	}

	protected NodeFigure createNodeFigure() {
		NodeFigure figure = new DefaultSizeNodeFigure(120, 80);
		figure.setBorder(new LineBorder(1));
		figure.setLayoutManager(new ToolbarLayout());
		figure.setOpaque(true);
		return figure;
	}
}
