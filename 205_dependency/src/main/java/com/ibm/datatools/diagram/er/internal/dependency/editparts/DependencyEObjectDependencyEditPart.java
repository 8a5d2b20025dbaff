/*
 * Draws a dependency connection as a dash-dot-dot polyline with a triangle arrow at its target,
 * and thickens it while it is selected. createConnectionFigure builds the line, and each
 * refreshVisuals rebuilds the target arrow. setLineWidth pushes one logical width to both the line
 * and the current arrow. The selection policy installed for the endpoints role calls
 * highLightRelationship and unHighLightRelationship, which move the width two device units above
 * the styled width and back.
 */
package com.ibm.datatools.diagram.er.internal.dependency.editparts;

import com.ibm.datatools.diagram.internal.er.util.StyleUtils;

import com.ibm.datatools.diagram.er.internal.dependency.editpolicies.DependencyEObjectDependencySelectionEditPolicy;

import org.eclipse.draw2d.ArrowLocator;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.figures.DiagramColorConstants;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * create editpart of each dependency from the given object to other objects
 * 
 */
public class DependencyEObjectDependencyEditPart extends ConnectionNodeEditPart {

	/**
	 * createConnectionFigure replaces this instance; setLineWidth and refreshTargetDecoration act
	 * on whichever instance the field holds.
	 */
	protected PolylineConnectionEx conn = new PolylineConnectionEx();

	/**
	 * Stays null until the first refreshVisuals builds an arrow, and setLineWidth skips it while
	 * it is null.
	 */
	protected PolylineDecoration tgtDecoration = null;

	protected void handleNotificationEvent(Notification event) {

		Object feature = event.getFeature();

		// Line width changes are handled here and not passed on; every other notification goes to
		// the superclass.
		if (StyleUtils.isLineWidthChange(event)) {
			refreshLineWidth();
		} else
			super.handleNotificationEvent(event);

	}

	public DependencyEObjectDependencyEditPart(View view) {
		super(view);
	}

	private void refreshDecorations() {

		refreshTargetDecoration();
	}

	private void refreshTargetDecoration() {
		// A new decoration is built on each refresh, so tgtDecoration always refers to the most
		// recent arrow. The cast holds because createConnectionFigure returns a
		// PolylineConnectionEx.
		conn.setTargetDecoration(createOpenArrowDecoration(),
			new ArrowLocator((PolylineConnectionEx)getFigure(), ArrowLocator.TARGET));
	}

	private PolylineDecoration createOpenArrowDecoration() {
		tgtDecoration = new PolylineDecoration();
		tgtDecoration
			.setTemplate(PolylineDecoration.TRIANGLE_TIP);
		// The triangle template's points are scaled by 4 * 66 = 264 along the line and 4 * 33 =
		// 132 across it.
		tgtDecoration.setScale(4 * 66, 4 * 33); // This sets the size of the arrow
		tgtDecoration.setBackgroundColor(DiagramColorConstants.white);
		return tgtDecoration;
	}

	protected void refreshFigure() {
	}

	protected Connection createConnectionFigure() {
		conn = new PolylineConnectionEx();
		// The line style is set only when the figure is created; refreshFigure does nothing, so no
		// refresh resets it.
		conn.setLineStyle(Graphics.LINE_DASHDOTDOT);
		return conn;
	}

	/**
	 * Refresh the connection figure
	 * 
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#refreshVisuals()
	 */
	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshFigure();
		// This runs after the superclass refresh, so the arrow is rebuilt on every visual refresh.
		refreshDecorations();
	}

	/**
	 * Installs EditPolicies specific to this EditPart. This method is called on
	 * activation of the EditPart.
	 * 
	 * @see AbstractGraphicalEditPart#createDefaultEditPolicies()
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(
				EditPolicy.CONNECTION_ENDPOINTS_ROLE, 
				new DependencyEObjectDependencySelectionEditPolicy());

	}

	protected void setLineWidth(int w) {

		// Negative widths become 1 before mapping; zero is passed through unchanged.
		if (w < 0) {
			w = 1;
		}
		// The width is converted from device to logical units once, so the line and the arrow get
		// the same value; a part whose width already matches is not touched.
		int lw = getMapMode().DPtoLP(w);
		if (conn != null && lw != conn.getLineWidth())
			conn.setLineWidth(lw);
		if (tgtDecoration != null && lw != tgtDecoration.getLineWidth())
			tgtDecoration.setLineWidth(lw);
	}
	
	public void highLightRelationship() {
		// While selected, the width is the styled width plus 2; for example, width 1 is drawn as 3
		// device units.
		setLineWidth(getLineWidth()+2);
	}
	
	public void unHighLightRelationship() {
		// Restores the styled width, which undoes the +2 from highLightRelationship.
		setLineWidth(getLineWidth());
	}

}
