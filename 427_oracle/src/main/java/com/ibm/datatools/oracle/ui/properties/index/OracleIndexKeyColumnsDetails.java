/*
 * Property-sheet section for an index's key columns. createControls runs the superclass setup,
 * then places an OracleIndexKeyColumnsPage on a new flat form composite and registers it with
 * addGUIElement. shouldUseExtraSpace returning true asks the tabbed sheet to give this section the
 * remaining space.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class OracleIndexKeyColumnsDetails extends AbstractDMDetailsSection{

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		Composite localComposite=getWidgetFactory().createFlatFormComposite(parent);	
		addGUIElement(new OracleIndexKeyColumnsPage(localComposite, tabbedPropertySheetPage));
	}

	public boolean shouldUseExtraSpace ()
	{
		return true;
	}	
}
