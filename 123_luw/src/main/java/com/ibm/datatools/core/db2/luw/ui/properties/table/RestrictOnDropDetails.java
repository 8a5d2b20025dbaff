/*
 * Builds a property-sheet section: it sets up the base section with the page's widget factory,
 * makes a flat form composite, and registers a RestrictOnDrop element inside that composite.
 */
package com.ibm.datatools.core.db2.luw.ui.properties.table;

import com.ibm.datatools.core.db2.internal.ui.properties.RestrictOnDrop;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RestrictOnDropDetails extends AbstractDMDetailsSection {
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		final Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// The element takes the page's widget factory directly and null as its third argument.
		addGUIElement(new RestrictOnDrop(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}
}
