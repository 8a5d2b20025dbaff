/*
 * A GMF list compartment inside a table's figure that holds the views of its primary key columns.
 * It cannot be selected, hides its title and tooltip, and starts with a scroll pane sized 150 by
 * 20 device pixels. Its child views are kept in step by the canonical edit policy installed in
 * createDefaultEditPolicies, not by model notifications.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableCompartmentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.TablePKeyItemCompartmentCanonicalEditPolicy;
import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.TablePKeyItemCompartmentItemSemanticEditPolicy;
import com.ibm.datatools.aqt.martmodel.diagram.part.Messages;

/**
 * The primary key compartment (visual ID 5002) of a table: a list of its primary key columns.
 */
public class TablePKeyItemCompartmentEditPart extends ListCompartmentEditPart {

	public static final int VISUAL_ID = 5002;

	public TablePKeyItemCompartmentEditPart(View view) {
		super(view);
	}

	public boolean isSelectable() {
		return false;
	}

	/**
	 * Always false, so model notifications never refresh the children here; the canonical policy
	 * installed below matches the child views to the key columns instead.
	 */
	protected boolean hasModelChildrenChanged(Notification evt) {
		return false;
	}

	public String getCompartmentName() {
		return Messages.TablePKeyItemCompartmentEditPart_title;
	}

	public IFigure createFigure() {
		ResizableCompartmentFigure result = (ResizableCompartmentFigure) super.createFigure();
		// DPtoLP converts the device pixel sizes into the diagram's logical units, so the
		// compartment gets the same on-screen size whatever the map mode.
		result.getScrollPane().setPreferredSize(new Dimension(getMapMode().DPtoLP(150), getMapMode().DPtoLP(20)));
		result.setTitleVisibility(false);
		// A null tooltip drops the tooltip the compartment figure would otherwise show.
		result.setToolTip(null);
		return result;
	}

	protected void createDefaultEditPolicies() {
		// The superclass installs its default policies first; each install below replaces whatever
		// was in that role.
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, new ResizableCompartmentEditPolicy());
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new TablePKeyItemCompartmentItemSemanticEditPolicy());
		installEditPolicy(EditPolicyRoles.CREATION_ROLE, new CreationEditPolicy());
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE, new DragDropEditPolicy());
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new TablePKeyItemCompartmentCanonicalEditPolicy());
	}

	protected void setRatio(Double ratio) {
		IFigure figure = getFigure();
		// The ratio is passed on only when the parent figure uses a ConstrainedToolbarLayout;
		// under any other parent layout it is ignored.
		if (figure.getParent() != null && figure.getParent().getLayoutManager() instanceof ConstrainedToolbarLayout) {
			super.setRatio(ratio);
		}
	}
}
