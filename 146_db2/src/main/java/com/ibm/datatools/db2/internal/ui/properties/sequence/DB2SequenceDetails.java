/*
 * Builds the sequence property section: the inherited controls are created with the page's widget
 * factory, then one DB2SequenceProperties element with no attached control is added on a new flat
 * form composite.
 */
package com.ibm.datatools.db2.internal.ui.properties.sequence;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DB2SequenceDetails extends AbstractDMDetailsSection {

public void createControls(Composite parent, TabbedPropertySheetPage page) {
	
	super.createControls(parent, page.getWidgetFactory());
	Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		  
	// Sequence properties section
	addGUIElement(new DB2SequenceProperties(composite, page.getWidgetFactory(), null));
}

}
