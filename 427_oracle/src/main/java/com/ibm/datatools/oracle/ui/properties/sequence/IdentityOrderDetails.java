/*
 * Builds a property section holding one IdentityOrder element inside a flat form composite;
 * passing no anchor places its check box 5 pixels from the composite's top.
 */
package com.ibm.datatools.oracle.ui.properties.sequence;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class IdentityOrderDetails extends AbstractDMDetailsSection{
		
	public void createControls( Composite parent, TabbedPropertySheetPage page ){
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new IdentityOrder(composite, page.getWidgetFactory(), null));
	}	  
}
