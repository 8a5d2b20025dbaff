/*
 * Tabbed property section that places a BaseTypeProperties element inside a flat form composite,
 * and asks the tab for extra vertical space with a minimum height of 50.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.types;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * A tabbed property section that shows the type properties.
 */
public class TypeDetails extends AbstractDMDetailsSection {
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent,page.getWidgetFactory());
		
		Composite composite= getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement( new BaseTypeProperties(composite,page.getWidgetFactory(),null ) );
	}

	
	public boolean shouldUseExtraSpace(){
		return true;
	}
	
	public int getMinimumHeight(){
		return 50;
	}
}
