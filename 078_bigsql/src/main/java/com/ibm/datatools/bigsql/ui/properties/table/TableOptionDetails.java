/*
 * Builds a section that registers one ExternalOption on a flat form composite; the null attached
 * control puts the checkbox's top edge at the composite's top.
 */
package com.ibm.datatools.bigsql.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TableOptionDetails extends AbstractDMDetailsSection{

   public void createControls(Composite parent, TabbedPropertySheetPage page){
      super.createControls(parent, page.getWidgetFactory());
      Composite composite = getWidgetFactory().createFlatFormComposite(parent);
      addGUIElement(new ExternalOption(composite, page.getWidgetFactory(), null));
   }
}
