/*
 * Property-sheet section that creates a flat form composite and adds one PubTargetType element to
 * it. It passes null as the control to attach below, so that element heads this section.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PubTargetDetailsBefore extends AbstractDMDetailsSection {
	
	public PubTargetDetailsBefore() {
		super();
	}
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
               
        Composite composite = getWidgetFactory().createFlatFormComposite(
                parent);

        // Create GUI elements
        addGUIElement(new PubTargetType(composite,tabbedPropertySheetPage.getWidgetFactory(),null));
	}	
}
