package com.ibm.datatools.bigsql.ui.properties.schema;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * HadoopPropertyDetails contains the DB2Schema-specific controls for the schema's Hadoop properties.
 */

public class HadoopPropertyDetails extends AbstractDMDetailsSection {

	/**
	 * Passes the whole page, not just its widget factory, to HadoopProperty.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Call super to create the section before we add our controls
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		// Form for the elements to use in position calculations
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// Create the hadoop property control
		HadoopProperty hadoopProperty = new HadoopProperty(composite, tabbedPropertySheetPage, null);
		addGUIElement(hadoopProperty);
	}

	/**
	 * Lets this section grow into spare vertical space.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}

	public int getMinimumHeight() {
		// Keeps at least 50 pixels of height for the property control.
		return 50;
	}
}
