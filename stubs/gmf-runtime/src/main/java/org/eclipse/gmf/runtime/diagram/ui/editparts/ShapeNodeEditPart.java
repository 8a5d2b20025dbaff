// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart of the graphical modelling
// runtime (not served): a shape that connections end at; its figure is the node figure the subclass makes
// (createNodeFigure), which gives the connection anchors; its graphical node policy starts and ends connections
// of relationships on it, with the commands its semantic policy gives for its element.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

public abstract class ShapeNodeEditPart extends ShapeEditPart implements NodeEditPart {

	public ShapeNodeEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new GraphicalNodeEditPolicy());
		installEditPolicy(org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles.SEMANTIC_ROLE,
				new org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy());
	}

	protected IFigure createFigure() {
		return createNodeFigure();
	}

	protected abstract NodeFigure createNodeFigure();

	protected NodeFigure getNodeFigure() {
		return (NodeFigure) getFigure();
	}

	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		return getNodeFigure().getConnectionAnchor(null);
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return getNodeFigure().getConnectionAnchor(null);
	}

	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		return getNodeFigure().getConnectionAnchor(null);
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return getNodeFigure().getConnectionAnchor(null);
	}
}
