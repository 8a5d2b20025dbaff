/*
 * Property-sheet section that creates a flat form composite and adds one RestartFilePrefix element
 * to it. It passes null as the control to attach below, so that element heads the file-manager
 * section.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PubTargetFileMgrSection extends AbstractDMDetailsSection {
	
	public PubTargetFileMgrSection() {
		super();
	}
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
               
        Composite composite = getWidgetFactory().createFlatFormComposite(
                parent);

        // Create GUI elements
        addGUIElement(new RestartFilePrefix(composite,tabbedPropertySheetPage.getWidgetFactory(),null));	
	}
}
