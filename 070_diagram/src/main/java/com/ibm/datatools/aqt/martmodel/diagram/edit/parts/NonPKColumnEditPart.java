package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.NonPKColumnItemSemanticEditPolicy;

/**
 * The item (visual ID 2001) of a column that is not part of the primary key in its table's compartment.
 */
public class NonPKColumnEditPart extends AbstractColumnEditPart {

	public static final int VISUAL_ID = 2001;

	public NonPKColumnEditPart(View view) {
		super(view);
	}

	protected int getVisualID() {
		return VISUAL_ID;
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new NonPKColumnItemSemanticEditPolicy());
	}
}
