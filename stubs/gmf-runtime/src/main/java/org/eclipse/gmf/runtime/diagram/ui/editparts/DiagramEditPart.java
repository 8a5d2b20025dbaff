// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart of the graphical modelling
// runtime (not served): the contents edit part of a diagram viewer, over a notation diagram; its figure
// is a freeform layer in which the shapes are placed at their bounds.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

public class DiagramEditPart extends GraphicalEditPart {

	public DiagramEditPart(View diagramView) {
		super(diagramView);
	}

	public Diagram getDiagramView() {
		return (Diagram) getModel();
	}

	protected IFigure createFigure() {
		FreeformLayer layer = new FreeformLayer();
		layer.setLayoutManager(new FreeformLayout());
		return layer;
	}

	/** The edit parts of the diagram's top shapes. */
	public List getPrimaryEditParts() {
		List result = new ArrayList();
		for (Iterator i = getChildren().iterator(); i.hasNext();) {
			Object child = i.next();
			if (child instanceof IGraphicalEditPart) {
				result.add(child);
			}
		}
		return result;
	}
}
