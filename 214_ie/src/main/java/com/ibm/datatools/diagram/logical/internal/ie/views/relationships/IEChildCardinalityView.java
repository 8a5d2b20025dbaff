package com.ibm.datatools.diagram.logical.internal.ie.views.relationships;

import com.ibm.datatools.diagram.internal.er.views.relationships.ERForeignKeyNameLabelView;

/**
 * The child cardinality label of a relationship of a logical IE diagram, with its text.
 */
public class IEChildCardinalityView extends ERForeignKeyNameLabelView {

	protected String getTextHint() {
		return "IERelationship.childcardinalityname"; //$NON-NLS-1$
	}
}
