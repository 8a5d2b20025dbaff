/*
 * Row for foreign key columns, visual ID 2003. On top of the base policies it installs the
 * NonPKColumnItemSemanticEditPolicy, and its ID is the parser hint.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.NonPKColumnItemSemanticEditPolicy;

/**
 * The item (visual ID 2003) of a foreign key column in its table's compartment.
 */
public class FKColumnEditPart extends AbstractColumnEditPart {

	public static final int VISUAL_ID = 2003;

	public FKColumnEditPart(View view) {
		super(view);
	}

	protected int getVisualID() {
		return VISUAL_ID;
	}

	/**
	 * Runs after the base policies, so this semantic policy is added next to the open policy.
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new NonPKColumnItemSemanticEditPolicy());
	}
}
