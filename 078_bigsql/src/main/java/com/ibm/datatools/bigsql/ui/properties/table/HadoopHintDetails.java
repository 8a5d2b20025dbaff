/*
 * Properties section that hosts one HadoopHint element on a flat form composite, which is built
 * after the superclass setup. The element receives the whole TabbedPropertySheetPage rather than
 * only its widget factory.
 */
package com.ibm.datatools.bigsql.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class HadoopHintDetails extends AbstractDMDetailsSection{

   public HadoopHintDetails() {
      super();
   }
   
   public void createControls(Composite parent, TabbedPropertySheetPage page){
      super.createControls(parent, page.getWidgetFactory());
      Composite composite = getWidgetFactory().createFlatFormComposite(parent);     
      addGUIElement(new HadoopHint(composite, page, null));
   }

   /**
    * Returning true asks for spare vertical space, while getMinimumHeight keeps the section at
    * least 50 high.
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
