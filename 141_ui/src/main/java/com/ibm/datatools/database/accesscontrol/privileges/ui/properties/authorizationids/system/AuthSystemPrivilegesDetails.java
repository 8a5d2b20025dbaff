/*
 * Builds a property-sheet section that holds one AuthSystemPrivilegesTable inside a flat form
 * composite. It asks the tabbed page for extra vertical space and a minimum height of 50.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.authorizationids.system;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * AuthSystemPrivilegesDetails is a details section displaying
 * the system privileges in a table
 */
public class AuthSystemPrivilegesDetails extends AbstractDMDetailsSection
{
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#createControls(org.eclipse.swt.widgets.Composite,
	 *      org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) 
	{
		// super receives the page's widget factory here, and the next line reads it back through
		// getWidgetFactory.
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new AuthSystemPrivilegesTable(composite, page.getWidgetFactory()));
	}
	
	public boolean shouldUseExtraSpace()
	{
		return true;
	}

	public int getMinimumHeight()
	{
		return 50;
	}
}
