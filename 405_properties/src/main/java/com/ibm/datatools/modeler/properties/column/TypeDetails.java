/*
 * Builds the column type property section: the inherited setup runs first with the sheet's widget
 * factory, then a flat form composite is made under the parent and a DataColumn on it is
 * registered as the section's GUI element.
 */
package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Provides the details for the column type.
 */
public class TypeDetails extends AbstractDMDetailsSection {

    /**
     * Constructor.
     */
    public TypeDetails() {
        super();
     
    }

    /**
     * Creates the controls of this section.
     */
    public void createControls(Composite parent, TabbedPropertySheetPage propertySheetPage) {
        super.createControls(parent, propertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // The null third argument means no attached control is passed to the DataColumn.
        addGUIElement(new DataColumn(composite, propertySheetPage.getWidgetFactory(), null));
    }
}
