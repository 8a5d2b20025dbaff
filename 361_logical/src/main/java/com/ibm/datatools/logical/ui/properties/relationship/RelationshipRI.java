/*
 * Property-sheet section that creates a flat form composite under the given parent and places one
 * RIOptions element in it. That element is built from the page's widget factory with no control to
 * attach to and is registered through addGUIElement.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RelationshipRI extends AbstractDMDetailsSection {

	public void createControls(Composite parent,final TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
        // the composite enclosing all controls in this tab.
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		RIOptions ro = new RIOptions(composite, tabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(ro);
	}
}
