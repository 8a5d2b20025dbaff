/*
 * Builds the distinct type details section on one flat form composite, registering three elements
 * with addGUIElement. WithComparisons sits at the top, Subtype below it and Encoding below
 * Subtype, each attached to the control of the element above.
 */
package com.ibm.datatools.db2.zseries.ui.properties.distinctUDT;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DistinctUDTDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		WithComparisons withComparisons;
		addGUIElement(withComparisons = new WithComparisons(composite, page.getWidgetFactory(), null));
		Subtype subtype;
		addGUIElement(subtype = new Subtype(composite, page.getWidgetFactory(), withComparisons.getAttachedControl()));
		addGUIElement(new Encoding(composite, page.getWidgetFactory(), subtype.getAttachedControl()));
	}
}
