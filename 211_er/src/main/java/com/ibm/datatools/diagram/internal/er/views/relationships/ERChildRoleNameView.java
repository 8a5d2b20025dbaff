package com.ibm.datatools.diagram.internal.er.views.relationships;

/**
 * Makes the label of a foreign key connector that shows the child's role name.
 */
public class ERChildRoleNameView extends ERForeignKeyNameLabelView {

	protected String getTextHint() {
		return "ChildRoleName"; //$NON-NLS-1$
	}
}
