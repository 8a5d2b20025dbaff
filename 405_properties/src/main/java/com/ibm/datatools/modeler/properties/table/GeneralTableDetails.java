/*
 * Builds the general details section for a table: after the superclass sets up the section with
 * the page's widget factory, it creates a flat form composite and registers one SchemaName element
 * on it, passing no attached control.
 */
package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralTableDetails extends AbstractDMDetailsSection {

    

    public void createControls(Composite parent, TabbedPropertySheetPage page)
    {
        super.createControls(parent, page.getWidgetFactory());
        
        Composite composite = getWidgetFactory().createFlatFormComposite( parent );
        
        this.addGUIElement( new SchemaName( composite, page.getWidgetFactory(), null));

    }

}
