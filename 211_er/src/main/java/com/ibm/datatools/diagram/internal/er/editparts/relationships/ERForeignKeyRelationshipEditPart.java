/*
 * Draws a foreign key as an ER connection and keeps its look in step with the key and with the
 * notation styles. Each refreshVisuals call sets a solid or dashed line from the identifying flag
 * and asks the parent table's shape to update. It then rebuilds both end decorations from column
 * nullability and the multiplicity annotations, and reapplies the line width. The conn field is
 * set by createConnectionFigure and read by every refresh step, so the figure must exist before
 * any refresh runs. One shared adapter, on the diagram formatting style and this connection's line
 * style, copies implicit-relationship line colour changes onto keys that are not enforced.
 */
package com.ibm.datatools.diagram.internal.er.editparts.relationships;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.AbstractERDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.EROneDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.EROneOrMoreDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.ERZeroOrMoreDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.ERZeroOrOneDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.ScalableDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERPolylineConnection;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERSemanticEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.relationships.ERForeignKeyRelationshipEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.requests.ERUpdateShapeOnFKModificationRequest;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.draw2d.ArrowLocator;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

public class ERForeignKeyRelationshipEditPart extends AbstractRelationshipEditPart {

	/**
	 * The same instance goes on both styles so removeNotationalListeners can detach it by
	 * identity. It keeps no target, so setTarget ignores the notifier and getTarget returns null.
	 */
	private Adapter adapter = new Adapter() {

		public boolean isAdapterForType(Object type) {
			return false;
		}

		public void setTarget(Notifier newTarget) {
		}

		public void notifyChanged(final Notification event) {

			Object feature = event.getFeature();

			// Assumes the semantic element is a ForeignKey, and resolves it again on every
			// notification, including those for features this adapter ignores.
			ForeignKey fk = (ForeignKey) resolveSemanticElement();

			if (feature == DatanotationPackage.eINSTANCE
					.getDataDiagramFormattingStyle_ImplicitRelationshipLineColor()) {
				// we want to ignore line color updates on enforced relationships
				// set line color only if the relationship is not enforced
				if (!fk.isEnforced()) {
					// The update runs as a Runnable through the plugin's command manager, and the
					// new colour is read from the event only when that Runnable executes.
					DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
						public void run() {
							final Integer changeTo = (Integer) event.getNewValue();
							setStructuralFeatureValue(NotationPackage.eINSTANCE.getLineStyle_LineColor(),
									changeTo);
						}
					});
				}
			}

		}

		public Notifier getTarget() {
			return null;
		}
	};

	public ERForeignKeyRelationshipEditPart(View theView) {
		super(theView);
	}
	
	/**
	 * Set by createConnectionFigure and null before then; setLineWidth checks for null.
	 */
	protected PolylineConnectionEx conn;
	/**
	 * These hold the latest decorations placed at each end. Each refresh replaces them with new
	 * objects, and they are kept so setLineWidth can restyle them.
	 */
	protected AbstractERDecoration tgtDecoration;
	protected AbstractERDecoration srcDecoration;

	/**
	 * When the semantic element is missing or is not a ForeignKey, nothing happens and the current
	 * decorations stay.
	 */
	private void refreshDecorations() {
		EObject obj = resolveSemanticElement();
		if (obj instanceof ForeignKey) {
			ForeignKey fk = (ForeignKey) obj;
			refreshTargetDecoration(fk);
			refreshSourceDecoration(fk);
		}
	}

	/**
	 * Returns the first DataDiagramFormattingStyle in the list, skipping other style types, or
	 * null when there is none.
	 */
	private DataDiagramFormattingStyle getFormattingStyle(EList styles) {
		for (Iterator iterator = styles.iterator(); iterator.hasNext();) {
			Object style = iterator.next();
			if (style instanceof DataDiagramFormattingStyle){
				return (DataDiagramFormattingStyle)style;
			}
		}
		return null;
	}
	
	/**
	 * Sets both scale axes to DiagramUtil.MAP8. The argument must be a ScalableDecoration, or the
	 * cast throws ClassCastException.
	 */
	private RotatableDecoration scaleDecoration(RotatableDecoration dec){
		
		((ScalableDecoration) dec).setScale(DiagramUtil.MAP8, DiagramUtil.MAP8);
		return dec;
		
	}
	
	/**
	 * Maps the child multiplicity annotation to the target-end decoration. A missing annotation
	 * leaves the old decoration, and a missing value counts as zero-or-more. A value that matches
	 * none of the listed constants also changes nothing, so tgtDecoration keeps its previous
	 * object.
	 */
	private void refreshTargetDecoration(ForeignKey fk) {
		EAnnotation annot = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		if (annot == null) return;
		EMap details = annot.getDetails();
		String childMultiplicity = (String) details.get(RDBCorePlugin.FK_CHILD_MULTIPLICITY);
		
		// Example: a detail of MANY picks zero-or-more, ONE_TO_MANY picks one-or-more, and ZERO
		// picks zero-or-one.
		if(childMultiplicity == null ||childMultiplicity.equals(RDBCorePlugin.ZERO_TO_MANY) || childMultiplicity.equals(RDBCorePlugin.MANY)){
			tgtDecoration = new ERZeroOrMoreDecoration();
			conn.setTargetDecoration(scaleDecoration((ERZeroOrMoreDecoration)tgtDecoration), new ArrowLocator((PolylineConnectionEx)getFigure(), ArrowLocator.TARGET));
		}else if(childMultiplicity.equals(RDBCorePlugin.ONE_TO_MANY)){
			tgtDecoration = new EROneOrMoreDecoration();
			conn.setTargetDecoration(scaleDecoration((EROneOrMoreDecoration)tgtDecoration), new ArrowLocator((PolylineConnectionEx)getFigure(), ArrowLocator.TARGET));
		}else if(childMultiplicity.equals(RDBCorePlugin.ZERO_TO_ONE) || childMultiplicity.equals(RDBCorePlugin.ZERO)){
			tgtDecoration = new ERZeroOrOneDecoration();
			conn.setTargetDecoration(scaleDecoration((ERZeroOrOneDecoration)tgtDecoration), new ArrowLocator((PolylineConnectionEx)getFigure(), ArrowLocator.TARGET));
		}else if(childMultiplicity.equals(RDBCorePlugin.ONE)){
			tgtDecoration = new EROneDecoration();
			conn.setTargetDecoration(scaleDecoration((EROneDecoration)tgtDecoration), new ArrowLocator((PolylineConnectionEx)getFigure(), ArrowLocator.TARGET));
		}

	}
	
	/**
	 * Chooses the parent-end decoration; the nullability of the key columns takes precedence over
	 * the annotation.
	 */
	private void refreshSourceDecoration(ForeignKey fk) {
		//if all of the FK columns are not null, then the minimum source multiplicity must be "one"; otherwise we have to check the annotation 
		int cnt = 0;
		for(Iterator it = fk.getMembers().iterator(); it.hasNext();){
			Column col = (Column) it.next();
			if(!col.isNullable()){
				cnt++;
			}
		}
		// The cnt != 0 test stops a key with no members from counting as all not null. Example:
		// two members that are both NOT NULL give cnt 2 == size 2, so the decoration is "one". If
		// one member is nullable, cnt 1 != 2 and the annotation decides.
		if(cnt != 0 && cnt == fk.getMembers().size()){
			srcDecoration = new EROneDecoration();
			conn.setSourceDecoration(scaleDecoration((EROneDecoration)srcDecoration), new ArrowLocator((PolylineConnectionEx)getFigure(), ArrowLocator.SOURCE));
			return;
		}
		EAnnotation annot = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		if (annot == null) return;
		EMap details = annot.getDetails();
		String parentMultiplicity = (String) details.get(RDBCorePlugin.FK_PARENT_MULTIPLICITY);
		// A missing value or ZERO_TO_ONE gives zero-or-one, and any other value gives one.
		if(parentMultiplicity == null || parentMultiplicity.equals(RDBCorePlugin.ZERO_TO_ONE)){
			srcDecoration = new ERZeroOrOneDecoration();
			conn.setSourceDecoration(scaleDecoration((ERZeroOrOneDecoration)srcDecoration), new ArrowLocator((PolylineConnectionEx)getFigure(), ArrowLocator.SOURCE));
		}else{
			srcDecoration = new EROneDecoration();
			conn.setSourceDecoration(scaleDecoration((EROneDecoration)srcDecoration), new ArrowLocator((PolylineConnectionEx)getFigure(), ArrowLocator.SOURCE));
		}
	}
	
	/**
	 * The semantic element is cast to ForeignKey without a type check. Identifying relationships
	 * are drawn solid and all others dashed.
	 */
	protected void refreshFigure() {
		EObject eObj = resolveSemanticElement();
		if(eObj != null){
			boolean identifying = isIdentifying((ForeignKey) eObj);
			if (identifying) {
				conn.setLineStyle(Graphics.LINE_SOLID);
			} else {
				conn.setLineStyle(Graphics.LINE_DASH);
			}
			
			//update the target with the appropriate connection anchor
			BaseTable tgt = ((ForeignKey)eObj).getBaseTable();
			if (tgt != null) {
				updateTarget(tgt);
			}
		}
	}

	/**
	 * Boolean(String) is true only for the text "true" in any letter case, so a missing
	 * annotation, a missing detail or any other text yields false.
	 */
	private boolean isIdentifying(ForeignKey fk) {
		EAnnotation annot = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		if (annot == null) return false;
		EMap details = annot.getDetails();
		String value = (String) details.get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
		Boolean identifying = new Boolean(value);
		return identifying.booleanValue();
	}

	/**
	 * Asks the target edit part for a command for the shape update request and executes it at
	 * once, not through a command stack.
	 */
	private void updateTarget(BaseTable tgt) {
		ERUpdateShapeOnFKModificationRequest req = new ERUpdateShapeOnFKModificationRequest(tgt);
		Command updateTgtShapeCmd = getTarget().getCommand(req);
		updateTgtShapeCmd.execute();
	}

	/**
	 * Keeps the figure in conn so the later refreshes can set its line style and decorations.
	 */
	protected Connection createConnectionFigure() {
		conn = new ERPolylineConnection();
		return conn;
	}

	/**
	 * Attaches the shared adapter to the diagram formatting style and, when one exists, to this
	 * view's line style. removeNotationalListeners must detach it from the same two styles.
	 */
	protected void addNotationalListeners() {
		super.addNotationalListeners();

		Diagram diag = getDiagramView();
		if (diag != null) {
			Style style = diag.getStyle(DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle());
			style.eAdapters().add(adapter);
		}
		
		View view = getPrimaryView();
		if (view != null) {
			Style style = view.getStyle(NotationPackage.eINSTANCE.getLineStyle());
			if (style != null) {
				style.eAdapters().add(adapter);
			}			
		}
	}

	protected void removeNotationalListeners() {
		super.removeNotationalListeners();
		
		Diagram diag = getDiagramView();
		if (diag != null) {
			Style style = diag.getStyle(DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle());
			style.eAdapters().remove(adapter);
		}
		
		View view = getPrimaryView();
		if (view != null) {
			Style style = view.getStyle(NotationPackage.eINSTANCE.getLineStyle());
			if (style != null) {
				style.eAdapters().remove(adapter);
			}			
		}	}

	/**
	 * Left empty, so no semantic listeners are added here, and removeSemanticListeners has nothing
	 * to undo.
	 */
	protected void addSemanticListeners() {
	}

	protected void removeSemanticListeners() {
	}

	/**
	 * Line width comes last because refreshDecorations creates new decoration objects, which would
	 * otherwise keep their default width.
	 */
	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshFigure();
		refreshDecorations();
		refreshLineWidth();
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		
		
		// The policy receives the diagram's first formatting style, or null when the diagram has
		// none.
		installEditPolicy("updateItemEditing",
			new ERForeignKeyRelationshipEditPolicy(getFormattingStyle(getDiagramView().getDiagram().getStyles())));

		installEditPolicy("SemanticPolicy", new ERSemanticEditPolicy());
	}

	/**
	 * Negative widths become 1. The width is converted from device to logical units by the map
	 * mode and written to the connection and both decorations only where it differs. Example: -3
	 * becomes 1, giving lw = DPtoLP(1).
	 */
	protected void setLineWidth(int i) {
		
		if (i < 0)
			i = 1;
		
		int lw = getMapMode().DPtoLP(i);
		PolylineConnectionEx contentFigure = conn;
		if (contentFigure != null && lw != contentFigure.getLineWidth()) {
			contentFigure.setLineWidth(lw);
		}

		if (srcDecoration != null && lw != srcDecoration.getLineWidth()) {
			srcDecoration.setLineWidth(lw);
		}
		
		if (tgtDecoration != null && lw != tgtDecoration.getLineWidth()) {
			tgtDecoration.setLineWidth(lw);
		}
	}	
}
