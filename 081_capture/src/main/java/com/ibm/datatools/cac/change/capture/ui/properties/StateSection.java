/*
 * Property-sheet section that creates a flat form composite and adds one StateName element to it,
 * with no widget above and the narrower 110-pixel indent.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class StateSection extends AbstractDMDetailsSection {

	public void createControls(Composite parent,TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent,aTabbedPropertySheetPage.getWidgetFactory());
		
		Composite forComp = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new StateName(forComp, aTabbedPropertySheetPage.getWidgetFactory(), null, false));
	}
}
