/*
 * Property section that places a single DB2SystemTemporalTableUI in a flat form composite created
 * under the parent and registers it through addGUIElement.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DB2TemporalTableDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		/*
		 * Add the System Temporal Table group internal composite
		 */
		addGUIElement(new DB2SystemTemporalTableUI(composite, page.getWidgetFactory(), null));
	}

	/**
	 * Requests extra vertical space from the tabbed page.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}
}
