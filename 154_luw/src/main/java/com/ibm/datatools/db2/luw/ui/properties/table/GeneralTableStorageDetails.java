/*
 * Property section for a table's storage settings. After the base class sets up the section, it
 * creates a flat form composite and registers a single StorageType element there, with no control
 * to attach to.
 */
package com.ibm.datatools.db2.luw.ui.properties.table;

import com.ibm.datatools.db2.internal.ui.properties.table.StorageType;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralTableStorageDetails extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new StorageType(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}
}
