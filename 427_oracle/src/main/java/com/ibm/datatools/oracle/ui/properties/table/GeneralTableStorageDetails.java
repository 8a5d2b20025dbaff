/*
 * Builds a properties section that holds a single StorageType element on its own flat form
 * composite.
 */
package com.ibm.datatools.oracle.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * 
 * This class is the wrapper that contains the table storage type composite.
 * 
 * 
 */
public class GeneralTableStorageDetails extends AbstractDMDetailsSection
{

    public void createControls(Composite parent, TabbedPropertySheetPage page)
    {
        super.createControls(parent, page.getWidgetFactory());

        Composite storageComposite = getWidgetFactory().createFlatFormComposite(parent);
        // StorageType is the only element in this section, so no control sits above it and null is
        // passed.
        addGUIElement(new StorageType(storageComposite, page.getWidgetFactory(), null));   
    }

}
