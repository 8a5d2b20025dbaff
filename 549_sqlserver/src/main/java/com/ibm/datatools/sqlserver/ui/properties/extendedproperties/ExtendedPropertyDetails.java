package com.ibm.datatools.sqlserver.ui.properties.extendedproperties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The main class for the <i><b>Extended Properties</b></i> section in the properites view
 *
 */
public class ExtendedPropertyDetails extends AbstractDMDetailsSection
{
	/**
	 * "Extended Properties" tab, creation method.  Specify the composite that will 
	 * contain our GUIElements with "parent". 
	 * 
	 * @param parent, the parent composite, passed in from the properties view.
	 * @param page, the properties view page, also passed in from the properties view.
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page)
	{
		// The parent section must be set up first, since getWidgetFactory below relies on it.
		super.createControls(parent, page.getWidgetFactory());
		
		// The extended property table lives in its own flat form composite under the given parent.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		//Add the ExtendedProperty to the GUIElement list:
		addGUIElement(new ExtendedProperty(composite, page)); 
	}

	/**
	 * Dispose of the section.
	 */
	@Override
	public void dispose()
	{
		super.dispose();
	}

	/**
	 * Indicate that we should use any extra space created on the properties view page.
	 */
	@Override
	public boolean shouldUseExtraSpace()
	{
	    return true;
	}

	/**
	 * Suggest a minimum height for the properties page.
	 */
	@Override
	public int getMinimumHeight()
	{
		// A floor of 50 keeps the table visible when the view is short, with extra space used
		// above it.
		return 50;
	}

}
