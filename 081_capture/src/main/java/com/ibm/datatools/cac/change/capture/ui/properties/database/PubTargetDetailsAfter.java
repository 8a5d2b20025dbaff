/*
 * Property-sheet section that creates a flat form composite and adds one CommitInterval element to
 * it. It passes null as the control to attach below, so the interval is the first element of this
 * section.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PubTargetDetailsAfter extends AbstractDMDetailsSection {

	public PubTargetDetailsAfter() {
		super();
	}

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        Composite composite = getWidgetFactory().createFlatFormComposite(
                parent);

        // Create GUI elements
        addGUIElement(new CommitInterval(composite,tabbedPropertySheetPage.getWidgetFactory(),null));
	}
}
