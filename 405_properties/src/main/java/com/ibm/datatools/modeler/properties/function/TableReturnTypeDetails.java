package com.ibm.datatools.modeler.properties.function;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TableReturnTypeDetails extends AbstractDMDetailsSection {
	
	public TableReturnTypeDetails(){
	}
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		// when the section contains a table viewer, the following line of code is needed to make 
		// the table viewer take a bigger portion of the view space
		parent.setLayoutData (new GridData (GridData.FILL_BOTH));
    	Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		addGUIElement(new TableReturnType(composite, tabbedPropertySheetPage.getWidgetFactory()));
	}
}
