/*
 * Sets up a property-sheet section that only runs the base setup and creates one flat form
 * composite; it adds no GUI element.
 */
package com.ibm.datatools.core.db2.luw.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralRestrictOnDropDetails extends AbstractDMDetailsSection {
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		// The returned composite is discarded, so nothing is placed in it.
		getWidgetFactory().createFlatFormComposite(parent);
	}
}
