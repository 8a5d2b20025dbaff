/*
 * Tabbed property section that puts a `StatementsPage` on its own flat form composite and
 * registers it through `addGUIElement`.
 */
package com.ibm.datatools.db2.zseries.ui.properties.db2packages;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class StatementsSection extends AbstractDMDetailsSection {
   public StatementsSection()
   {
      super();
   }

   public void createControls(Composite parent, final TabbedPropertySheetPage page) {
      super.createControls(parent, page.getWidgetFactory());
      final Composite composite = getWidgetFactory().createFlatFormComposite(parent);
      
      addGUIElement(new StatementsPage(composite, page.getWidgetFactory()));
   }

   /**
    * Returning true asks the tabbed property sheet to give this section the spare vertical space,
    * so the statements table can grow.
    */
   public boolean shouldUseExtraSpace() {
	   return true;
   }
}
