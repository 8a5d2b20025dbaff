package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The data partitions of an LUW table (version 9.1 and later): its data partition key (the
 * partition expressions: columns and nulls ordering) above its data partitions (their bounds and
 * table spaces).
 */
public class DataPartitionDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		TabbedPropertySheetWidgetFactory factory = getWidgetFactory();

		Composite body = factory.createComposite(parent);
		GridLayout containerLayout = new GridLayout(1, false);
		containerLayout.marginHeight = 0;
		containerLayout.marginWidth = 0;
		body.setLayout(containerLayout);

		Composite composite = factory.createFlatFormComposite(body);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		addGUIElement(new PartitionExpressionList(composite, factory));

		composite = factory.createFlatFormComposite(body);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		addGUIElement(new DataPartitionList(composite, factory, null));
	}

	public boolean shouldUseExtraSpace() {
		return true;
	}
}
