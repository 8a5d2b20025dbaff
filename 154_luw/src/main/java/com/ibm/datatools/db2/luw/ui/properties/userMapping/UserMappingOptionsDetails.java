/*
 * Builds the user mapping options section of a tabbed property page: createControls places one
 * options table on a flat form composite, and updateAllGUIElements passes the selected object and
 * read-only flag to every element in m_elements.
 */
package com.ibm.datatools.db2.luw.ui.properties.userMapping;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class UserMappingOptionsDetails extends AbstractDMDetailsSection {
	
	public UserMappingOptionsDetails() {
		super();
	}
	
	// create the ui elements for the section
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Runs first so the base section gets the page's widget factory before this section builds
		// its own composite.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new UserMappingOptionsTable(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
	}
	
	public void updateAllGUIElements(SQLObject obj, boolean readOnly) {
		for (int i = 0; i < m_elements.getNumGUIElements(); i++) {
			// Every element gets the same object and read-only flag.
			m_elements.getGUIElementByIndex(i).update(obj, readOnly);
		}
	}
}
