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

public class ExternalTableAccessParameterDetails extends AbstractDMDetailsSection
{
    public void createControls(Composite parent, TabbedPropertySheetPage page)
    {       
        // The base call has to run first, because getWidgetFactory() below returns the factory
        // that this call supplies.
        super.createControls(parent, page.getWidgetFactory());

        Composite accessParameterComposite = getWidgetFactory().createFlatFormComposite(parent);
        // Passing null as the attached control means there is no sibling above this element in its
        // composite.
        addGUIElement(new ExternalTableAccessParameters(accessParameterComposite, page.getWidgetFactory(), null));
    }
}
