/*
 * Binds a join sequence table reference node to a figure showing its table number, names, access
 * type and optional marker. Model events refresh the location, the connection lists, or the access
 * type and marker together. Anchors are chopbox anchors on the whole figure. An open request,
 * after the superclass has handled it, hands the node and its diagram's context to the shared edit
 * routine.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.JoinSequenceTableReferenceNodeFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceGraphConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceTableReferenceNode;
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
 * Edit part of a table reference node of the join sequence graph (the join sequence of the
 * existing access plan): its table and access type; opening it edits the table reference's
 * settings.
 */
public class JoinSequenceTableReferenceNodeEditPart extends AbstractVPHGraphicaEditPart {

	protected IFigure createFigure() {
		JoinSequenceTableReferenceNode model = getCastedModel();
		TableReferenceMarkerInfo markerInfo = model.getMarkerInfo();
		// The names and table number are fixed at creation. Only the access type and marker can
		// change later, through the marker event.
		return new JoinSequenceTableReferenceNodeFigure(model.getTabno(), model.getTableName(),
				model.getCorrelationName(), model.getAccessType(),
				(markerInfo == null) ? null : markerInfo.getMarker());
	}

	public JoinSequenceTableReferenceNode getCastedModel() {
		return (JoinSequenceTableReferenceNode) getModel();
	}

	protected void createEditPolicies() {
	}

	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		if ("BOUNDs".equals(prop)) {
			refreshVisuals();
		} else if ("SOURCE_CONNECTIONS_PROP".equals(prop)) {
			refreshSourceConnections();
		} else if ("TARGET_CONNECTIONS_PROP".equals(prop)) {
			refreshTargetConnections();
		} else if (IUIConstant.NODE_MARKER_PROP.equals(prop)) {
			// A null marker info clears the marker. Both values go to the figure in one call, so
			// its grid is rebuilt once.
			TableReferenceMarkerInfo markerInfo = getCastedModel().getMarkerInfo();
			((JoinSequenceTableReferenceNodeFigure) getFigure()).setChangedModel(getCastedModel().getAccessType(),
					(markerInfo == null) ? null : markerInfo.getMarker());
		}
	}

	protected void refreshVisuals() {
		// Only the location is kept; the -1 size tells the layout to use the figure's preferred
		// size.
		Rectangle bds = getCastedModel().getBounds();
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
				new Rectangle(bds.x, bds.y, -1, -1));
	}

	/**
	 * Connections in both directions end on the figure's outline; a new anchor is made per call.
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

	public void performRequest(Request req) {
		// The superclass handles the request before the open check.
		super.performRequest(req);
		if (RequestConstants.REQ_OPEN.equals(req.getType())) {
			// The node's parent model must be set, because its context is read here.
			Utility.editTableReferenceNode(getCastedModel(), getCastedModel().getParentModel().getContext());
		}
	}
}
