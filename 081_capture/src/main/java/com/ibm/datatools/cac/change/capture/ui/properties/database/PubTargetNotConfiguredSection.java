/*
 * Property-sheet section that creates a flat form composite and adds one
 * PubTargetNotConfiguredMessage element to it. It passes null as the control to attach below, so
 * the message is the first and only element in this section.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PubTargetNotConfiguredSection extends AbstractDMDetailsSection {
	
	public PubTargetNotConfiguredSection() {
		super();
	}
	
	/*
	 * @see
	 * com.ibm.datatools.modeler.properties.common.view.AbstractDMDetailsSection
	 * #createControls(org.eclipse.swt.widgets.Composite,
	 * org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(
				parent);

		// Create GUI elements
		addGUIElement(new PubTargetNotConfiguredMessage(composite,tabbedPropertySheetPage.getWidgetFactory(),null));	
	}
	
}
