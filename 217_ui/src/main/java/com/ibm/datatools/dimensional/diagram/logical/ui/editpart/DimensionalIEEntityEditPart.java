/*
 * Entity edit part that keeps the base IE entity policies and then installs dimensional ones for
 * drag-drop, semantic commands, containment and the popup bar that adds hierarchies.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.editpart;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.policies.AddIEHierarchyActionBarEditPolicy;
import com.ibm.datatools.dimensional.diagram.logical.ui.policies.DimensionalIEEntityDropElementEditPolicy;
import com.ibm.datatools.dimensional.diagram.logical.ui.policies.DimensionalIESemanticEditPolicy;
import com.ibm.datatools.dimensional.diagram.policies.DimensionalContainerEditPolicy;

import org.eclipse.gmf.runtime.notation.View;

/**
 * DimensionalIEEntityEditPart
 *
 */
public class DimensionalIEEntityEditPart extends IEEntityEditPart {
	/**
	 * Constructor for DimensionalIEEntityEditPart
	 * 
	 * @param view
	 *            the associated View model element
	 */
	public DimensionalIEEntityEditPart(View view) {
		super(view);
	}

	/**
	 * Creates edit policies.
	 * 
	 * @see org.eclipse.gef.editpolicies.GraphicalEditPart#createDefaultEditPolicies()
	 */
	@Override
	protected void createDefaultEditPolicies() {
		// Base policies go in first, so installing under the same role keys afterwards replaces
		// any base policy for DragDropPolicy, SemanticPolicy, ContainerEditPolicy or
		// PopupBarEditPolicy. Swapping the order would let the base ones win.
		super.createDefaultEditPolicies();
		installEditPolicy("DragDropPolicy", new DimensionalIEEntityDropElementEditPolicy()); //$NON-NLS-1$
		installEditPolicy("SemanticPolicy", new DimensionalIESemanticEditPolicy()); //$NON-NLS-1$
		installEditPolicy("ContainerEditPolicy", new DimensionalContainerEditPolicy()); //$NON-NLS-1$
		installEditPolicy("PopupBarEditPolicy", new AddIEHierarchyActionBarEditPolicy()); //$NON-NLS-1$
	}
}
