/*
 * Holds a single AbstrSection element. The superclass createControls must run first, because
 * getWidgetFactory reads the page it stores.
 */
package com.ibm.datatools.naming.ui.properties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class AbstrSectionDetails extends AbstractSectionDetails {

	
    public void createControls(Composite parent,
    		TabbedPropertySheetPage tabbedPropertySheetPage) {
	  super.createControls(parent, tabbedPropertySheetPage);
	  Composite localComposite = getWidgetFactory().createFlatFormComposite(parent);
	  addGUIElement(new AbstrSection(localComposite, tabbedPropertySheetPage));
    }
    
}
