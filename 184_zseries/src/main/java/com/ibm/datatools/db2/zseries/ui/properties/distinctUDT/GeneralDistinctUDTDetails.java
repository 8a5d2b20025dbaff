/*
 * Builds the general section for a distinct type: one DistinctUDTType element in a flat form
 * composite. That element gets no control to anchor on, because it is the first element in the
 * composite.
 */
package com.ibm.datatools.db2.zseries.ui.properties.distinctUDT;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralDistinctUDTDetails extends AbstractDMDetailsSection {

	public GeneralDistinctUDTDetails() {
		super();
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new DistinctUDTType(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}

}
