package com.ibm.datatools.modeler.UDProperties.common;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class acts as container for all of the GUI elements used when displaying
 * the user-defined properties of an object.
 * 
 *  
 */
public class UserDefinedDetails extends AbstractDMDetailsSection {
    
	/**
	 * Builds a single user-defined property table inside a flat form composite.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) {    
        super.createControls(parent, page.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        addGUIElement(new UserDefinedProperty(composite, page));

    }
	
	public void dispose() {
		super.dispose();
	}
	
	/**
	 * Lets the table grow with the tab, but never below the 50 pixel minimum height.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}
    
    public int getMinimumHeight() {
        return 50;
    }
}
