/*
 * Property section that puts the index tablespace combo into a flat form composite under the
 * parent.
 */
package com.ibm.datatools.db2.luw.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWIndexInTablespaceDetails extends AbstractDMDetailsSection
{
  public void createControls(Composite parent, TabbedPropertySheetPage page)
  {
    super.createControls(parent, page.getWidgetFactory());
    
    Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);
    // Null is passed as the attached control; IndexInTablespace positions its widgets from the
    // composite's edges and never reads that argument.
    addGUIElement(new IndexInTablespace(composite, page.getWidgetFactory(), null));
  }
}
