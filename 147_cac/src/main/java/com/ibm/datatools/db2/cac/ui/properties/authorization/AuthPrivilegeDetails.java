/*
 * Builds a property-sheet section whose content is a flat form composite holding one
 * AuthPrivilegeTabFolder. The folder is registered through addGUIElement so the base section can
 * drive its updates. createControls hands the sheet's widget factory to the superclass before
 * getWidgetFactory is called, and shouldUseExtraSpace returns true.
 */
package com.ibm.datatools.db2.cac.ui.properties.authorization;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class AuthPrivilegeDetails extends AbstractDMDetailsSection {

    /**
     * Create the section.
     */
    public AuthPrivilegeDetails() {
        super();
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        // create a flat form for the composite
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // The folder gets a null attached control, which it passes on to every AuthPrivilegeTable
        // it creates.
        addGUIElement(new AuthPrivilegeTabFolder(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#shouldUseExtraSpace()
     */
    public boolean shouldUseExtraSpace() {

        return true;
    }

}
