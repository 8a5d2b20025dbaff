package com.ibm.datatools.bigsql.ui.properties.constraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * A section with only the Trusted combo, for constraints that do not show the query optimization
 * option.
 */
public class TrustedDetails extends AbstractDMDetailsSection {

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

		// Create the Trusted Option control
		TrustedOption databaseVersionOptions = new TrustedOption(combosComposite, tabbedPropertySheetPage.getWidgetFactory(), null); 
		// Null attachment places the combo at the top of the form.
		addGUIElement(databaseVersionOptions);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection
	 * #shouldUseExtraSpace()
	 */
	@Override
	public boolean shouldUseExtraSpace()
        {
		// Asks the tabbed sheet to give this section the spare vertical space.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection
	 * #getMinimumHeight()
	 */
	@Override
	public int getMinimumHeight()
        {
		// Keeps at least 50 pixels of height even when the section has little content.
		return 50;
	}
}
