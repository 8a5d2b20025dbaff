/*
 * Lays out a native VSAM section holding only an XM URL element, given the data capture element
 * from getDcPage. shouldUseExtraSpace asks the tabbed page for extra room.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class NativeVsamSection extends GeneralTableDetails {
	
	
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
	
		XmURL xmUrlPage =null;
		addGUIElement (xmUrlPage = new XmURL(composite,tabbedPropertySheetPage.getWidgetFactory(), null, getDcPage()));
		// No log stream suffix element is built here, so null is passed.
		xmUrlPage.setLogStreamSuffixElement(null);
		
	}
	public boolean shouldUseExtraSpace() {
		return true;
	}
	

}
