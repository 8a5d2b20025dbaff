/*
 * Adds the view's optimize-query flag to a property sheet section as a single checkbox bound to
 * the view model feature.
 */
package com.ibm.datatools.db2.luw.ui.properties.view;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWPackage;

public class ViewDetailsV9 extends PropertySection {
	/**
	 * Called with the section's composite and toolkit, and builds this one control for the view.
	 */
	public void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit) {
		// Checkbox for the view's optimize query flag
		toolkit.createPropertyCheckbox(parent, LUWPackage.eINSTANCE.getLUWView_OptimizeQuery(),
				ResourceLoader.VIEW_OPTIMIZE_QUERY);
	}
}
