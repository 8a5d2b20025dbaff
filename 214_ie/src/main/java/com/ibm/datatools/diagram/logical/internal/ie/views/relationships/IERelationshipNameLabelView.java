package com.ibm.datatools.diagram.logical.internal.ie.views.relationships;

import com.ibm.datatools.diagram.internal.er.views.relationships.ERForeignKeyNameLabelView;

/**
 * The name label of a relationship of a logical IE diagram (a located node on the connection) with its name text.
 */
public class IERelationshipNameLabelView extends ERForeignKeyNameLabelView {

	protected String getTextHint() {
		return "IERelationship.name"; //$NON-NLS-1$
	}
}
