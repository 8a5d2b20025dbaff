/*
 * Draws a dashed ER connection with a triangular arrow at its target and installs container and
 * connection edit policies for it. Each refreshVisuals call rebuilds the arrow and then applies
 * the line width.
 */
package com.ibm.datatools.diagram.internal.er.editparts.relationships;

import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERPolylineConnection;
import com.ibm.datatools.diagram.internal.er.editpolicies.relationships.ERNullElementConnectionEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.relationships.ERNullElementRelationshipContainerEditPolicy;

import org.eclipse.draw2d.ArrowLocator;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.gmf.runtime.diagram.ui.figures.DiagramColorConstants;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.View;

public class ERNullElementTypeRelationshipEditPart extends AbstractRelationshipEditPart {

	public ERNullElementTypeRelationshipEditPart(View theView) {
		super(theView);
	}
	
	protected PolylineConnectionEx conn;
	protected PolylineDecoration tgtDecoration;


	/**
	 * Builds a new arrow on every refresh and places it at the target end, replacing the previous
	 * decoration.
	 */
	private void refreshDecorations() {
		conn.setTargetDecoration(createOpenArrowDecoration(), new ArrowLocator((PolylineConnectionEx)getFigure(), ArrowLocator.TARGET));
	}

	/**
	 * Also stores the arrow in tgtDecoration so setLineWidth can restyle it later.
	 */
	private PolylineDecoration createOpenArrowDecoration() {
		tgtDecoration = new PolylineDecoration();
		tgtDecoration.setTemplate(PolylineDecoration.TRIANGLE_TIP);
		tgtDecoration.setScale(264.0, 132.0);
		tgtDecoration.setBackgroundColor(DiagramColorConstants.white);
		return tgtDecoration;
	}

	/**
	 * Left empty because the dash style is fixed once in createConnectionFigure.
	 */
	protected void refreshFigure() {
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("updateItemEditing", new ERNullElementRelationshipContainerEditPolicy());
		installEditPolicy("ConnectionEditPolicy", new ERNullElementConnectionEditPolicy());
	}

	protected Connection createConnectionFigure() {
		conn = new ERPolylineConnection();
		conn.setLineStyle(Graphics.LINE_DASH);
		return conn;
	}

	/**
	 * Line width comes last so the arrow just created in refreshDecorations picks it up.
	 */
	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshFigure();
		refreshDecorations();	
		refreshLineWidth();
	}


	/**
	 * Negative widths become 1. The value is converted to logical units by the map mode and
	 * written to the line and arrow only where it differs. Example: -2 gives DPtoLP(1).
	 */
	protected void setLineWidth(int i) {
		
		if (i < 0)
			i = 1;
		
		int lw = getMapMode().DPtoLP(i);
		PolylineConnectionEx contentFigure = conn;
		if (contentFigure != null && lw != contentFigure.getLineWidth()) {
			contentFigure.setLineWidth(lw);
		}

		if (tgtDecoration != null && lw != tgtDecoration.getLineWidth()) {
			tgtDecoration.setLineWidth(lw);
		}		
	}
}
