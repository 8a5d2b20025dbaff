/*
 * Builds a properties section that holds a single TemporaryTableCommitDetails element on its own
 * flat form composite.
 */
package com.ibm.datatools.oracle.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * 
 * This class is the wrapper that contains Temporary Table on Commit composite.
 *
 */
public class GeneralTemporaryTableDetails extends AbstractDMDetailsSection
{

    public void createControls(Composite parent, TabbedPropertySheetPage page)
    {
        super.createControls(parent, page.getWidgetFactory());

        Composite temporaryTableComposite = getWidgetFactory().createFlatFormComposite(parent);
        // This element is the only one in the section, so there is no control above it to attach
        // to and null is passed.
        addGUIElement(new TemporaryTableCommitDetails(temporaryTableComposite, page.getWidgetFactory(), null));   
    }

}
