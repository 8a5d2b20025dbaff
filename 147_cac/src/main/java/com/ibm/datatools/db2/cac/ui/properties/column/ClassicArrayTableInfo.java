/*
 * Builds a property-sheet section holding one ArrayTable. createControls first lets the base
 * section set up its widget factory, then places the table on a flat form composite and registers
 * it with addGUIElement.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.db2.cac.ui.properties.array.ArrayTable;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ClassicArrayTableInfo extends AbstractDMDetailsSection {

	public void createControls(Composite parent,
			TabbedPropertySheetPage page) {

		super.createControls(parent, page.getWidgetFactory());

		Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);
		
		ArrayTable arrayTable = new ArrayTable (composite, page.getWidgetFactory(), null, false);   
		this.addGUIElement(arrayTable);
		
	}
}
