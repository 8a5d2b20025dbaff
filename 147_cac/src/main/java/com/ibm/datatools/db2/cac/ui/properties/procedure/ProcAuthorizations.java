/*
 * Builds a tabbed property section whose only content is a PrivilegeTable, placed in a flat form
 * composite made by the page's widget factory.
 */
package com.ibm.datatools.db2.cac.ui.properties.procedure;

import com.ibm.datatools.db2.cac.ui.properties.authorization.PrivilegeTable;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ProcAuthorizations extends AbstractDMDetailsSection {

	public boolean shouldUseExtraSpace() {
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// Hands the page's widget factory to the base class before getWidgetFactory is called
		// below to build the composite.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory()
				.createFlatFormComposite(parent);
		// The table is registered through addGUIElement rather than just created.
		addGUIElement( new PrivilegeTable(composite, aTabbedPropertySheetPage.getWidgetFactory(), null, false));
		
	}
}
