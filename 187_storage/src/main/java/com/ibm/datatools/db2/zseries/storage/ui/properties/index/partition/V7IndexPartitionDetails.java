/*
 * Tabbed property section for a V7 index: it builds a flat form composite, places a
 * V7IndexPartitionTable in it and registers the table with addGUIElement.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details section showing the partition table of a V7 index.
 */
public class V7IndexPartitionDetails extends AbstractDMDetailsSection {

	/**
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new V7IndexPartitionTable(composite, page.getWidgetFactory()));
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#shouldUseExtraSpace()
	 */
	public boolean shouldUseExtraSpace() {
		// Returning true asks the tabbed property page to give this section extra vertical space.
		return true;
	}
}
