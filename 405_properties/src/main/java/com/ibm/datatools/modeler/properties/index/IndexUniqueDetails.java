package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class IndexUniqueDetails
extends
AbstractDMDetailsSection {

	public IndexUniqueDetails() {
		super();
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {

		// Must run first. It receives the widget factory that getWidgetFactory() and the inherited
		// factory below rely on.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new IndexUnique(composite, factory, null));
	}

	/**
	 * Override of parent method to return false,
	 * since there is only one widget in the section.
	 * 
	 * @return false
	 */
	public boolean shouldUseExtraSpace() {
		// The single IndexUnique control needs no extra vertical space.
		return false;
	}
}
