package com.ibm.datatools.diagram.logical.internal.ie.views.generalizations;

import com.ibm.datatools.diagram.internal.er.views.relationships.ERForeignKeyNameLabelView;

/**
 * The discriminator label of a generalization set on a logical IE diagram, with its text (the set's defining attribute).
 */
public class IEDiscriminatorView extends ERForeignKeyNameLabelView {

	protected String getTextHint() {
		return "IEDiscriminator.name"; //$NON-NLS-1$
	}
}
