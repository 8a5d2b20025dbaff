/*
 * Sets up a details area that, after superclass setup, creates a flat form composite and registers
 * a LevelAttributesSection in it with no attached control.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LevelAttributesDetails extends AbstractDMDetailsSection
{
    public void createControls(Composite parent,TabbedPropertySheetPage page)
    {
        // Superclass setup runs first and is handed the page's widget factory, before
        // getWidgetFactory is used on the next line.
        super.createControls(parent,page.getWidgetFactory());

        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        addGUIElement(new LevelAttributesSection(composite,page.getWidgetFactory(),null));
    }
}
