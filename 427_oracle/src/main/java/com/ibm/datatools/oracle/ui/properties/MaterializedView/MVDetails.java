package com.ibm.datatools.oracle.ui.properties.MaterializedView;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Class to define the MaterializedView page. Simply extends {@link AbstractDMDetailsSection} and adds the 
 * MVPage to the general tab
 */

public class MVDetails extends  AbstractDMDetailsSection {


	
	public void createControls(Composite parent,
		TabbedPropertySheetPage tabbedPropertySheetPage) {
			 super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
			 // All MVPage controls go inside a flat form composite made by the section's widget
			 // factory.
			 Composite composite = getWidgetFactory().createFlatFormComposite(parent);		
			 addGUIElement(new MVPage(composite, tabbedPropertySheetPage.getWidgetFactory()));
		}

	/**
	 * Lets this section take the extra space on the page.
	 */
	public  boolean shouldUseExtraSpace(){ 
		return true;
	}
}
