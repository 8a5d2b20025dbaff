/*
 * Builds a property-sheet section that shows a ClassficationPage for the selected element.
 * createControls passes the sheet's widget factory to the superclass, places the page in a flat
 * form composite and registers it as a GUI element.
 */
package com.ibm.datatools.modeler.discovery.extensions.ui;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ClassificationDetails extends AbstractDMDetailsSection {


	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {

		// The superclass gets the factory first, since getWidgetFactory is read only after this
		// call.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new ClassficationPage(composite, aTabbedPropertySheetPage.getWidgetFactory()));		
	}

	@Override
	public boolean shouldUseExtraSpace() {

		// True asks the tabbed sheet to give this section its leftover vertical space.
		return true;
	}

}
