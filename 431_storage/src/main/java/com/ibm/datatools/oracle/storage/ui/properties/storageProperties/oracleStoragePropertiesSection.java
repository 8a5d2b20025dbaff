/*
 * Property-sheet section that creates a flat form composite and adds a StorageProperties element,
 * with its storage-setting boxes, on it to the section's GUI elements.
 */
package com.ibm.datatools.oracle.storage.ui.properties.storageProperties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section showing the storage properties of an Oracle model object.
 */
public class oracleStoragePropertiesSection extends AbstractDMDetailsSection {

  public oracleStoragePropertiesSection() {
    super();
  }
  /**
   * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
   */
  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
    Composite form = getWidgetFactory().createFlatFormComposite(parent);
    // Because form's parent is the parent passed to this method, the StorageProperties constructor
    // stores itself as data on that composite; a null control is passed as the third argument.
    addGUIElement(new StorageProperties(form,tabbedPropertySheetPage.getWidgetFactory(),null));
  }

}
