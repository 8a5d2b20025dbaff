/*
 * Lays out the extended native VSAM section: an XM URL element with a log stream suffix element
 * placed beneath it, both registered through addGUIElement. shouldUseExtraSpace asks the tabbed
 * page for extra room.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class NativeVsam95Section extends GeneralTableDetails {
	
	
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
	
		XmURL xmUrlPage =null;
		addGUIElement (xmUrlPage = new XmURL(composite,tabbedPropertySheetPage.getWidgetFactory(), null, getDcPage()));
		LogStreamSuffix suffix = null;
		addGUIElement(suffix = new LogStreamSuffix(composite, tabbedPropertySheetPage.getWidgetFactory(),xmUrlPage.getAttachedControl()));
		// Gives the XM URL element a reference to the suffix element.
		xmUrlPage.setLogStreamSuffixElement(suffix);
		
	}
	public boolean shouldUseExtraSpace() {
		return true;
	}
	

}
