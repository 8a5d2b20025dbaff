package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A GUI section for all the Details section information that is NOT shared with other views.
 * It does NOT do enablement on these pieces of information.
 * 
 * Appends a GUI element to the details properties section of a V9 Table
 * 
 */
public class GeneralTableDetailsV9 extends AbstractDMDetailsSection {


  /**
   * Adds only the APPEND element. Whether it shows for a table is decided by a filter outside this
   * section.
   */
  public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
    super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    TabbedPropertySheetWidgetFactory widget = aTabbedPropertySheetPage.getWidgetFactory();
    addGUIElement(new Append(composite, widget, null));
  }
}
