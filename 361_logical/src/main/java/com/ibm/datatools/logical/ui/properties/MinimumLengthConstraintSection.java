/*
 * Shows a minimum length constraint in the property sheet as one integer field for the
 * constraint's Value feature, with its label looked up by resource key.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.LogicalDataModelPackage;

public class MinimumLengthConstraintSection extends LogicalPropertySection {
	protected void createControls(PropertyComposite container,
		LogicalWidgetToolkit widgetToolkit) {
		// The toolkit builds the integer control for this model feature; only the feature and the
		// label key are specific to this section.
		widgetToolkit.createPropertyInteger(container,
			LogicalDataModelPackage.eINSTANCE
				.getMinimumLengthConstraint_Value(), ResourceLoader.getResourceLoader()
				.queryString(
					"properties.minimumLengthConstraint.minimumLength.label"));
	}
}
