/*
 * Details section that fills a flat form composite with one partition table element.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details section showing the partition table of a table.
 * 
 */
public class PartitionDetails extends AbstractDMDetailsSection {

  public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
    super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    addGUIElement(new PartitionTable(composite, aTabbedPropertySheetPage.getWidgetFactory()));
  }

  /**
   * Returning true asks the tabbed property framework to give this section any vertical space left
   * over, which the table can use.
   */
  public boolean shouldUseExtraSpace(){
    return true;
  }
}
