/*
 * Builds a property section holding two tables in one flat-form composite: a generalizations table
 * first, then a specializations table that is given the first table's attached control. The
 * section asks for extra space and a minimum height of 240.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class Generalizations extends AbstractDMDetailsSection {

  public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {

    super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

    Composite client = getWidgetFactory().createFlatFormComposite(parent);

    addGUIElement(new GeneralizationsTable(client,aTabbedPropertySheetPage.getWidgetFactory(), null));
    addGUIElement(new SpecializationsTable(client,aTabbedPropertySheetPage.getWidgetFactory(), 
    		getGUIElementByIndex(0).getAttachedControl()));
  }
  
  public boolean shouldUseExtraSpace() {
	  return true;
  }

  public int getMinimumHeight() {
	  return 240;
  }
}
