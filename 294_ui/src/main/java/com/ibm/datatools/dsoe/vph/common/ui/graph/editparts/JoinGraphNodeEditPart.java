/*
 * Binds a join graph table node to its figure and keeps the figure in step with the model.
 * Property events from the model decide which part is refreshed. The node's bounds give the parent
 * layout only a location. All four anchor methods point connections at the table box inside the
 * figure. The model's source and target connection lists are what GEF turns into connection edit
 * parts. An open request hands the node and its diagram's context to the shared edit routine.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.JoinGraphNodeFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceMarkerInfo;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import java.beans.PropertyChangeEvent;
import java.util.List;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;

/**
 * Edit part of a table reference node of the join graph: the table with its local predicates
 * (when shown); moved by dragging; opening it edits the table reference's settings.
 */
public class JoinGraphNodeEditPart extends AbstractVPHGraphicaEditPart {

	protected IFigure createFigure() {
		JoinGraphNode model = getCastedModel();
		TableReferenceMarkerInfo markerInfo = model.getMarkerInfo();
		// The marker is optional: a null marker info gives a null marker, so the figure is built
		// without one.
		JoinGraphNodeFigure figure = new JoinGraphNodeFigure(model.getTabno(), model.getTableName(),
				model.getCorrelationName(), model.getLocalPredicates(),
				(markerInfo == null) ? null : markerInfo.getMarker());
		// Predicate visibility is applied after construction from the model's flag, so a node
		// created while predicates are hidden starts without them.
		figure.setShowLocalPredicate(model.isShowLocalPredicates());
		return figure;
	}

	public JoinGraphNode getCastedModel() {
		return (JoinGraphNode) getModel();
	}

	/**
	 * Moving is handled by the diagram's layout policy; the node has none of its own.
	 */
	protected void createEditPolicies() {
	}

	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		// Event names are compared as plain strings, so they must match the names the model fires
		// exactly, including the case of "BOUNDs"; any other name falls through and is ignored.
		if ("BOUNDs".equals(prop)) {
			refreshVisuals();
		} else if ("SOURCE_CONNECTIONS_PROP".equals(prop)) {
			refreshSourceConnections();
		} else if ("TARGET_CONNECTIONS_PROP".equals(prop)) {
			refreshTargetConnections();
		} else if (IUIConstant.NODE_MARKER_PROP.equals(prop)) {
			// A marker change updates the existing figure in place instead of rebuilding it.
			TableReferenceMarkerInfo markerInfo = getCastedModel().getMarkerInfo();
			((JoinGraphNodeFigure) getFigure()).setMarker((markerInfo == null) ? null : markerInfo.getMarker());
		} else if (IUIConstant.SHOW_LOCAL_PREDICATES_PROP.equals(prop)) {
			((JoinGraphNodeFigure) getFigure()).setShowLocalPredicate(getCastedModel().isShowLocalPredicates());
		}
	}

	/**
	 * The node stands at its model's location, at the figure's preferred size.
	 */
	protected void refreshVisuals() {
		// Only x and y of the model bounds are used. For example, bounds (40, 60, 200, 80) become
		// the constraint (40, 60, -1, -1), and the -1 size is left for the layout to fill.
		Rectangle bds = getCastedModel().getBounds();
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
				new Rectangle(bds.x, bds.y, -1, -1));
	}

	/**
	 * Connections end at the table box, not at the predicates beside it.
	 */
	private ConnectionAnchor getAnchor() {
		// A new anchor is built on each call, tied to the table reference sub-figure of the
		// current figure.
		return new ChopboxAnchor(((JoinGraphNodeFigure) getFigure()).getTableReferenceFigure());
	}

	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		return getAnchor();
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return getAnchor();
	}

	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		return getAnchor();
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return getAnchor();
	}

	protected List<JoinGraphConnection> getModelSourceConnections() {
		return getCastedModel().getSourceConnections();
	}

	protected List<JoinGraphConnection> getModelTargetConnections() {
		return getCastedModel().getTargetConnections();
	}

	public void performRequest(Request req) {
		// The superclass handles the request first; only an open request (a double click) goes on
		// to the edit routine.
		super.performRequest(req);
		if (RequestConstants.REQ_OPEN.equals(req.getType())) {
			// The node's parent model must be set, because its context is read here.
			Utility.editTableReferenceNode(getCastedModel(), getCastedModel().getParentModel().getContext());
		}
	}
}
