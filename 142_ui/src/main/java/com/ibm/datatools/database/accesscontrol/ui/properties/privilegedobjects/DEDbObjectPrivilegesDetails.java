package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Database Explorer Db Object Privileges tab
 *
 */
public class DEDbObjectPrivilegesDetails extends AbstractDMDetailsSection {

	/**
	 * The table is created with a null first argument and three fixed flags, and is registered
	 * with addGUIElement so the section can manage it.
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage page) {

		super.createControls(parent, page.getWidgetFactory());

		final Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		DbObjectPrivilegesTable table = new DbObjectPrivilegesTable(composite, page
				.getWidgetFactory(), null, true, false, false);
        addGUIElement(table);
	}


	/**
	 * The table fills the empty vertical space
	 * @return boolean 
	 */
	public boolean shouldUseExtraSpace(){
		// Returning true lets the section grow into the free vertical space of the tab.
		return true;
	}
	
	/**
	 * The Privilege tab has a minimum height of 50
	 * @return minimumHeight
	 */
	 
	public int getMinimumHeight() {
		// Height is in pixels; below this the privilege table stops shrinking.
		return 50;
	}
}
