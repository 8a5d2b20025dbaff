/*
 * Builds a details section for a distinct type that stacks a subtype combo box and an encoding
 * element in one flat form composite. The encoding element is placed using the subtype's attached
 * control, so the subtype element has to be created first.
 */
package com.ibm.datatools.db2.zseries.ui.properties.distinctUDT;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class creates the 'Details' property sheet for DISTINCT TYPE
 * 
 * 
 */
public class DistinctUDTDetails extends AbstractDMDetailsSection {

	public DistinctUDTDetails() {
		super();
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent,
				aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory()
				.createFlatFormComposite(parent);
		Subtype subType;
		addGUIElement(subType = new Subtype(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
		// Takes the subtype combo box as its anchor, so it is laid out below the subtype.
		addGUIElement(new Encoding(composite, aTabbedPropertySheetPage.getWidgetFactory(), subType.getAttachedControl()));
	}
}
