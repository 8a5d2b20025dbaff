/*
 * Builds the Domain properties section that edits a maximum length constraint's value as one
 * integer field, made by the LogicalWidgetToolkit that LogicalPropertySection supplies and casts
 * to.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.LogicalDataModelPackage;

/**
 * This class represents the Maximum Length Constraint section in the Domain Properties view.
 */
public class MaximumLengthConstraintSection extends LogicalPropertySection {
	/* (non-Javadoc)
	 * @see com.ibm.datatools.logical.ui.properties.LogicalPropertySection#createControls(com.ibm.datatools.core.ui.properties.PropertyComposite, com.ibm.datatools.logical.ui.properties.LogicalPropertySection.LogicalWidgetToolkit)
	 */
	protected void createControls(PropertyComposite parent, LogicalWidgetToolkit toolkit) {
		// The inherited plain integer widget edits the value attribute directly, unlike
		// createPropertyIntegerValueObject, which would wrap it in a LongValueObject.
		toolkit.createPropertyInteger(parent, LogicalDataModelPackage.eINSTANCE.getMaximumLengthConstraint_Value(), ResourceLoader.getResourceLoader().queryString("properties.maximumLengthConstraint.maximumLength.label"));
	}
}
