package com.ibm.datatools.diagram.logical.internal.ie.views.relationships;

import com.ibm.datatools.diagram.internal.er.views.relationships.ERForeignKeyNameLabelView;

/**
 * The child role name label of a relationship of a logical IE diagram, with its text.
 */
public class IEChildRoleNameView extends ERForeignKeyNameLabelView {

	protected String getTextHint() {
		return "IERelationship.childname"; //$NON-NLS-1$
	}
}
