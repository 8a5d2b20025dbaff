/*
 * Draws one join edge of the join graph, with no editing policies. The arrowhead is fixed when the
 * figure is made, from whether the edge's real model is directed. The figure is routed through
 * bend points converted from the model, and it is rebuilt whenever the model reports a bend point
 * change or visuals refresh.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.JoinGraphConnectionFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.ConnectionBendpoint;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphConnection;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.BendpointConnectionRouter;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RelativeBendpoint;

/**
 * Edit part of a join edge of the join graph: a line between the joined tables, with an arrow
 * at the target when the edge is directed.
 */
public class JoinGraphConnectionEditPart extends AbstractVPHConnectionPart {

	protected IFigure createFigure() {
		JoinGraphConnection conn = getCastedModel();
		// A connection without a real model is drawn undirected, with no arrow.
		boolean directed = conn.getRealModel() != null && conn.getRealModel().isDirected();
		JoinGraphConnectionFigure fig = new JoinGraphConnectionFigure(directed);
		// The router applies the routing constraint built in refreshBendPoints.
		fig.setConnectionRouter(new BendpointConnectionRouter());
		return fig;
	}

	/**
	 * Join edges are shown, not edited.
	 */
	protected void createEditPolicies() {
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Any other property change is ignored.
		if ("BENDPOINTS".equals(evt.getPropertyName()))
			refreshBendPoints();
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshBendPoints();
		// The anchors are refreshed after the bend points, so the route uses the new constraint.
		refreshSourceAnchor();
		refreshTargetAnchor();
	}

	private void refreshBendPoints() {
		JoinGraphConnectionFigure fig = (JoinGraphConnectionFigure) getFigure();
		List<ConnectionBendpoint> modelConstraint = getCastedModel().getBendpoints();
		List<RelativeBendpoint> figureConstraint = new ArrayList<RelativeBendpoint>();
		for (int i = 0; i < modelConstraint.size(); i++) {
			ConnectionBendpoint cbp = modelConstraint.get(i);
			// A weight of 0.5 places each bend point at the average of its offsets from both ends:
			// offsets (10,0) from (0,0) and (-10,20) from (100,0) give (50,10).
			RelativeBendpoint rbp = new RelativeBendpoint(fig);
			rbp.setRelativeDimensions(cbp.getFirstRelativeDimension(), cbp.getSecondRelativeDimension());
			rbp.setWeight(0.5F);
			figureConstraint.add(rbp);
		}
		fig.setRoutingConstraint(figureConstraint);
		// Revalidate recomputes the route before repaint draws it.
		fig.revalidate();
		fig.repaint();
	}

	public JoinGraphConnection getCastedModel() {
		return (JoinGraphConnection) getModel();
	}
}
