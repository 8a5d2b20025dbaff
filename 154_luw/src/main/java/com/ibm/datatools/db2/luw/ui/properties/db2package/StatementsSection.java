/*
 * Adds the package statements section to a tabbed property sheet: createControls lets the
 * superclass take the widget factory first, then builds a flat form composite and registers a
 * StatementsPage built on it through addGUIElement.
 */
package com.ibm.datatools.db2.luw.ui.properties.db2package;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class StatementsSection extends AbstractDMDetailsSection
{

  public void createControls(Composite parent_, TabbedPropertySheetPage page_)
  {
    super.createControls(parent_, page_.getWidgetFactory());

    Composite composite = getWidgetFactory().createFlatFormComposite(
        parent_);
    addGUIElement(new StatementsPage(composite, page_.getWidgetFactory()));
  }
  
  /**
   * Set this section to use extra space available in the property view
   */
  public boolean shouldUseExtraSpace()
  {
    return true;
  }
}
