package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.authorizationids;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Details section for the object privileges tab of an authorization ID
 * 
 *
 */
public class AuthObjectPrivilegesDetails extends AbstractDMDetailsSection {
	
	public AuthObjectPrivilegesDetails() {
	}
	

	/**
	 * Generate the controls that compose the table.
	 *
	 * @param parent the parent composite 
	 * @param tabbedPropertySheetPage the property sheet page 
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The section is set up with the page's widget factory first, because the factory read on
		// the next line comes from the superclass.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
	    TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		Composite composite = factory.createFlatFormComposite(parent);

		// Passing null anchors the folder to no other control. It is placed inside a flat form
		// composite made by the same factory.
		AuthObjectPrivilegesTabFolder folder = new AuthObjectPrivilegesTabFolder(composite, tabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(folder);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#shouldUseExtraSpace()
	 */
	public boolean shouldUseExtraSpace() {
		return true;  // returns true so that we can use space to show table
	}	
 

	
	/**
	 * MinimumHeight
	 */
	public int getMinimumHeight() {
		// Smallest height, in pixels, the section asks for. Because shouldUseExtraSpace returns
		// true, the table can grow past it.
		return 50;
	}
}
