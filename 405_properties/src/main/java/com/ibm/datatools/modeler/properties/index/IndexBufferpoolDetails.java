/*
 * Tabbed property sheet section that wraps one IndexBufferpool element in its own flat form
 * composite and registers it with the base section.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The bufferpool section of the Index Properties page
 */
public class IndexBufferpoolDetails extends AbstractDMDetailsSection {
	
	public IndexBufferpoolDetails() {
		super();
	}
	
	/**
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite localComposite = tabbedPropertySheetPage.getWidgetFactory().createFlatFormComposite(parent);
		// null is passed as the attached control because the element is the only one in this
		// composite.
		addGUIElement((new IndexBufferpool(localComposite, tabbedPropertySheetPage.getWidgetFactory(), null)));
	}
}
