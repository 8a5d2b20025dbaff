/*
 * Row for primary key columns, visual ID 2002. It adds the primary-key column semantic policy to
 * the base policies, and its ID is the parser hint.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.PKColumnItemSemanticEditPolicy;

/**
 * The item (visual ID 2002) of a primary key column in its table's compartment.
 */
public class PKColumnEditPart extends AbstractColumnEditPart {

	public static final int VISUAL_ID = 2002;

	public PKColumnEditPart(View view) {
		super(view);
	}

	protected int getVisualID() {
		return VISUAL_ID;
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new PKColumnItemSemanticEditPolicy());
	}
}
