/*
 * Property-sheet section that puts one BaseTypeProperties element in a flat form composite. It
 * asks the tabbed sheet for extra space and a minimum height of 250 pixels.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.types;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TypeDetails extends AbstractDMDetailsSection {
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
    	
    	Composite composite =  getWidgetFactory().createFlatFormComposite(parent);
    			
    	addGUIElement(new BaseTypeProperties(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
    }
    
    public boolean shouldUseExtraSpace() {
        return true;
    }
    public int getMinimumHeight() {
        return 250;
    } 
}
