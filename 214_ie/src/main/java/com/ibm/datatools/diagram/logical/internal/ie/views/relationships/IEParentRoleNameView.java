package com.ibm.datatools.diagram.logical.internal.ie.views.relationships;

import com.ibm.datatools.diagram.internal.er.views.relationships.ERForeignKeyNameLabelView;

/**
 * The parent role name label of a relationship of a logical IE diagram, with its text.
 */
public class IEParentRoleNameView extends ERForeignKeyNameLabelView {

	protected String getTextHint() {
		return "IERelationship.parentname"; //$NON-NLS-1$
	}
}
