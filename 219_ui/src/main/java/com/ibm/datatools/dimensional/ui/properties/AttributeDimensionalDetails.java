package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This section is displayed in attribute details view for dimensional models; it contains dimensional-specific
 * controls for the selected attribute.
 */
public class AttributeDimensionalDetails extends AbstractDMDetailsSection {

    /**
     * The widget factory from the property page is handed both to the base section and to the
     * column section so all controls share one look.
     */
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        // Child controls go on this flat form composite rather than straight on the parent.
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        // Columns
        addGUIElement(new ColumnAttributeDimensionalSection(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
    }
}
