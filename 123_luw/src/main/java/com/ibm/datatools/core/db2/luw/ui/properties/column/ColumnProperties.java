/*
 * Builds a column property-sheet section: it sets up the base section with the page's widget
 * factory, makes a flat form composite, and registers a CoreColumnAttributes element inside it.
 */
package com.ibm.datatools.core.db2.luw.ui.properties.column;

import com.ibm.datatools.core.db2.internal.ui.properties.CoreColumnAttributes;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ColumnProperties extends AbstractDMDetailsSection {
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		final Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// The element is placed in the new composite rather than in parent, and gets null as its
		// third argument.
		addGUIElement(new CoreColumnAttributes(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}
}
