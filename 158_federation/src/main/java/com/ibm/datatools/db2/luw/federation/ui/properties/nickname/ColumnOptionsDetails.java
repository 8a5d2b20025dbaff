/*
 * Property-section class that places a single ColumnOptionTable in a flat form composite and asks
 * the tabbed property page for extra vertical space, so the option table can grow. The superclass
 * setup runs first; the inherited factory it uses is then handed to the table, which is registered
 * as a GUI element of the section.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.nickname;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ColumnOptionsDetails extends AbstractDMDetailsSection {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) 
	{
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		//add GUI Elements
		addGUIElement(new ColumnOptionTable(composite, factory, null));
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#shouldUseExtraSpace()
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}
}
