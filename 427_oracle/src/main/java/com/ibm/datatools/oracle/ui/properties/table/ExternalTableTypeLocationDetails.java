/*
 * Builds the external table properties section, with the type combo, the default directory combo
 * and the location text stacked on one flat form composite. Each row is placed below the label of
 * the row before it, which is passed in as the attached control. The rows must therefore be built
 * in this order.
 */
package com.ibm.datatools.oracle.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * This class is the wrapper that contains any composites
 * defining the table properties page for External table. 
 * 
 *
 */

public class ExternalTableTypeLocationDetails extends AbstractDMDetailsSection
{
    public void createControls(Composite parent, TabbedPropertySheetPage page)
    {       
        super.createControls(parent, page.getWidgetFactory());

        Composite externalTableComposite = getWidgetFactory().createFlatFormComposite(parent);
        ExternalTableType externalType = null;
        // Type is the top row, so it gets null as its attached control.
        addGUIElement(externalType = new ExternalTableType(externalTableComposite, page.getWidgetFactory(), null));
        ExternalTableDirectory directory = null;
        // The directory row's label and combo are placed 6 pixels below the type label that
        // getAttachedControl returns.
        addGUIElement(directory = new ExternalTableDirectory(externalTableComposite, page.getWidgetFactory(), externalType.getAttachedControl()));
        // The location label is placed 10 pixels below the directory label, which puts it at the
        // bottom of the stack.
        addGUIElement(new ExternalTableLocation(externalTableComposite, page.getWidgetFactory(), directory.getAttachedControl()));
    }
}
