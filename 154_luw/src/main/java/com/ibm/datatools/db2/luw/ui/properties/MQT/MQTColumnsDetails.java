package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The columns of an MQT (name and data type), as the materialized view section of the Oracle part lays out its page;
 * the table columns sections take base tables only.
 */
public class MQTColumnsDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new MQTPage(composite, tabbedPropertySheetPage.getWidgetFactory()));
	}

	public boolean shouldUseExtraSpace() {
		return true;
	}
}
