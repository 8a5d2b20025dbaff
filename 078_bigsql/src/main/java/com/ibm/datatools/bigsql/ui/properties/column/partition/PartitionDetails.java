/*
 * Property section that hosts a PartitionColumnList on a flat form composite and asks the tabbed
 * sheet for extra vertical space with a minimum height of 50. The list takes its widgets from the
 * sheet's widget factory and is registered through addGUIElement.
 */
package com.ibm.datatools.bigsql.ui.properties.column.partition;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PartitionDetails extends AbstractDMDetailsSection {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite,
	 *      org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// With a null attached control, the list positions its table below its own toolbar.
		addGUIElement(new PartitionColumnList(composite, tabbedPropertySheetPage.getWidgetFactory(),
				null));

	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean shouldUseExtraSpace(){
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getMinimumHeight(){
		return 50;
	}
}
