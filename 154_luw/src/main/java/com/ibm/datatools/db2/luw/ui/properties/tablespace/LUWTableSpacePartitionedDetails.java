/*
 * Property section for a tablespace's partitions. The base class prepares the section, then a
 * single TableSpacePartitions element is added in a fresh flat form composite with no control to
 * attach to.
 */
package com.ibm.datatools.db2.luw.ui.properties.tablespace;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWTableSpacePartitionedDetails extends AbstractDMDetailsSection
{
	public LUWTableSpacePartitionedDetails() {
		super();
	}
	
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) 
	{
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		addGUIElement(new TableSpacePartitions(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}
}
