/*
 * Property section that adds one collection ID element to a flat form composite built inside the
 * parent.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralCollectionIDSection extends AbstractDMDetailsSection {
  public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
     super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
     Composite comp = getWidgetFactory().createFlatFormComposite(parent);
     // A null attached control is passed, since no other element comes before this one in the
     // composite.
     addGUIElement(new CollectionID(comp,aTabbedPropertySheetPage.getWidgetFactory(),null));
   }
}
