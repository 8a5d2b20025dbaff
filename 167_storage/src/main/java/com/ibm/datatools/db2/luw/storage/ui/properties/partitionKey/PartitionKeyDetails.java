/*
 * Lays out the partition key property section as a one-column grid with no margins, holding two
 * stacked flat form composites. The top one is stretched horizontally and hosts the partition
 * method combo; the bottom one is stretched both ways and hosts the key column list.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.partitionKey;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class PartitionKeyDetails extends AbstractDMDetailsSection {
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent,tabbedPropertySheetPage.getWidgetFactory());
		TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		
		Composite body = factory.createComposite(parent);
		GridLayout containerLayout = new GridLayout(1, false);
		containerLayout.marginHeight = 0;
		containerLayout.marginWidth = 0;
		body.setLayout(containerLayout);

		// control for partition method
		Partitionmethod method;
		Composite composite = factory.createFlatFormComposite(body);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// The method element is created first because its combo is handed to the key list as its
		// attached control.
		addGUIElement(method = new Partitionmethod(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
		
		// control for partition keys
		composite = factory.createFlatFormComposite(body);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		addGUIElement(new PartitionKeyList(composite, tabbedPropertySheetPage.getWidgetFactory(), method.getAttachedControl()));
	}
	
	/**
	 * Returning true asks the tabbed property page to give this section the leftover space, which
	 * the fill-both key list then takes.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}
}
