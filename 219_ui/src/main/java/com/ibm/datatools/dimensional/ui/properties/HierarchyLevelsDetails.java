/*
 * Builds the Levels details area for a hierarchy: after the superclass is set up with the page's
 * widget factory, it makes a flat form composite and registers a HierarchyLevelsSection in it.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details GUIElement for the Levels section of the Hierarchy Properties
 * view
 */
public class HierarchyLevelsDetails extends AbstractDMDetailsSection
{
    public void createControls(Composite parent,TabbedPropertySheetPage page) 
    {
        super.createControls(parent,page.getWidgetFactory());
        
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // No control to attach to, so null is passed; the section lays itself out from the
        // composite's own edges.
        addGUIElement(new HierarchyLevelsSection(composite,page.getWidgetFactory(),null));
    }
}
