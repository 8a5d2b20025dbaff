package com.ibm.datatools.metadata.server.browser.ui.editparts;

import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.ui.editpolicy.LinkEndpointEditPolicy;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;

/**
 * The line from a node of the server browser to one of its children (a server to its databases, a
 * schema to its tables ...); the layout shows or hides it with its child.
 */
public class HierarchyLinkEditPart extends AbstractConnectionEditPart {

	public HierarchyLinkEditPart(HierarchyLink model) {
		super();
		setModel(model);
		model.setConnectionEditPart(this);
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new LinkEndpointEditPolicy());
	}

	protected IFigure createFigure() {
		PolylineConnection connection = (PolylineConnection) super.createFigure();
		connection.setForegroundColor(ColorConstants.darkGray);
		return connection;
	}
}
