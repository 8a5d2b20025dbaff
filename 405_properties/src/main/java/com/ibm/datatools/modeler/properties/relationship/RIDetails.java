/*
 * Details section that creates a flat form composite under the parent and places a single RIType
 * element in it, registering that element with the section through addGUIElement.
 */
package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RIDetails extends AbstractDMDetailsSection {
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		//Create a composite that doesn't have a tabbed feel
		Composite c = getWidgetFactory().createFlatFormComposite(parent);

        //RI Control
        addGUIElement(new RIType(c, tabbedPropertySheetPage.getWidgetFactory(), null));
	}
		
}
