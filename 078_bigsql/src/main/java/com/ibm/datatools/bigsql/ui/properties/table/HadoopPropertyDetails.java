/*
 * Properties section holding one HadoopProperty element on a flat form composite, which is built
 * after the superclass setup. The element receives the whole page, which the element passes on to
 * its property list.
 */
package com.ibm.datatools.bigsql.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class HadoopPropertyDetails extends AbstractDMDetailsSection{

   public HadoopPropertyDetails() {
      super();
   }
   
   public void createControls(Composite parent, TabbedPropertySheetPage page){
      super.createControls(parent, page.getWidgetFactory());
      Composite composite = getWidgetFactory().createFlatFormComposite(parent);     
      addGUIElement(new HadoopProperty(composite, page, null));
   }

   /**
    * The section asks for spare vertical space, and getMinimumHeight sets a floor of 50 so the
    * property list keeps some height.
    */
   @Override
   public boolean shouldUseExtraSpace(){
      return true;
   }
   
   @Override
   public int getMinimumHeight(){
      return 50;
   }
}
