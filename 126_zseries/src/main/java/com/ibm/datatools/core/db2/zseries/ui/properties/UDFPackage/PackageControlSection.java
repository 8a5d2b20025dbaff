package com.ibm.datatools.core.db2.zseries.ui.properties.UDFPackage;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Presents the database package property controls.
 */
public class PackageControlSection extends
    AbstractDMDetailsSection
{
  /**
   * Each element is attached below the previous one by fetching it by index, so the indexes must
   * match the insertion order.
   */
  @Override
  public void createControls(final Composite parent,
      TabbedPropertySheetPage page)
  {
    // Must run first so that getWidgetFactory and the inherited factory field are set before any
    // element is built.
    super.createControls(parent, page.getWidgetFactory());
    final Composite composite = getWidgetFactory()
        .createFlatFormComposite(parent);
    
//  note: the order of the addGUIElement calls will determine the order of 
//  calls to the element.update() functions
    
//	  package location field	  
    addGUIElement(new PackageLocation(composite, factory, null));
    
//	  package id field	  
    addGUIElement(new PackageId(composite, factory, 
    		getGUIElementByIndex(0).getAttachedControl()));
    
//	  package collid field	  
    addGUIElement(new PackageCollid(composite, factory, 
    		getGUIElementByIndex(1).getAttachedControl()));
    
//	  package version field	  
    addGUIElement(new PackageVersion(composite, factory, 
    		getGUIElementByIndex(2).getAttachedControl()));
    
//	  package bind time field	  
    addGUIElement(new PackageBindTime(composite, factory, 
    		getGUIElementByIndex(3).getAttachedControl()));
    
//	  package creator field	  
    addGUIElement(new PackageCreatedBy(composite, factory, 
    		getGUIElementByIndex(4).getAttachedControl()));
    
//	  package owner field	  
    addGUIElement(new PackageOwner(composite, factory, 
    		getGUIElementByIndex(5).getAttachedControl()));
       
  }

  @Override
  public boolean shouldUseExtraSpace()
  {
    return false;
  }
}
