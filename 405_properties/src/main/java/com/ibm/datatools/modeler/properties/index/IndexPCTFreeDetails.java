/*
 * Builds the section's one GUI element on its own flat form composite under parent.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This Section contains an IndexPCTFreePage: the index's fill factor (percent free).
 */
public class IndexPCTFreeDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		// The page gets its own form composite; IndexPCTFreePage is given the whole property sheet
		// page, while the superclass gets only its widget factory.
		Composite localComposite = tabbedPropertySheetPage.getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new IndexPCTFreePage(localComposite, tabbedPropertySheetPage));
	}
}
