/*
 * Provides the shared base for table edit parts: while active it listens to its Table model. It
 * exposes the table's outgoing and incoming relationships as source and target connections. Anchor
 * requests are answered with TopAnchor for sources and BottomAnchor for targets, both built with
 * the subclass's getAnchorOffset. Each property event refreshes children, connections or visuals,
 * then revalidates the viewer's contents figure so the layout runs again.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts;

import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.model.Table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.tools.DirectEditManager;

public abstract class HierarchyEditPart 
	extends AbstractGraphicalEditPart
	implements PropertyChangeListener, NodeEditPart  {
	
	protected DirectEditManager manager;
	
	public void activate() {
		super.activate();
		// Registration here is paired with removal in deactivate; both require the model to be a
		// Table.
		getTable().addPropertyChangeListener(this);
	}

	protected void createEditPolicies() {
	}

	public void deactivate() {
		super.deactivate();
		getTable().removePropertyChangeListener(this);
	}

	protected Table getTable() { 
		return (Table) getModel(); 
	}
	
	protected List getModelSourceConnections() { 
		return getTable().getOutgoingRelationships(); 
	}

	protected List getModelTargetConnections() { 
		return getTable().getIncomingRelationships(); 
	}

	/**
	 * Package-private hook; TableEditPart returns -1, which is passed unchanged to every anchor
	 * built below.
	 */
	abstract int getAnchorOffset();
	
	/**
	 * @return	A TopAnchor for this EditPart's figure
	 */
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		// A new anchor object is built on every call, so nothing is cached between requests.
		return new TopAnchor(getFigure(), getAnchorOffset());
	}
	
	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return new TopAnchor(getFigure(), getAnchorOffset());
	}
	
	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		return new BottomAnchor(getFigure(), getAnchorOffset());
	}
	
	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return new BottomAnchor(getFigure(), getAnchorOffset());
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		// "inputs" maps to target connections, which come from incoming relationships; "outputs"
		// maps to source connections, which come from outgoing relationships.
		if ("Children".equals(prop)) {
			refreshChildren();
		} else if ("inputs".equals(prop)) {
			refreshTargetConnections();
		} else if ("outputs".equals(prop)) {
			refreshSourceConnections();
		} else if ("name".equals(prop)) {
			refreshVisuals();
		}
		((GraphicalEditPart)getViewer().getContents()).getFigure().revalidate();
	}
	
	protected void setFigure(IFigure figure) {
		// Zeroes the figure's width and height before installing it, so it has no size until a
		// layout sets its bounds.
		figure.getBounds().setSize(0, 0);
		super.setFigure(figure);
	}

	public String toString() {
		return getModel().toString();
	}
}
