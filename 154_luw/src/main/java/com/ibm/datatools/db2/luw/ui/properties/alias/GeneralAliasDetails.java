package com.ibm.datatools.db2.luw.ui.properties.alias;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * A section to display Alias details for an alias. The property tabbed view
 *  is required.
 * 
 *  
 */
public class GeneralAliasDetails extends AbstractDMDetailsSection {

  /**
   * Constructor
   */
  public GeneralAliasDetails() {
    super();

  }

  public void createControls(Composite parent, TabbedPropertySheetPage page) {

    // The superclass must be initialised first, because getWidgetFactory below relies on the
    // factory it stores.
    super.createControls(parent, page.getWidgetFactory());

    Composite comp = getWidgetFactory().createFlatFormComposite(parent);

    // The only element in this section. The attached control argument is null because ForTable
    // ignores it.
    this.addGUIElement(new ForTable(comp, page.getWidgetFactory(), null));

  }
}
