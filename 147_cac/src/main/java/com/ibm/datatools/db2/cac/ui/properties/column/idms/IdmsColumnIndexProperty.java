package com.ibm.datatools.db2.cac.ui.properties.column.idms;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Page providing the IDMS index information for columns.
 * 
 */
public class IdmsColumnIndexProperty extends AbstractDMDetailsSection {

    /**
     * This Composite contains the controls on the UI
     * @param parent Composite Composite to add widgets
     * @param tabbedPropertySheetPage the page supplying the widget factory
     */
    public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        final Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        // A null anchor puts the table at the top of the composite.
        addGUIElement(new IdmsColumnIndexTable(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
    }

    /**
     * Lets the section grow so the table can use the available height.
     */
    public boolean shouldUseExtraSpace() {
        // Always returns true.
        return true;
    }
}
