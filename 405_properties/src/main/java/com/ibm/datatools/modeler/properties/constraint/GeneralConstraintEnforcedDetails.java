/*
 * Builds the property section for a constraint's enforced setting: one flat form composite that
 * holds a single Enforced element, registered with the base section through addGUIElement.
 */
package com.ibm.datatools.modeler.properties.constraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralConstraintEnforcedDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Hands the page's widget factory to the base section first, because the next lines read
		// it back through getWidgetFactory() and the inherited factory field.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Passes null as the control above, since Enforced is the only element in this composite.
		addGUIElement(new Enforced(composite, factory, null));
	}
}
