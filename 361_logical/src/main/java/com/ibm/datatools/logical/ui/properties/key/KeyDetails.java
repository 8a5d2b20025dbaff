/*
 * Property section for a key that creates one flat form composite and places a single Keys element
 * in it, passing itself to that element. It reports that it should use extra space on the tabbed
 * sheet.
 */
package com.ibm.datatools.logical.ui.properties.key;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class KeyDetails extends AbstractDMDetailsSection
{  
    public KeyDetails()
    {
        super();
    }
    
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
   

        addGUIElement(new Keys(composite, tabbedPropertySheetPage.getWidgetFactory(), null, this));
        
    }
    
    public boolean shouldUseExtraSpace(){
    	return true;    	
    }
    
}
