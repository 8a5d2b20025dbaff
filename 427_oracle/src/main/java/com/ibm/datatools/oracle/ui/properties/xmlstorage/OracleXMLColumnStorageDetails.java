/*
 * Builds the Oracle XML storage property section: it lets the base section set up its widget
 * factory, then places one storage editor in a flat form composite.
 */
package com.ibm.datatools.oracle.ui.properties.xmlstorage;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class OracleXMLColumnStorageDetails extends AbstractDMDetailsSection {
       
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) 
    {
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // A null anchor makes the editor's first checkbox attach to the top of the composite.
        addGUIElement(new OracleXMLColumnStorage(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));        
    }	
}
