/*
 * Property-sheet section that creates a flat form composite and adds a StorageBufferpoolProperty
 * element on it to the section's GUI elements.
 */
package com.ibm.datatools.oracle.storage.ui.properties.storageProperties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class oracleStorageBufferpoolPropertySection extends AbstractDMDetailsSection {
	
  /**
   * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
   */
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {   
    	 // Superclass setup, given the sheet's widget factory, runs before the form is created
    	 // from getWidgetFactory.
    	 super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
         Composite form = getWidgetFactory().createFlatFormComposite(parent);
         // A null control is passed as the element's third argument.
         addGUIElement(new StorageBufferpoolProperty(form, tabbedPropertySheetPage.getWidgetFactory(), null));
    }

}
