/*
 * Builds the property tab section that shows an index's not-partitioned setting as one control in
 * a flat form composite under the parent.
 */
package com.ibm.datatools.db2.iseries.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ISeriesIndexNotPartitionedDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {		 
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite leftComposite = getWidgetFactory().createFlatFormComposite(parent);
		// Registered through addGUIElement with the page's widget factory and a null third
		// argument.
		this.addGUIElement(new IndexNotPartitioned(leftComposite, tabbedPropertySheetPage.getWidgetFactory(), null));
	}
}
