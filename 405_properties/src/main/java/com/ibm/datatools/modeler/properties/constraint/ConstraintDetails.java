package com.ibm.datatools.modeler.properties.constraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The Details section of a key constraint (primary key or unique constraint): its key column list
 * (KeyConstraints).
 */
public class ConstraintDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new KeyConstraints(composite, aTabbedPropertySheetPage.getWidgetFactory(), null, this));
	}

	public boolean shouldUseExtraSpace() {
		return true;
	}
}
