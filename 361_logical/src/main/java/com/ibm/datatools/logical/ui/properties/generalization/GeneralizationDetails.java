/*
 * Builds the general properties section for a generalization. After the base section setup, it
 * creates one flat form composite and stacks two rows on it: the transform option combo first, and
 * the defining attribute combo beneath it. The order matters because the second row takes the
 * first row's combo, fetched by index 0, as the control its top is attached to.
 */
package com.ibm.datatools.logical.ui.properties.generalization;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The Class GeneralizationDetails.
 */
public class GeneralizationDetails extends AbstractDMDetailsSection {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		// Create the first composite, composite
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		addGUIElement(new GeneralizationTransformOption(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
		addGUIElement(new GeneralizationDefiningAttribute(composite, tabbedPropertySheetPage.getWidgetFactory(), getGUIElementByIndex(0).getAttachedControl()));
	}
}
