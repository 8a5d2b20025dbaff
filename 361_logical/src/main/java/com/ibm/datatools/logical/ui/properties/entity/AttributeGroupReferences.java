package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section hosting a single AttributeGroupReferenceTable.
 */
public class AttributeGroupReferences extends AbstractDMDetailsSection {

	
	public AttributeGroupReferences() {
		// DO NOTHING
	}

	/** 
	 * Do the GUI elements layout.
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage page) {
		// Must run first; getWidgetFactory below returns the factory passed here.
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		addGUIElement(new AttributeGroupReferenceTable(composite, page.getWidgetFactory(), null));
	}
	
	/** 
	 * Used to request extra horizontal layout constraints space.
	 */
	public boolean shouldUseExtraSpace() {
		return true;	
	}
	
	/** 
	 * Used to set the table minimum height to 50 in tabbed property view.
	 */
	public int getMinimumHeight() {
		// Matches the 50 pixel height hint given to the table.
		return 50;
	}
	
	
}
