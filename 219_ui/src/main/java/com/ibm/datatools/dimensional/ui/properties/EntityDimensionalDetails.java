/*
 * Builds the entity dimensional details page by putting an EntityDimensionalSection into a flat
 * form composite and registering it as a GUI element of the section.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Implementation of the entity dimensional properties details page
 * 
 */
public class EntityDimensionalDetails extends AbstractDMDetailsSection {
    
    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage page) {
        super.createControls(parent, page.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // No attached control is passed, so the section lays itself out in the new composite.
        addGUIElement(new EntityDimensionalSection(composite, page.getWidgetFactory(), null));
    }
    
}
