/*
 * Property section that hosts the entity relationships table: createControls creates a flat form
 * composite and registers a RelationShipsTable on it as the section's only GUI element.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class Relationships extends AbstractDMDetailsSection {

    public Relationships() {
    }

    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        addGUIElement(new RelationShipsTable(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
    }
 
    /**
     * Asks the tabbed page to give this section any spare vertical space, with a minimum height of
     * 50.
     */
    public boolean shouldUseExtraSpace() {
        return true;
    }
 
    public int getMinimumHeight() {
        return 50;
    }

}
