/*
 * Builds the Level properties tab by setting up the inherited section with the page's widget
 * factory and adding one LevelGeneralSection on a new flat form composite.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Main entry point for rendering the Properties UI for Level.
 */
public class LevelGeneralDetails extends AbstractDMDetailsSection {

	/**
	 * @see AbstractDMDetailsSection#createControls(Composite,
	 *      TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = this.getWidgetFactory().createFlatFormComposite(
				parent);
		// No attached control is passed, so the general section lays itself out from the
		// composite's top edge.
		this.addGUIElement(new LevelGeneralSection(composite, page
				.getWidgetFactory(), null));
	}
}
