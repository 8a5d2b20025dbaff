/*
 * Property section that stacks the subtype element and, 4 pixels below its combo, the encoding
 * element on one flat form composite.
 */
package com.ibm.datatools.db2.zseries.ui.properties.function;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * 
 * Character set subtype and encoding section DMDetailsSection
 *
 */
public class SubtypeDetails extends AbstractDMDetailsSection {

    public void createControls(Composite parent, TabbedPropertySheetPage tabbedpropertysheetpage) {

        super.createControls(parent, tabbedpropertysheetpage.getWidgetFactory());
        Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);
        Subtype subtype = null;
        // The subtype element is built first and kept so its combo can anchor the encoding
        // element; as the top element it gets a null related control.
        addGUIElement((subtype = new Subtype(composite, tabbedpropertysheetpage.getWidgetFactory(), null)));
        addGUIElement(new Encoding(composite, tabbedpropertysheetpage.getWidgetFactory(), subtype.getAttachedControl()));
    }

}
