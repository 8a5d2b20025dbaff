package com.ibm.datatools.diagram.internal.er.views.relationships;

/**
 * Makes the label of a foreign key connector that shows the child's referential integrity.
 */
public class ERChildRIView extends ERForeignKeyNameLabelView {

	protected String getTextHint() {
		return "ChildRiName"; //$NON-NLS-1$
	}
}
