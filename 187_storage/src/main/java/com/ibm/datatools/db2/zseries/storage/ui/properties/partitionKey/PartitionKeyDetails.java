package com.ibm.datatools.db2.zseries.storage.ui.properties.partitionKey;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * PartitionKeyDetails is the details section of table property
 * page that displays the partition key data member list
 * 
 *
 */
public class PartitionKeyDetails extends AbstractDMDetailsSection {

  /**
   * Instantiates a new PartitionKeyDetails 
   */
  public PartitionKeyDetails() {
    super();
  }

  /**
   * Specifies whether this section should use all available space with vertical fill.
   * @return boolean returns true.
   */
  public boolean shouldUseExtraSpace() {
    return true;
  }

  /**
   * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(Composite, TabbedPropertySheetPage)
   */
  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    // The superclass has to set up the widget factory before getWidgetFactory is used on the next
    // line.
    super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
    // First create a composite - everything builds off of these widgets
    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    // The list is built inside the flat form composite, so its layout comes from that composite
    // rather than from the parent directly.
    addGUIElement(new DataMemberList(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
  }
}
