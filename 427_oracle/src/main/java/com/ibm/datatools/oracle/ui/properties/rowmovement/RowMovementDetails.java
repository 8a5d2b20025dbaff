/*
 * Builds a property section holding one RowMovement check box inside a flat form composite;
 * passing no anchor places the box 5 pixels from the composite's top.
 */
package com.ibm.datatools.oracle.ui.properties.rowmovement;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RowMovementDetails extends AbstractDMDetailsSection{
		
	public void createControls( Composite parent, TabbedPropertySheetPage page ){
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement( new RowMovement(composite, page.getWidgetFactory(), null));
	}	  
}
