package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.JoinPredicatesFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinPredicatesInfo;

import java.beans.PropertyChangeEvent;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;

/**
 * Edit part of the join predicates box of a join edge: the predicate texts, one a line, at the
 * middle of the edge; it follows the joined tables and is not moved on its own.
 */
public class JoinPredicatesEditPart extends AbstractVPHGraphicaEditPart {

	protected IFigure createFigure() {
		return new JoinPredicatesFigure(getCastedModel().getPredicates());
	}

	public JoinPredicatesInfo getCastedModel() {
		return (JoinPredicatesInfo) getModel();
	}

	protected void createEditPolicies() {
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if ("BOUNDs".equals(evt.getPropertyName()))
			refreshVisuals();
	}

	protected void refreshVisuals() {
		Rectangle bds = getCastedModel().getBounds();
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
				new Rectangle(bds.x, bds.y, -1, -1));
	}

	/**
	 * No connection ends at the box.
	 */
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		return null;
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return null;
	}

	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		return null;
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return null;
	}
}
