/*
 * Label edit part for a relationship's child role name. It keeps the base label behaviour and adds
 * the child role name edit policy.
 */
package com.ibm.datatools.diagram.internal.er.editparts.relationships;

import com.ibm.datatools.diagram.internal.er.editpolicies.relationships.ERChildRoleNameEditPolicy;

import org.eclipse.gmf.runtime.notation.View;

public class ERChildRoleLabelEditPart extends ERLabelEditPart {

	public ERChildRoleLabelEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// This is installed after the base policies, so it replaces any policy the base registered
		// under this role key.
		installEditPolicy("updateItemEditing", new ERChildRoleNameEditPolicy());
	}
	
}
