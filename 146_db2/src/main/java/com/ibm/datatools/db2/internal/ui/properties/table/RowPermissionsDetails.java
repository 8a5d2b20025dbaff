/*
 * Builds the row permissions details section of a tabbed property sheet. After base setup with the
 * page's widget factory, it creates a flat form composite and registers one RowPermissionsPage
 * element in it, with no control to attach beneath.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RowPermissionsDetails extends AbstractDMDetailsSection
{
  @Override
  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) 
  {
    super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());	 
    Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);
    this.addGUIElement(new RowPermissionsPage(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
  }
}
