/*
 * Builds the partition tab of the details section: the base class is set up with the page's widget
 * factory first, then a flat form composite is created on the root and a PartitionTable is placed
 * in it and registered as a GUI element.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.wst.common.ui.properties.internal.provisional.TabbedPropertySheetPage;

/**
 * The class that implement the partition tab for detail section
 * 
 */
public class PartitionDetails extends AbstractDMDetailsSection {

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite,
	 *      org.eclipse.wst.common.ui.properties.internal.provisional.TabbedPropertySheetPage)
	 */
	public void createControls(Composite root, TabbedPropertySheetPage page) {
		super.createControls(root, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(root);

		addGUIElement(new PartitionTable(composite, page.getWidgetFactory()));
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#shouldUseExtraSpace()
	 */
	public boolean shouldUseExtraSpace() {
		// Returning true asks the section to take spare vertical space for the table.
		return true;
	}

}
