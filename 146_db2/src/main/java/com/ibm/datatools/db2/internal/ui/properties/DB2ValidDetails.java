/*
 * A properties section that creates one flat form composite and adds a single DB2Valid element,
 * passing null so it is anchored at the top.
 */
package com.ibm.datatools.db2.internal.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DB2ValidDetails extends AbstractDMDetailsSection {
	public void createControls(Composite parent,
            TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        addGUIElement(new DB2Valid(composite, tabbedPropertySheetPage.getWidgetFactory(), null));	                	
    }
}
