/*
 * Builds a property-sheet details section for a SQL Server distinct user-defined type that holds a
 * single Nullable checkbox element. createControls first lets the base section set itself up with
 * the page's widget factory. It then creates a flat form composite and registers the Nullable
 * element on it.
 */
package com.ibm.datatools.sqlserver.ui.properties.distinctUDT;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DistinctUDTDetails extends AbstractDMDetailsSection {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
	    
	    addGUIElement(new Nullable(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
	   
	}	
   
}
