/*
 * Builds a flat form composite under the page's parent and adds a DB2ConstraintTemporalAttributes
 * element to it, so the section's updates reach that element's check box.
 */
package com.ibm.datatools.db2.internal.ui.properties.constraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section showing the temporal attributes of a unique constraint.
 */
public class DB2ConstraintTemporalAttributesDetails extends AbstractDMDetailsSection {

	public DB2ConstraintTemporalAttributesDetails() {
		super();
	}

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);
		// Uses the inherited factory field rather than asking the page again; the element builds
		// its check box with it at once.
		addGUIElement(new DB2ConstraintTemporalAttributes(composite, factory, null));		
	}
	
	/**
	 * Returning false asks the tabbed property page not to stretch this section into leftover
	 * vertical space.
	 */
	public boolean shouldUseExtraSpace() {
		return false;
	}
}
