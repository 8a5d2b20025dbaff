package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PEDbObjectPrivilegesDetails extends AbstractDMDetailsSection {

	
	/**
	 *	Contructor for the PEDbObjectPrivilegesDetails
	 */
	public PEDbObjectPrivilegesDetails() {
		super();
	}
	
	
	/**	
	 * Build the GUI for the properties details
	 * @param parent the parent Composite
	 * @param aTabbedPropertySheetPage the parent tabbed page
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// The table has no attached control, uses the grantable non-table column set, and is
		// marked as coming from the PE view.
		this.addGUIElement(
	    	new DbObjectPrivilegesTable(composite, aTabbedPropertySheetPage.getWidgetFactory(), null, true, false, true));
	}
	
	
	public boolean shouldUseExtraSpace() {
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#getMinimumHeight()
	 */
	public int getMinimumHeight() {
		// Minimum section height, in pixels.
		return 50 ;
	};
}
