/*
 * Draws a view dependency as a dashed connection with a triangular arrow at its target, sized
 * through the map mode. Each refreshVisuals call rebuilds the arrow when the semantic element is a
 * Dependency. It then reapplies the line width so the new arrow takes it on.
 */
package com.ibm.datatools.diagram.internal.er.editparts.relationships;

import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERPolylineConnection;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERContainerEditPolicy;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.draw2d.ArrowLocator;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.figures.DiagramColorConstants;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.View;

public class ERViewRelationshipEditPart extends AbstractRelationshipEditPart {

	public ERViewRelationshipEditPart(View theView) {
		super(theView);
	}
	
	protected PolylineConnectionEx conn;
	protected PolylineDecoration tgtDecoration;

	/**
	 * When the semantic element is missing or is not a Dependency, the previous arrow stays in
	 * place.
	 */
	private void refreshDecorations() {
		EObject obj = resolveSemanticElement();
		if (obj instanceof Dependency) {
			Dependency dep = (Dependency) obj;
			refreshTargetDecoration(dep);
		}
	}


	/**
	 * The Dependency is not read here; each call places a newly made arrow at the target end.
	 */
	private void refreshTargetDecoration(Dependency dep) {
		conn.setTargetDecoration(createOpenArrowDecoration(), new ArrowLocator((PolylineConnectionEx)getFigure(), ArrowLocator.TARGET));		
	}
	
	/**
	 * Stores the arrow in tgtDecoration so setLineWidth can reach it.
	 */
	private PolylineDecoration createOpenArrowDecoration() {
		tgtDecoration = new PolylineDecoration();
		tgtDecoration.setTemplate(PolylineDecoration.TRIANGLE_TIP);
		// 10 by 5 pixels, in the diagram's drawing unit
		tgtDecoration.setScale(getMapMode().DPtoLP(10), getMapMode().DPtoLP(5));
		tgtDecoration.setBackgroundColor(DiagramColorConstants.white);
		return tgtDecoration;
	}
	
	/**
	 * Left empty because the dash style is set once in createConnectionFigure.
	 */
	protected void refreshFigure() {
		
	}

	protected Connection createConnectionFigure() {
		conn = new ERPolylineConnection();
		conn.setLineStyle(Graphics.LINE_DASH);
		return conn;
	}

	/**
	 * Line width comes last so the arrow rebuilt in refreshDecorations gets the current width.
	 */
	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshFigure();
		refreshDecorations();
		refreshLineWidth();
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("updateItemEditing", new ERContainerEditPolicy());
	}

	/**
	 * Negative values become 1, so an input of -1 gives DPtoLP(1). Only widths that differ are
	 * written to the line and the arrow.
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
