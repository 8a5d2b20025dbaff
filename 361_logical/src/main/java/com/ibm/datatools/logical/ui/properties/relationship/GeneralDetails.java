/*
 * Builds a relationship's General details section: one flat form composite holding three GUI
 * elements stacked from top to bottom.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/** Displays the general details of a relationship */
public class GeneralDetails extends AbstractDMDetailsSection {
  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
    Composite composite = getWidgetFactory().createFlatFormComposite(parent);

    addGUIElement(new RelationshipTransformOption(composite,tabbedPropertySheetPage.getWidgetFactory(),null));
    // Each element attaches under the control of the element added before it, found by index, so
    // the order of these calls must stay as it is.
    addGUIElement(new Enforced(composite,tabbedPropertySheetPage.getWidgetFactory(),getGUIElementByIndex(0).getAttachedControl()));
    addGUIElement(new Persistent(composite,tabbedPropertySheetPage.getWidgetFactory(),getGUIElementByIndex(1).getAttachedControl()));
  }
}
