/*
 * Details section for temporary tables that adds a single encoding element to a new flat form
 * composite.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class GeneralTemporaryTableDetails extends AbstractDMDetailsSection {

  public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The superclass is set up with the page's widget factory before getWidgetFactory creates
		// the composite.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory widget = aTabbedPropertySheetPage.getWidgetFactory();
		// This is the only element here, so it has no control to attach to.
		addGUIElement(new Encoding(composite,widget, null));
	}

}
