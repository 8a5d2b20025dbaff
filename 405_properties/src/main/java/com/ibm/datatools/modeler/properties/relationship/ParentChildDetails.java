package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The Details section of a relationship (foreign key): its child end (role, multiplicity, key
 * columns) and parent end (role, multiplicity, parent key), ParentChildKeyList.
 */
public class ParentChildDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new ParentChildKeyList(composite, page.getWidgetFactory(), null));
	}

	public boolean shouldUseExtraSpace() {
		return true;
	}
}
