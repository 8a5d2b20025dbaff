/*
 * Property-sheet section that hosts the default encoding editor. createControls gives the page's
 * widget factory to the base section, creates a flat form composite and registers a
 * DefaultEncodingOptions element on it, and the section uses extra space with a minimum height of
 * 50.
 */
package com.ibm.datatools.bigsql.ui.properties.table.encoding;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Properties Details for the DefaultEncoding Option
 *
 */
public class DefaultEncodingDetails extends AbstractDMDetailsSection {
	/**
	 * Create the GUI Elements
	 */
	public void createControls(final Composite parent, final TabbedPropertySheetPage page) {
		// This runs first so that getWidgetFactory below returns the factory taken from the page.
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new DefaultEncodingOptions(composite, page, null));		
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
