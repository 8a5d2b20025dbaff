/*
 * Property section for a server that puts a single nickname table in a flat form composite, and
 * asks the tabbed page for its spare vertical space so the table can grow.
 */
package com.ibm.datatools.db2.luw.ui.properties.server;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ServerDetails extends AbstractDMDetailsSection
{	
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new NicknameTable(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}

	public boolean shouldUseExtraSpace 	()
	{
		return true;
	}
}
