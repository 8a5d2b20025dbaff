package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.LogicalDataModelPackage;

/**
 * Property section with a single integer control bound to the value feature of a total digits
 * constraint.
 */
public class TotalDigitsConstraintSection extends LogicalPropertySection {
	/**
	 * Creates the controls for this section. Note: This method must not be
	 * called directly, instead call <code>createControls()</code> method of
	 * supper class.
	 * 
	 * @param container
	 *            <code>PropertyComposite</code> of this section
	 * @param widgetToolkit
	 *            <code>LogicalWidgetToolkit</code> for creating individual
	 *            properties.
	 */
	protected void createControls(PropertyComposite container,
			LogicalWidgetToolkit widgetToolkit) {

		LogicalDataModelPackage ldmp = LogicalDataModelPackage.eINSTANCE;
		
		// The label text comes from the resource bundle under the key shown.
		widgetToolkit.createPropertyInteger(
				container,
				ldmp.getTotalDigitsConstraint_Value(),
				ResourceLoader.getResourceLoader().queryString(
						"properties.totalDigitsConstraint.totalDigits.label")); //$NON-NLS-1$
	}
}
