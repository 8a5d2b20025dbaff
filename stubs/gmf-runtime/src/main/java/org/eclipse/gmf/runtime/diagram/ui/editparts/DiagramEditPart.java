// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart of the graphical modelling
// runtime (not served): the contents edit part of a diagram viewer, over a notation diagram; its figure
// is a freeform layer in which the shapes are placed at their bounds, holding the whole canvas (a click on the empty canvas reaches it); elements and their views are made on it
// through the element types' commands, placed where they are made (its XY layout policy); its popup bar offers
// the element types of the modelling assistant; its container policy arranges its shapes (Arrange All); model objects
// dropped on it get their views (its drag and drop policy).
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

	/** Makes elements and their views on the diagram (creation), by the element types' commands (semantic). */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles.SEMANTIC_ROLE,
				new org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy());
		installEditPolicy(org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles.CREATION_ROLE,
				new org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy());
		installEditPolicy(org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles.POPUPBAR_ROLE,
				new org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy());
		installEditPolicy(org.eclipse.gef.EditPolicy.CONTAINER_ROLE,
				new org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy());
		installEditPolicy(org.eclipse.gef.EditPolicy.LAYOUT_ROLE,
				new org.eclipse.gmf.runtime.diagram.ui.editpolicies.XYLayoutEditPolicy());
		installEditPolicy(org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles.DRAG_DROP_ROLE,
				new org.eclipse.gmf.runtime.diagram.ui.editpolicies.DiagramDragDropEditPolicy());
	}

	protected IFigure createFigure() {
		FreeformLayer layer = new FreeformLayer() {
			/** The empty canvas is the diagram's too: a click there reaches the listeners of its figure. */
			public boolean containsPoint(int x, int y) {
				return getBounds().contains(x, y);
			}
		};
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

	/** The connection edit parts of the diagram's edges. */
	public List getConnections() {
		List result = new ArrayList();
		for (Iterator i = getDiagramView().getEdges().iterator(); i.hasNext();) {
			Object part = getViewer() == null ? null : getViewer().getEditPartRegistry().get(i.next());
			if (part instanceof ConnectionEditPart) {
				result.add(part);
			}
		}
		return result;
	}

	private boolean activatingDiagram;

	public void activate() {
		activatingDiagram = true;
		try {
			super.activate();
		} finally {
			activatingDiagram = false;
		}
	}

	/** Whether the diagram (and so its children) is being activated. */
	public boolean isActivatingDiagram() {
		return activatingDiagram;
	}

	/** Fits the page breaks (where shown) to the diagram's contents after a layout. */
	protected void updatePageBreaksLocation() {
		if (getRoot() instanceof DiagramRootEditPart) {
			org.eclipse.draw2d.IFigure pageBreaks = ((DiagramRootEditPart) getRoot()).getPageBreakEditPart().getFigure();
			if (pageBreaks.getParent() != null) {
				pageBreaks.setBounds(org.eclipse.gmf.runtime.diagram.ui.internal.pagesetup.PageInfoHelper.getChildrenBounds(this, null));
			}
		}
	}
}
