/*
 * Builds a property section holding a single Deterministic check box on a flat form composite.
 */
package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DeterministicSection extends AbstractDMDetailsSection {

	public DeterministicSection() {
		super();
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		// The base class is initialised with the page's widget factory before getWidgetFactory is
		// used below to create the composite.
		super.createControls(parent, (TabbedPropertySheetWidgetFactory) page.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory guiFac = (TabbedPropertySheetWidgetFactory)page.getWidgetFactory();
		// Null means there is no preceding control for the check box to sit below.
		addGUIElement(new Deterministic(composite, guiFac, null));

	}
}
