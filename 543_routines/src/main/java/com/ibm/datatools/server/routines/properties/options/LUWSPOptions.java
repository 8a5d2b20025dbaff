/*
 * Builds a property section holding a single Threadsafe element in a flat form composite.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Routine Options Properties tab.
 * Includes the "Threadsafe" field.
 *
 */
public class LUWSPOptions extends AbstractDMDetailsSection 
{
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

       super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
       Composite composite = getWidgetFactory().createFlatFormComposite(parent);
	   addGUIElement(new Threadsafe(composite,factory,null));
	}
	
	/**
	 * Returns false so the tabbed property page does not give this section extra vertical space.
	 */
	public boolean shouldUseExtraSpace() {
		return false;
	}
	
}
