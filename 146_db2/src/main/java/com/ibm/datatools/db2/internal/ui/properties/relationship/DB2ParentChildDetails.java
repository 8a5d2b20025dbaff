/*
 * Builds a property-sheet section that places one DB2ParentChildKeyList on a flat form composite
 * and registers it, so the section's update cycle reaches the child and parent key groups through
 * that element.
 */
package com.ibm.datatools.db2.internal.ui.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DB2ParentChildDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		DB2ParentChildKeyList kcs =
			new DB2ParentChildKeyList(composite, page.getWidgetFactory(), null);
		addGUIElement(kcs);		
	}
	
	public boolean shouldUseExtraSpace() {
		return true;
	}

	/**
	 * Together with shouldUseExtraSpace, this minimum of 250 gives the side-by-side child and
	 * parent groups room to lay out.
	 */
	public int getMinimumHeight() {
		return 250;
	}
}
