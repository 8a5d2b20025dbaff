/*
 * Properties section for views that places a single data capture element at the top of a flat form
 * composite and registers it so the base section passes each selected view to it.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ViewDetails extends AbstractDMDetailsSection
{
  public ViewDetails()
  {
    super();
  }
  
  public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
  {
    super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    addGUIElement(new ViewDataCapture(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
  }
}
