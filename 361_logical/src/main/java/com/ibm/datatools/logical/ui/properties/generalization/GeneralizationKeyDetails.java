/*
 * Builds the key section for a generalization. After the base section setup, it creates one flat
 * form composite and adds a single SuperTypeSubTypeKeyList row to it.
 */
package com.ibm.datatools.logical.ui.properties.generalization;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The Class GeneralizationKeyDetails.
 */
public class GeneralizationKeyDetails extends AbstractDMDetailsSection {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		// Create the first composite, composite
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		// The list gets no attached control, since it is the only row on the composite.
		SuperTypeSubTypeKeyList kcs = new SuperTypeSubTypeKeyList(composite, tabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(kcs);
	}
}
