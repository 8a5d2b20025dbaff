package com.ibm.datatools.bigsql.ui.properties.schema;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * LocationDetails contains all DB2Schema-specific controls for creating/updating the schema location.
 */

public class LocationDetails extends AbstractDMDetailsSection {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection
	 * #createControls(org.eclipse.swt.widgets.Composite,
	 * org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		// Call super to create the section before we add our controls
		super.createControls(parent,  tabbedPropertySheetPage.getWidgetFactory());

		// Form for the elements to use in position calculations
		Composite combosComposite = getWidgetFactory().createFlatFormComposite(parent);

		// Create the Location Option control
		LocationOption LocationOption = new LocationOption(combosComposite, tabbedPropertySheetPage.getWidgetFactory(), null); 
		// Null attachment places the only control at the top of the form; registering it routes
		// update calls to it.
		addGUIElement(LocationOption);
	}
}
