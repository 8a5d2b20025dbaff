/*
 * Shows a table node's column items as a resizable list compartment, drawn without its title or
 * tooltip. The compartment itself can't be selected. Notifications never mark its children as
 * changed; the canonical policy installed with the other edit policies keeps child views in step
 * with the model. Creation and drag-and-drop use standard GMF policies. setRatio passes a layout
 * ratio on only when the parent figure uses a ConstrainedToolbarLayout.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.TableColumnItemCompartmentCanonicalEditPolicy;
import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.TableColumnItemCompartmentItemSemanticEditPolicy;
import com.ibm.datatools.aqt.martmodel.diagram.part.Messages;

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

public class TableColumnItemCompartmentEditPart extends ListCompartmentEditPart {

	public static final int VISUAL_ID = 5001;

	public TableColumnItemCompartmentEditPart(View view) {
		super(view);
	}

	@Override
	public boolean isSelectable() {
		// Always false, so the compartment itself is never selected.
		return false;
	}

	@Override
	protected boolean hasModelChildrenChanged(Notification evt) {
		// Always false, so model-children notifications never trigger a child refresh here; the
		// canonical policy handles synchronization instead.
		return false;
	}

	@Override
	public String getCompartmentName() {
		return Messages.TableColumnItemCompartmentEditPart_title;
	}

	@Override
	public IFigure createFigure() {
		// The cast relies on the list compartment superclass building a
		// ResizableCompartmentFigure.
		ResizableCompartmentFigure result = (ResizableCompartmentFigure) super.createFigure();
		// adjust the preferred size
		result.getScrollPane().setPreferredSize(new Dimension(getMapMode().DPtoLP(150), getMapMode().DPtoLP(40)));
		// hide the title
		result.setTitleVisibility(false);
		// no tooltip on the compartment
		result.setToolTip(null);
		return result;
	}

	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, new ResizableCompartmentEditPolicy());
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new TableColumnItemCompartmentItemSemanticEditPolicy());
		installEditPolicy(EditPolicyRoles.CREATION_ROLE, new CreationEditPolicy());
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE, new DragDropEditPolicy());
		// The canonical policy creates and removes child views to match the model, which is why
		// hasModelChildrenChanged can answer false.
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new TableColumnItemCompartmentCanonicalEditPolicy());
	}

	@Override
	protected void setRatio(Double ratio) {
		// the ratio only applies when the parent uses a toolbar layout
		IFigure figure = getFigure();
		// Expects the figure to be attached to a parent already. Under any other parent layout the
		// ratio is ignored.
		if (figure.getParent().getLayoutManager() instanceof ConstrainedToolbarLayout) {
			super.setRatio(ratio);
		}
	}

}
