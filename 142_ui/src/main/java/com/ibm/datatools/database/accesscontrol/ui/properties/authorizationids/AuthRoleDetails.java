/*
 * Builds the role details section of a tabbed property sheet by creating a flat form composite and
 * registering an AuthRoleTable on it as a GUI element.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Role Table Details view
 *
 */
public class AuthRoleDetails extends AbstractDMDetailsSection
{
	/* 
	 * Add all GUIElements using addGUIElement()
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) 
	{
		// Runs first so the base section is set up before getWidgetFactory() is used below.
		super.createControls(parent, page.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new AuthRoleTable(composite, page.getWidgetFactory(), null ));

	}
	
    public boolean shouldUseExtraSpace()
    {
        // True asks the tabbed property page to give this section any spare vertical space.
        return true;
    }
	
}
