/*
 * Gives a domain's length constraint a single integer field, bound to the constraint's value
 * feature and labelled from the resource bundle.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.LogicalDataModelPackage;

/**
 * Displays properties for a length constraint on a domain.
 */
public class LengthConstraintSection extends LogicalPropertySection {

	protected void createControls(PropertyComposite composite, LogicalWidgetToolkit widgetToolkit) {
		// The toolkit builds the field; the section adds no listeners or checks of its own.
		widgetToolkit.createPropertyInteger(
				composite, 
				LogicalDataModelPackage.eINSTANCE.getLengthConstraint_Value(),
				ResourceLoader.getResourceLoader().queryString("properties.lengthConstraint.length.label"));
	}
}
