package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * Displays the Relationship Type Tab with the Assoziation, Existence, Cardinality Options.
 *
 */
public class RelationshipType extends AbstractDMDetailsSection {

	/**
	 * Builds the tab by placing a single RelationshipOptions inside a flat form composite. The
	 * null attached control puts its groups at the top.
	 */
	public void createControls(Composite parent,final TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
        // the composite enclosing all controls in this tab.
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		RelationshipOptions ro = new RelationshipOptions(composite, tabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(ro);
	}
}
