/*
 * Provides a connection label edit part that adds an item-editing policy and a semantic policy to
 * the ones its superclass installs, and places itself at the target end of the connection it
 * labels.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.IELabelEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations.IEDiscriminatorEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations.IEGeneralizationSetSemanticEditPolicy;

import org.eclipse.draw2d.ConnectionLocator;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;

public class IEDiscriminatorLabelEditPart extends IELabelEditPart {
	/**
	 * Constructor for IEDiscriminatorLabelEditPart.
	 * @param view View
	 */
	public IEDiscriminatorLabelEditPart(View view) {
		super(view);
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart#createDefaultEditPolicies()
	 */
	protected void createDefaultEditPolicies() {
		// The inherited policies are installed first; installing under a role that is already
		// taken replaces the earlier policy, so the two below win over any inherited one with the
		// same key.
		super.createDefaultEditPolicies();
		installEditPolicy("updateItemEditing",
				new IEDiscriminatorEditPolicy());		
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new IEGeneralizationSetSemanticEditPolicy());		
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart#getKeyPoint()
	 */
	public int getKeyPoint() {
		// Returning the target key point makes the label's position be measured from the
		// connection's target end rather than its source or midpoint.
		return ConnectionLocator.TARGET;
	}
}
