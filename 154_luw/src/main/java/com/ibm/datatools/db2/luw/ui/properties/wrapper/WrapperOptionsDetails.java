/*
 * Builds the wrapper options property section as a single flat form composite that holds one
 * WrapperOptionsTable, with no control above it to attach to.
 */
package com.ibm.datatools.db2.luw.ui.properties.wrapper;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class WrapperOptionsDetails extends AbstractDMDetailsSection{

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement( new WrapperOptionsTable(composite,page.getWidgetFactory(),null));
		
	}

	
	
	
}
