/*
 * Builds a property section holding a single Parallel element on a flat form composite; with no
 * attached control, its checkbox sits 5 pixels from the composite's top.
 */
package com.ibm.datatools.oracle.ui.properties.parallel;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ParallelDetails extends AbstractDMDetailsSection 
{
   public void createControls(Composite parent, TabbedPropertySheetPage page)
   {
      super.createControls(parent, page.getWidgetFactory());
      
      Composite composite = getWidgetFactory().createFlatFormComposite( parent );

      addGUIElement( new Parallel( composite, page.getWidgetFactory(), null ) );

   }
}
