/*
 * Shows the Authorizations tab for tables as a single PrivilegeTable placed at the top of a flat
 * form composite. The table is registered with addGUIElement so the base section keeps it in step
 * with the selection, and the section asks for the page's extra space.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.ui.properties.authorization.PrivilegeTable;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The Authorizations tab in the properties view for tables
 * 
 */
public class TableAuthorizations extends AbstractDMDetailsSection {
    /**
     * Creates the UI elements
     */
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // A null attachment anchors the privilege table to the top of the composite.
        addGUIElement(new PrivilegeTable(composite, aTabbedPropertySheetPage.getWidgetFactory(), null, false));
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#shouldUseExtraSpace()
     */
    public boolean shouldUseExtraSpace() {
        // Unlike the details tabs, this one returns true so the privilege table can use the extra
        // space.
        return true;
    }
}
