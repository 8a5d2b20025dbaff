/*
 * Builds a property-sheet section holding one IncludingColumn element on a flat form composite,
 * passing null as the control that precedes it.
 */
package com.ibm.datatools.oracle.ui.properties.storage;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class IncludingColumnDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage section) {
		super.createControls(parent,section.getWidgetFactory());
		Composite formComposite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new IncludingColumn(formComposite, section.getWidgetFactory(), null));
	}

}
