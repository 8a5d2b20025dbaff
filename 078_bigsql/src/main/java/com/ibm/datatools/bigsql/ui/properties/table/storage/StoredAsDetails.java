/*
 * Property-sheet section that hosts the stored-as editor. The page's widget factory is handed to
 * the base section, then a StoredAsOptions element is created on a new flat form composite and
 * registered, and the section takes extra space with a minimum height of 50.
 */
package com.ibm.datatools.bigsql.ui.properties.table.storage;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class StoredAsDetails  extends AbstractDMDetailsSection {
	/**
	 * Create the GUI Elements
	 */
	
	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage page) {
		// The factory must be handed over before getWidgetFactory is used on the next line.
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new StoredAsOptions(composite, page, null));		
	}
	
	@Override
	public boolean shouldUseExtraSpace() {
	  	return true;
	  }


	  @Override
	  public int getMinimumHeight() {
	  	return 50;
	  }

	
}
