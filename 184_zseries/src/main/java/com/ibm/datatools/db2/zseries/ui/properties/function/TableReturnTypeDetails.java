/*
 * Builds a property-sheet section for a function's return table: it stretches the parent to fill
 * its space, creates a flat form composite, and adds a TableReturnType editor to the section as
 * its GUI element.
 */
package com.ibm.datatools.db2.zseries.ui.properties.function;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TableReturnTypeDetails extends AbstractDMDetailsSection
{
	public TableReturnTypeDetails()
	{
		super();
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aPage) {
		super.createControls(parent, aPage.getWidgetFactory());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
		Composite mainComp = getWidgetFactory().createFlatFormComposite(parent);
		// TableReturnType replaces mainComp's layout with a one-column grid holding a toolbar
		// above the column table.
		addGUIElement(new TableReturnType(mainComp, aPage.getWidgetFactory()));
	}
}
