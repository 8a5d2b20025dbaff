/*
 * Property section that shows one checkbox for a DB2 function. The checkbox is tied to the model's
 * allow-parallel attribute, so checking or clearing it edits that feature of the selected
 * function.
 */
package com.ibm.datatools.db2.ui.properties.function;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.DB2ModelPackage;

public class ParallelSection extends PropertySection {
	
	private static final String LABEL = ResourceLoader.FUNCTION_ALLOW_PARALLEL_LABEL;

	@Override
	protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit) {
		// Only this one control is created, and its label comes from the resource loader constant
		// above.
		toolkit.createPropertyCheckbox(parent, DB2ModelPackage.eINSTANCE.getDB2Function_AllowParallel(), LABEL);
	}	
	
}
