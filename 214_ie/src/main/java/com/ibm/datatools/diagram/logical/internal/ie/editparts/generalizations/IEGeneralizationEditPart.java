/*
 * Draws a generalization as a tree-style connection with a solid line and a scaled decoration at
 * its target end. The connection figure is created first and kept in a shared field that the
 * refresh and line-width methods then use, so it must exist before any visual refresh. Each
 * refresh also sends a request to the source edit part and runs the command it returns to update
 * the child entity's shape. Line-width changes are applied to both the connection and its
 * decoration, and the bendpoint policy is swapped for a tree-aware one when a forest router is in
 * use.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations;

import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.ScalableDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERTreePolylineConnection;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.AbstractRelationshipEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.draw2d.decorations.IEGeneralizationDecoration;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IETreeConnectionBendpointEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations.IEGeneralizationCanonicalEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations.IEGeneralizationEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations.IEGeneralizationLabelEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations.IEGeneralizationSemanticEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations.IEGeneralizationTreeGraphicalNodeEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.requests.IEUpdateEntityShapeOnModificationRequest;
import com.ibm.db.models.logical.Generalization;

import org.eclipse.draw2d.ArrowLocator;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.ConnectionLocator;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.DropRequest;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITreeBranchEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.draw2d.ui.figures.BaseSlidableAnchor;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ForestRouter;
import org.eclipse.gmf.runtime.gef.ui.figures.SlidableAnchor;
import org.eclipse.gmf.runtime.notation.View;

public class IEGeneralizationEditPart extends AbstractRelationshipEditPart implements ITreeBranchEditPart {

	/**
	 * Set by createConnectionFigure; refreshFigure and refreshTargetDecoration use it without a
	 * null check, so they rely on the figure already having been created.
	 */
	protected PolylineConnectionEx conn;

	/**
	 * Null until the first decoration refresh, after which each refresh replaces it; setLineWidth
	 * checks for null before using it.
	 */
	protected IEGeneralizationDecoration tgtDecoration;

	/**
	 * Constructor for IEGeneralizationEditPart.
	 * @param view View
	 */
	public IEGeneralizationEditPart(View view) {
		super(view);
	}

	/**
	 * Does nothing when the resolved semantic element is not a Generalization, leaving any earlier
	 * decoration in place.
	 */
	private void refreshDecorations() {
		EObject umlElement = resolveSemanticElement();
		if (umlElement instanceof Generalization) {
			Generalization relationship = (Generalization) umlElement;
			refreshTargetDecoration(relationship);
		}
	}

	/**
	 * The cast requires the decoration to be a ScalableDecoration; both axes are scaled by the
	 * same DiagramUtil.MAP5 factor.
	 */
	private RotatableDecoration scaleDecoration(RotatableDecoration dec) {
		((ScalableDecoration) dec).setScale(DiagramUtil.MAP5, DiagramUtil.MAP5);
		return dec;
	}

	/**
	 * @param relationship Generalization
	 */
	private void refreshTargetDecoration(Generalization relationship) {
			// A new decoration is created on each call and attached at the target end with an
			// ArrowLocator, which rotates it to follow the connection's final segment.
			tgtDecoration = new IEGeneralizationDecoration();
			conn.setTargetDecoration(scaleDecoration(tgtDecoration), new ArrowLocator((PolylineConnectionEx) getFigure(), ConnectionLocator.TARGET));
	}

	protected void refreshFigure() {
		// The cast throws ClassCastException if the view resolves to anything other than a
		// Generalization.
		Generalization relationship = (Generalization) resolveSemanticElement();

		// A generalization is always drawn with a solid line.
		conn.setLineStyle(Graphics.LINE_SOLID);
		
		//refresh line style and decoration of child shape
		updateChildShape(relationship);
		
	}

	private void updateChildShape(Generalization generalizationElement) {
		//refresh child shape
		IEUpdateEntityShapeOnModificationRequest request;
		// The request is routed to the source edit part and any command it returns is executed
		// directly, outside the command stack; if there is no source or no policy answers, nothing
		// happens.
		request = new IEUpdateEntityShapeOnModificationRequest(generalizationElement);
		EditPart part=this.getSource();
		if(part!=null){
		Command cmd = part.getCommand(request);
		if(cmd!=null){
		cmd.execute();
		}
		}
		
	}

	/**
	 * @return Connection
	 */
	protected Connection createConnectionFigure() {
		conn = new ERTreePolylineConnection();
		Generalization gen = (Generalization)ViewUtil.resolveSemanticElement((View) getModel());
			((ERTreePolylineConnection)conn).setHint(String.valueOf(gen.getGeneralizationSet().hashCode()));
		return conn;
	}

	/**
	 * @see com.ibm.datatools.diagram.internal.er.editparts.relationships.AbstractRelationshipEditPart#refreshVisuals()
	 */
	protected void refreshVisuals() {
		super.refreshVisuals();

		// Order matters: the line style and child shape are updated first, the decoration is then
		// rebuilt, and line width is applied last so the newly created decoration also receives
		// the current width.
		refreshFigure();
		refreshDecorations();
		refreshLineWidth();
	}

	/**
	 * @see com.ibm.datatools.diagram.internal.er.editparts.relationships.AbstractRelationshipEditPart#createDefaultEditPolicies()
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// Every policy passes through the overridden installEditPolicy below, where the bendpoint
		// role can be redirected.
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new IEGeneralizationTreeGraphicalNodeEditPolicy());
		installEditPolicy("updateItemEditing", new IEGeneralizationEditPolicy());
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new IEGeneralizationSemanticEditPolicy());
		installEditPolicy("updateLabel", new IEGeneralizationLabelEditPolicy());
		installEditPolicy( EditPolicyRoles.CANONICAL_ROLE, new IEGeneralizationCanonicalEditPolicy());
	}

	protected void addSemanticListeners() {
		// Do nothing.
	}

	protected void removeSemanticListeners() {
		// Do nothing.
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractConnectionEditPart#deactivate()
	 */
	public void deactivate() {
		super.deactivate();
	}

	/**
	 * @see org.eclipse.gef.GraphicalEditPart#installEditPolicy(java.lang.Object,
	 * org.eclipse.gef.EditPolicy)
	 */
	public void installEditPolicy(Object key, EditPolicy editPolicy) {
		// Only the bendpoints role under a ForestRouter is swapped for the tree bendpoint policy;
		// every other key and router passes the given policy through unchanged.
		if (EditPolicy.CONNECTION_BENDPOINTS_ROLE.equals(key) && getConnectionFigure().getConnectionRouter() instanceof ForestRouter) {
			super.installEditPolicy(key, new IETreeConnectionBendpointEditPolicy());
		} else {
			super.installEditPolicy(key, editPolicy);
		}
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractConnectionEditPart#getTargetConnectionAnchor(org.eclipse.gef.Request)
	 * @param request Request
	 */
	public ConnectionAnchor getTargetConnectionAnchor( Request request ) {
		if (request instanceof CreateConnectionRequest) {
			Point ptOrigin = getFigure().getBounds().getCenter().getCopy();

			getFigure().translateToAbsolute(ptOrigin);
			// The drop location is used when present, otherwise the figure's own center; either
			// way it is converted to the figure's coordinates before computing the anchor.
			Point ptReference = ((DropRequest) request).getLocation() == null
					? ptOrigin
					: new Point(((DropRequest) request).getLocation());
			getFigure().translateToRelative(ptReference);
			// The anchor location is expressed as fractions of the bounds: with bounds
			// (0,0,100,20) and a reference of (25,10) it becomes (0.25,0.5).
			PrecisionPoint pt = BaseSlidableAnchor.getAnchorRelativeLocation(ptReference, getFigure().getBounds());
			return new SlidableAnchor(getFigure(), pt);
		}

		return super.getTargetConnectionAnchor(request);
	}

	protected void setLineWidth(int width) {
		// change line widths of figures to proposed widths.
		if (width < 0)
			width = 1;
		
		// Negative widths are clamped to 1, while zero passes through; the device width is
		// converted to logical units by the map mode, so under an identity mapping a width of 3
		// stays 3.
		int lineWidth = getMapMode().DPtoLP(width);

		if (conn != null) {
			// Each width is written only when it differs from the current value.
			if (lineWidth != conn.getLineWidth()){
				conn.setLineWidth(lineWidth);
			}
		}

		if (tgtDecoration != null) {
			if (lineWidth != tgtDecoration.getLineWidth()){
				tgtDecoration.setLineWidth(lineWidth);
			}
		}
	}
}
