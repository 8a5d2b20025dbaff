/*
 * Shows a pattern constraint in the property sheet as a list editor for the constraint's Value
 * feature, with its label looked up by resource key.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.LogicalDataModelPackage;

public class PatternConstraintSection extends LogicalPropertySection {
	protected void createControls(PropertyComposite container,
		LogicalWidgetToolkit widgetToolkit) {
		// A list editor is used here, not the single integer field of the minimum length section.
		widgetToolkit.createPropertyListEditor(container,
			LogicalDataModelPackage.eINSTANCE
				.getPatternConstraint_Value(), ResourceLoader.getResourceLoader()
				.queryString(
					"properties.patternConstraint.patternsList.label"));
	}
}
