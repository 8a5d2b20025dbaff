package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.db2.internal.ui.properties.table.MQTStorageType;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The storage type (row or column organized) of an MQT, as the table's storage section shows a table's.
 */
public class GeneralMQTStorageDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new MQTStorageType(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}
}
