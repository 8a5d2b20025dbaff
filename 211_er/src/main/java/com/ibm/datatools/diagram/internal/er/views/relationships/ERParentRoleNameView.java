package com.ibm.datatools.diagram.internal.er.views.relationships;

/**
 * Makes the label of a foreign key connector that shows the parent's role name.
 */
public class ERParentRoleNameView extends ERForeignKeyNameLabelView {

	protected String getTextHint() {
		return "ParentRoleName"; //$NON-NLS-1$
	}
}
