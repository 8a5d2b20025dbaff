/*
 * Builds the general details section for a directory: after the base setup it creates a flat form
 * composite and registers a single DataFile element with no control above it, so the field is
 * placed at the top.
 */
package com.ibm.datatools.oracle.ui.properties.directory;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralDirectoryDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Data file
		addGUIElement(new DataFile(composite,page.getWidgetFactory(), null));
	}
}
