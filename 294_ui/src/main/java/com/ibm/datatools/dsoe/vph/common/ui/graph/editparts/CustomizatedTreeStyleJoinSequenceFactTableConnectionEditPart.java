/*
 * Draws a connection to a fact table in a tree-style join sequence graph as a bendpoint-routed
 * line with a target arrowhead. Model events and visual refreshes both rebuild its routing
 * constraint from the model's stored bendpoints, and selection changes the line width.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.JoinSequenceGraphConnectionFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.ConnectionBendpoint;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleFactTableConnection;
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

/**
 * the edit part of the fact table connection<br>
 */
public class CustomizatedTreeStyleJoinSequenceFactTableConnectionEditPart extends
		AbstractVPHConnectionPart {

	protected IFigure createFigure() {
		JoinSequenceGraphConnectionFigure fig = new JoinSequenceGraphConnectionFigure();

		// The bendpoint router is what makes the constraint set in refreshBendPoints shape the
		// line.
		fig.setConnectionRouter(new BendpointConnectionRouter());
		fig.setTargetDecoration(new PolygonDecoration());

		return fig;
	}

	protected void createEditPolicies() {
		installEditPolicy("ConnectionEditPolicy",
				new CustomizedTreeStyleJoinSequenceFactTableConnectionEditPolicy());
	}

	/**
	 * Events with other property names are ignored.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		if ("CHILDREN_PROP".equals(prop))
			refreshChildren();
		else if ("BENDPOINTS".equals(prop))
			refreshBendPoints();

	}

	/**
	 * Any selected state, primary or not, sets a 2-pixel line and deselection restores 1; the cast
	 * relies on createFigure's figure being a PolylineConnection.
	 */
	public void setSelected(int value) {
		super.setSelected(value);
		if (value != EditPart.SELECTED_NONE)
			((PolylineConnection) getFigure()).setLineWidth(2);
		else
			((PolylineConnection) getFigure()).setLineWidth(1);

	}

	protected void refreshVisuals() {
		super.refreshVisuals();

		refreshBendPoints();
		refreshSourceAnchor();
		refreshTargetAnchor();
	}

	/**
	 * Each model bendpoint becomes a RelativeBendpoint in the same order; an empty list gives a
	 * straight line between the anchors.
	 */
	private void refreshBendPoints() {
		CustomizaedJoinSequenceTreeStyleFactTableConnection conn = getCastedModel();
		JoinSequenceGraphConnectionFigure fig = (JoinSequenceGraphConnectionFigure) getFigure();
		List<ConnectionBendpoint> modelConstraint = conn.getBendpoints();
		List<RelativeBendpoint> figureConstraint = new ArrayList<RelativeBendpoint>();
		for (int i = 0; i < modelConstraint.size(); i++) {
			ConnectionBendpoint cbp = (ConnectionBendpoint) modelConstraint
					.get(i);
			RelativeBendpoint rbp = new RelativeBendpoint(fig);
			rbp.setRelativeDimensions(cbp.getFirstRelativeDimension(), cbp
					.getSecondRelativeDimension());
			// A weight of 0.5 places the point midway between source anchor plus first offset and
			// target anchor plus second offset, so bends follow either end.
			rbp.setWeight(0.5F);
			figureConstraint.add(rbp);
		}

		fig.setRoutingConstraint(figureConstraint);

		// Revalidate so the router re-lays the points, then repaint to show them.
		fig.revalidate();
		fig.repaint();
	}

	/**
	 * Throws ClassCastException if the model is another type.
	 */
	public CustomizaedJoinSequenceTreeStyleFactTableConnection getCastedModel() {
		return (CustomizaedJoinSequenceTreeStyleFactTableConnection) getModel();
	}
}
