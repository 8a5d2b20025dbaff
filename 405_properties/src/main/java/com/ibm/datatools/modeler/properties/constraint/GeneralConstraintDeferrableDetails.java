/*
 * Builds the property section for a constraint's deferrable setting: one flat form composite that
 * holds a single Deferrable element, registered with the base section through addGUIElement.
 */
package com.ibm.datatools.modeler.properties.constraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralConstraintDeferrableDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Hands the page's widget factory to the base section before any control is built, because
		// the next lines read it back through getWidgetFactory() and the inherited factory field.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Passes null as the control above, since Deferrable is the only element in this
		// composite.
		addGUIElement(new Deferrable(composite, factory, null));
	}
}
