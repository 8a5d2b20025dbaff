/*
 * Property section that creates a flat form composite and adds a ConditionCreationDetails element,
 * with no control to attach to, so the schema, module and SQLSTATE controls start at the top.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.conditions;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralConditionCreationDetails extends AbstractDMDetailsSection {

	public GeneralConditionCreationDetails() {
		super();
	}

	@Override
	public void createControls(Composite aParent, TabbedPropertySheetPage aTabbedPropertySheetPage){ 
        super.createControls(aParent, aTabbedPropertySheetPage.getWidgetFactory());
        Composite comp = getWidgetFactory().createFlatFormComposite(aParent);        
        // Passing null as attachTo places the element's first row at the top of the new composite.
        addGUIElement(new ConditionCreationDetails(comp, aTabbedPropertySheetPage.getWidgetFactory() , null));
	}
	
}
