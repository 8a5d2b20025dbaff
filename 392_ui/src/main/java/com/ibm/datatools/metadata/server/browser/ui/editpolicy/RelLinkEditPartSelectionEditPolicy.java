package com.ibm.datatools.metadata.server.browser.ui.editpolicy;

import com.ibm.datatools.metadata.server.browser.ui.preferences.TVPreferencePage;

import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.SelectionEditPolicy;

/**
 * Selection feedback of a relationship link: a selected link is shown, and drawn wider, even where
 * peer relationships are not always shown; deselected it goes back.
 */
public class RelLinkEditPartSelectionEditPolicy extends SelectionEditPolicy {

	protected void showSelection() {
		GraphicalEditPart host = (GraphicalEditPart) getHost();
		host.getFigure().setVisible(true);
		if (host.getFigure() instanceof PolylineConnection) {
			((PolylineConnection) host.getFigure()).setLineWidth(2);
		}
	}

	protected void hideSelection() {
		GraphicalEditPart host = (GraphicalEditPart) getHost();
		if (host.getFigure() instanceof PolylineConnection) {
			((PolylineConnection) host.getFigure()).setLineWidth(1);
		}
		if (!TVPreferencePage.alwaysShowPeerRelationships()) {
			host.getFigure().setVisible(false);
		}
	}
}
