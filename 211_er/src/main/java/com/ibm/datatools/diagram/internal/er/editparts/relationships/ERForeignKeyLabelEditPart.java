package com.ibm.datatools.diagram.internal.er.editparts.relationships;

import com.ibm.datatools.diagram.internal.er.editpolicies.relationships.ERForeignKeyNameEditPolicy;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The name label of a foreign key relationship: refreshed when the foreign key is renamed or
 * relabelled.
 */
public class ERForeignKeyLabelEditPart extends ERLabelEditPart {

	public ERForeignKeyLabelEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("updateItemEditing", new ERForeignKeyNameEditPolicy()); //$NON-NLS-1$
	}
}
