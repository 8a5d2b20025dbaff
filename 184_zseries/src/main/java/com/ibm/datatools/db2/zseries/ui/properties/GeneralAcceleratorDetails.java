/*
 * Property section that places a single accelerator element on a flat form composite created
 * inside the parent.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class GeneralAcceleratorDetails extends AbstractDMDetailsSection {
  public void createControls(Composite parent,TabbedPropertySheetPage aTabbedPropertySheetPage) {
    // The page's widget factory goes to the superclass first, before getWidgetFactory is called on
    // the next line.
    super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    TabbedPropertySheetWidgetFactory widget = aTabbedPropertySheetPage.getWidgetFactory();
    addGUIElement(new Accelerator(composite, widget, null)); 
  } 
}
