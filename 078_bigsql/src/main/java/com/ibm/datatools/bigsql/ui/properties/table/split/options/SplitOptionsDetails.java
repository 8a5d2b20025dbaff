/*
 * Property-sheet section that hosts the split options editor. createControls gives the page's
 * widget factory to the base section, builds a flat form composite and registers a SplitOptions
 * element on it, and the section takes extra space with a minimum height of 50.
 */
package com.ibm.datatools.bigsql.ui.properties.table.split.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Properties Details for the SplitOptions Option
 *
 */
public class SplitOptionsDetails extends AbstractDMDetailsSection {
	/**
	 * Create the GUI Elements
	 */
	public void createControls(final Composite parent, final TabbedPropertySheetPage page) {
		// This comes first because getWidgetFactory below depends on the factory handed to the
		// base class.
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new SplitOptions(composite, page, null));		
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
