/*
 * Builds the property section that shows a constraint's schema name: one flat form composite that
 * holds a single SchemaName element, created with the tabbed page's widget factory and registered
 * with the base section.
 */
package com.ibm.datatools.modeler.properties.constraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details section showing the schema name of a constraint.
 */
public class GeneralConstraintSchemaDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Hands the page's widget factory to the base section before getWidgetFactory() is read on
		// the next line.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// This element gets its factory straight from the page rather than from the inherited
		// factory field, and null because no control sits above it.
		addGUIElement(new SchemaName(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
	}
}
