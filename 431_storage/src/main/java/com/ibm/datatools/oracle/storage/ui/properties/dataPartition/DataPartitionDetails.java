package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section made of one IndexDataPartitionList (the partitions of a table or an index) inside a flat form composite.
 */
public class DataPartitionDetails extends AbstractDMDetailsSection
{

	public void createControls(Composite parent, TabbedPropertySheetPage page)
	{
		super.createControls(parent, page.getWidgetFactory());

		Composite comp = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new IndexDataPartitionList(comp, page.getWidgetFactory(), null));
	}
}
