package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.JoinSequenceGraphConnectionFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.ConnectionBendpoint;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceGraphConnection;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.BendpointConnectionRouter;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.RelativeBendpoint;

/**
 * This class represents connection edit part in join sequence diagram.
 *
 */
public class JoinSequenceGraphConnectionEditPart extends AbstractVPHConnectionPart {

	@Override
	protected IFigure createFigure() {
		JoinSequenceGraphConnectionFigure fig = new JoinSequenceGraphConnectionFigure();

		// this router supports bendpoints
		fig.setConnectionRouter(new BendpointConnectionRouter());

		// set target decoration (arrow) at target of connection
		fig.setTargetDecoration(new PolygonDecoration());
		return fig;

	}

	/**
	 * Left empty, so the connection installs no edit policies and offers no edit operations.
	 */
	@Override
	protected void createEditPolicies() {
		// no edit policies
	}

	/**
	 * This is called the by the GEF framework when a property of the this edit
	 * part's model element has changed. This handles bendpoint changes in the
	 * underlying JoinSequenceGraphConnection.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		// Only child changes and bendpoint changes trigger work; other property names are ignored.
		if ("CHILDREN_PROP".equals(prop))
			refreshChildren();
		else if ("BENDPOINTS".equals(prop)) {
			refreshBendPoints();
		}
	}

	/**
	 * Refresh the GEF visuals for a connection
	 */
	protected void refreshVisuals() {
		super.refreshVisuals();
		// Bendpoints are applied before the anchors are refreshed, so the figure is rerouted from
		// the current model state.
		refreshBendPoints();
		refreshSourceAnchor();
		refreshTargetAnchor();
	}

	/**
	 * Refreshing the bend points of the connection from the model.
	 */
	private void refreshBendPoints() {
		// Get the figure and model
		JoinSequenceGraphConnection conn = getCastedModel();
		JoinSequenceGraphConnectionFigure fig = (JoinSequenceGraphConnectionFigure) getFigure();

		// Create the routing constraint
		List<ConnectionBendpoint> modelConstraint = conn.getBendpoints();
		List<RelativeBendpoint> figureConstraint = new ArrayList<RelativeBendpoint>();
		// Each model bendpoint becomes one relative bendpoint, in the same order; an empty list
		// gives a straight connection.
		for (int i = 0; i < modelConstraint.size(); i++) {
			ConnectionBendpoint cbp = modelConstraint.get(i);
			RelativeBendpoint rbp = new RelativeBendpoint(fig);
			rbp.setRelativeDimensions(cbp.getFirstRelativeDimension(), 
					cbp.getSecondRelativeDimension());
			// A weight of 0.5 places each bendpoint relative to the midpoint between the source
			// and target anchors.
			rbp.setWeight(0.5F);
			figureConstraint.add(rbp);
		}
		fig.setRoutingConstraint(figureConstraint);
		// Revalidation and repaint make the new routing visible at once rather than at the next
		// layout pass.
		fig.revalidate();
		fig.repaint();
	}

	public JoinSequenceGraphConnection getCastedModel() {
		return (JoinSequenceGraphConnection) getModel();
	}
}
