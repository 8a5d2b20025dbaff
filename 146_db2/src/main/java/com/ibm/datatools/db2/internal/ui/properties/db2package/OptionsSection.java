/*
 * Builds a property-sheet section by setting up the base section, creating one flat form composite
 * and adding four GUI elements to it in a fixed order.
 */
package com.ibm.datatools.db2.internal.ui.properties.db2package;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class OptionsSection extends AbstractDMDetailsSection {
	public OptionsSection() {
	}
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory factory = aTabbedPropertySheetPage.getWidgetFactory();
		this.addGUIElement(new IsolationLevel(composite, factory, null));
		// Each later element gets the attached control of the element added just before it, looked
		// up by index, so reordering these adds changes which control each one receives.
		this.addGUIElement(new DefaultSchema(composite, factory, getGUIElementByIndex(0).getAttachedControl()));
		this.addGUIElement(new SQLPath(composite, factory, getGUIElementByIndex(1).getAttachedControl()));
		this.addGUIElement(new ReoptVar(composite, factory, getGUIElementByIndex(2).getAttachedControl()));
	}
}
