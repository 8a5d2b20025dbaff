/*
 * Builds the general property section for sequences: after the inherited setup with the page's
 * widget factory, it creates a flat form composite and registers one DB2SequenceType element on
 * it.
 */
package com.ibm.datatools.db2.internal.ui.properties.sequence;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DB2GeneralSequenceDetails extends AbstractDMDetailsSection {

	public DB2GeneralSequenceDetails() {
		super();
	}

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
			  
		// Type
		addGUIElement(new DB2SequenceType(composite, page.getWidgetFactory()));
	}
}
