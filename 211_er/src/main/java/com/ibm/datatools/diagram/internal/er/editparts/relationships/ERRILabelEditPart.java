/*
 * Label edit part that adds the child RI name edit policy to the base label behaviour.
 */
package com.ibm.datatools.diagram.internal.er.editparts.relationships;

import com.ibm.datatools.diagram.internal.er.editpolicies.relationships.ERChildRINameEditPolicy;

import org.eclipse.gmf.runtime.notation.View;

public class ERRILabelEditPart extends ERLabelEditPart {

	public ERRILabelEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// This is installed after the base policies, so it replaces any policy the base registered
		// under this key.
		installEditPolicy("updateItemEditing", new ERChildRINameEditPolicy());
	}
}
