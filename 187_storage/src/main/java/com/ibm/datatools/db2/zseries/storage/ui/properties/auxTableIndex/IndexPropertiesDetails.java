/*
 * Builds the tab section for an auxiliary-table index: after the base section is set up with the
 * page's widget factory, it creates a flat form composite, registers one IndexPropertiesPage on
 * it, and asks to use extra space.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.auxTableIndex;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class IndexPropertiesDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
	
		Composite localComposite =tabbedPropertySheetPage.getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement( new IndexPropertiesPage(localComposite, tabbedPropertySheetPage) );
	}

	public boolean shouldUseExtraSpace()
	{
		return true;
	}


}
