/*
 * Builds a details section holding only the WITH COMPARISONS check box element for a distinct
 * type, in a flat form composite. The element gets no control to anchor on, because nothing
 * precedes it.
 */
package com.ibm.datatools.db2.zseries.ui.properties.distinctUDT;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class creates the 'Details' property sheet for DISTINCT TYPE
 * 
 * 
 */
public class WithComparisonDetails extends AbstractDMDetailsSection {
	
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(
				parent);
		addGUIElement(new WithComparisons(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}
}
