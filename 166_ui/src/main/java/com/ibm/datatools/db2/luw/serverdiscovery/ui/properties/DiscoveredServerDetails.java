/*
 * Properties section for a discovered server that places one ServerTypeVersion element in a form
 * composite and registers it with the base section.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DiscoveredServerDetails extends AbstractDMDetailsSection
{

   public DiscoveredServerDetails()
   {
      super();
   }

   public void createControls(Composite parent, TabbedPropertySheetPage page)
   {
      super.createControls(parent, page.getWidgetFactory());

      Composite composite = getWidgetFactory().createFlatFormComposite(parent);

      TabbedPropertySheetWidgetFactory factory = page.getWidgetFactory();

      // With no control to attach to, the element is laid out from the top of the new composite.
      ServerTypeVersion stv =
         new ServerTypeVersion(composite, factory, null);
      addGUIElement(stv);
   }

   public boolean shouldUseExtraSpace()
   {
      return true;
   }

}
