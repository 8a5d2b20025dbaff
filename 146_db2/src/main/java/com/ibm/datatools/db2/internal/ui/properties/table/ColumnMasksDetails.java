package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * ColumnMasksDetails is the section that fetches all UI (table and tabbed folder) for the column masks
 * 
 */
public class ColumnMasksDetails 
		extends AbstractDMDetailsSection {
	public ColumnMasksDetails() {
		super();
	}

	/**
	 * createControls creates the GUI for retrieval of table and tabbed folder
	 * 	  
	 **/	
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The base section must be set up first so getWidgetFactory() below returns the factory
		// passed in.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		// Passing null as the attached control makes the page lay itself out from the top of the
		// composite.
		addGUIElement(new ColumnMasksPage(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));

	}
}
