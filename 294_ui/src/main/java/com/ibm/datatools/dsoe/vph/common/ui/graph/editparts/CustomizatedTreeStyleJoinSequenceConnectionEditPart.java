/*
 * Draws one connection of the user defined join sequence as a routed polyline with an arrowhead at
 * its target end. It installs endpoint handles and a connection policy for requests on the line.
 * While active, it listens to its model and rebuilds the routing constraint from the model's bend
 * points whenever those change or visuals refresh. Selection only changes the line width.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.JoinSequenceGraphConnectionFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.ConnectionBendpoint;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.policies.CustomizedTreeStyleJoinSequenceFactTableConnectionEditPolicy;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.BendpointConnectionRouter;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.RelativeBendpoint;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;

/**
 * Edit part of a connection of the user defined join sequence (from a child node to its parent
 * operator): selected, it is drawn thicker and can be deleted (the child leaves the operator).
 */
public class CustomizatedTreeStyleJoinSequenceConnectionEditPart extends AbstractVPHConnectionPart {

	protected IFigure createFigure() {
		JoinSequenceGraphConnectionFigure fig = new JoinSequenceGraphConnectionFigure();
		// The bendpoint router follows the routing constraint that refreshBendPoints sets; without
		// it the bend points would be ignored.
		fig.setConnectionRouter(new BendpointConnectionRouter());
		// The decoration sits at the target end, the parent operator's side.
		fig.setTargetDecoration(new PolygonDecoration());
		return fig;
	}

	protected void createEditPolicies() {
		// Gives the selected connection its endpoint handles.
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new ConnectionEndpointEditPolicy());
		installEditPolicy(EditPolicy.CONNECTION_ROLE, new CustomizedTreeStyleJoinSequenceFactTableConnectionEditPolicy());
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Only bend point changes matter here; any other property name is ignored.
		if ("BENDPOINTS".equals(evt.getPropertyName()))
			refreshBendPoints();
	}

	/**
	 * Any selected state, primary or not, draws the line two pixels wide; deselecting returns it
	 * to one.
	 */
	public void setSelected(int value) {
		super.setSelected(value);
		((PolylineConnection) getFigure()).setLineWidth(value != EditPart.SELECTED_NONE ? 2 : 1);
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		// Bend points are set before the anchors are refreshed, so the route uses the current
		// constraint.
		refreshBendPoints();
		refreshSourceAnchor();
		refreshTargetAnchor();
	}

	private void refreshBendPoints() {
		JoinSequenceGraphConnectionFigure fig = (JoinSequenceGraphConnectionFigure) getFigure();
		List<ConnectionBendpoint> modelConstraint = getCastedModel().getBendpoints();
		List<RelativeBendpoint> figureConstraint = new ArrayList<RelativeBendpoint>();
		for (int i = 0; i < modelConstraint.size(); i++) {
			ConnectionBendpoint cbp = modelConstraint.get(i);
			// Each bend point sits at weight 0.5, the average of the point offset from the source
			// anchor and the one offset from the target. For example, source (0,0) with offset
			// (10,0) and target (100,0) with offset (-10,20) give (50,10).
			RelativeBendpoint rbp = new RelativeBendpoint(fig);
			rbp.setRelativeDimensions(cbp.getFirstRelativeDimension(), cbp.getSecondRelativeDimension());
			rbp.setWeight(0.5F);
			figureConstraint.add(rbp);
		}
		// The whole constraint is replaced on every call, so removed model bend points also vanish
		// from the figure.
		fig.setRoutingConstraint(figureConstraint);
		// Revalidate makes the router recompute the route; repaint then shows it.
		fig.revalidate();
		fig.repaint();
	}

	public CustomizaedJoinSequenceTreeStyleConnection getCastedModel() {
		return (CustomizaedJoinSequenceTreeStyleConnection) getModel();
	}
}
