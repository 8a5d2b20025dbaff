package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details section that holds a single XML index page on a flat composite.
 */
public class XMLIndexDetails extends AbstractDMDetailsSection {
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		//Create a composite that doesn't have a tabbed feel
		Composite c = getWidgetFactory().createFlatFormComposite(parent);

	   // add the XML index page
		addGUIElement (new XMLIndexPage( c, tabbedPropertySheetPage.getWidgetFactory(), null ));
	}
		
}
