/*
 * Builds the routine properties section: it lets the parent class set up with the page's widget
 * factory, creates a flat form composite under the given parent, and registers a single SPPage
 * element on it through addGUIElement. It also reports that the section should take extra space.
 */
package com.ibm.datatools.db2.zseries.ui.properties.routine;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Defines the properties content for routines.
 */
public class RoutineDetails extends AbstractDMDetailsSection {    
   
    /**
     * Construct a <code>RoutineDetails</code>.
     */
    public RoutineDetails() {
        super();        
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void createControls(Composite parent, TabbedPropertySheetPage page) {
        // The parent setup must run first, because getWidgetFactory on the next line returns the
        // factory stored by this call.
        super.createControls(parent, page.getWidgetFactory());                        
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        
        // Add the stored procedure parameter page
        addGUIElement(new SPPage(composite, page.getWidgetFactory()));
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#shouldUseExtraSpace()
     */
    public boolean shouldUseExtraSpace() {
        // Always true, so the section asks for the extra space.
        return true;
    }        
}
