package com.ibm.datatools.diagram.logical.internal.ie.views.relationships;

import com.ibm.datatools.diagram.internal.er.views.relationships.ERForeignKeyNameLabelView;

/**
 * The referential integrity label of a relationship of a logical IE diagram, with its text.
 */
public class IERIView extends ERForeignKeyNameLabelView {

	protected String getTextHint() {
		return "IERelationship.ri"; //$NON-NLS-1$
	}
}
