/*
 * Builds the controls of a property section on the shared tabbed-page widget factory. After the
 * base setup it creates one flat form composite under the parent and registers no GUI elements.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.partitionKey;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class GeneralPartitionKeyDetails extends AbstractDMDetailsSection {
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent,tabbedPropertySheetPage.getWidgetFactory());
		TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		
		Composite composite = factory.createFlatFormComposite(parent);
	}
}
