/*
 * Binds a join sequence operator node to a figure showing the model's display name, which is taken
 * once when the figure is created. Model events refresh the node's location or its source and
 * target connection lists. All four anchor methods return a chopbox anchor on the whole figure, so
 * connections meet its outline. With no edit policies, the node handles no editing requests of its
 * own.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.JoinSequenceOperatorNodeFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceGraphConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceOperatorNode;

import java.beans.PropertyChangeEvent;
import java.util.List;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;

/**
 * Edit part of a join operator node of the join sequence graph: the join method's name.
 */
public class JoinSequenceOperatorNodeEditPart extends AbstractVPHGraphicaEditPart {

	protected IFigure createFigure() {
		return new JoinSequenceOperatorNodeFigure(getCastedModel().getDisplayName());
	}

	public JoinSequenceOperatorNode getCastedModel() {
		return (JoinSequenceOperatorNode) getModel();
	}

	protected void createEditPolicies() {
	}

	/**
	 * Any other property, including a changed display name, is ignored, so the name shown stays as
	 * it was created.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		if ("BOUNDs".equals(prop)) {
			refreshVisuals();
		} else if ("SOURCE_CONNECTIONS_PROP".equals(prop)) {
			refreshSourceConnections();
		} else if ("TARGET_CONNECTIONS_PROP".equals(prop)) {
			refreshTargetConnections();
		}
	}

	/**
	 * The model's width and height are dropped; the -1 size in the constraint leaves the size to
	 * the layout.
	 */
	protected void refreshVisuals() {
		Rectangle bds = getCastedModel().getBounds();
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
				new Rectangle(bds.x, bds.y, -1, -1));
	}

	/**
	 * Each call builds a fresh anchor, and the same anchor kind serves both ends of a connection.
	 */
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		return new ChopboxAnchor(getFigure());
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return new ChopboxAnchor(getFigure());
	}

	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		return new ChopboxAnchor(getFigure());
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return new ChopboxAnchor(getFigure());
	}

	protected List<JoinSequenceGraphConnection> getModelSourceConnections() {
		return getCastedModel().getSourceConnections();
	}

	protected List<JoinSequenceGraphConnection> getModelTargetConnections() {
		return getCastedModel().getTargetConnections();
	}
}
