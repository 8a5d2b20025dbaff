package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Class: ZSeriesSPPackageOptions.java
 *
 */

public class ZSeriesSPPackageOptions extends AbstractDMDetailsSection {

	/**
	 * Class Constructor.
	 */
	public ZSeriesSPPackageOptions() {
		super();
	}

	/** 
	 * Create all of our views controls and widgets.  Each one is
	 * attached to the last object in our list so we are placed in
	 * the properties view correctly.
	 */
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
    	// The base class is initialised first to provide the widget factory.
    	super.createControls(parent,aTabbedPropertySheetPage.getWidgetFactory());
    	Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    	
    	// The first element anchors at the top with no attached control.
    	addGUIElement(new PackageLocation(composite, factory, null));
    	// Each element attaches below the one at the previous index, forming a chain from 0 to 5
    	// that must follow the call order.
    	addGUIElement(new PackageId(composite, factory, getGUIElementByIndex(0).getAttachedControl()));
    	addGUIElement(new PackageCollid(composite, factory, getGUIElementByIndex(1).getAttachedControl()));
    	addGUIElement(new PackageVersion(composite, factory, getGUIElementByIndex(2).getAttachedControl()));
    	addGUIElement(new PackageBindTime(composite, factory, getGUIElementByIndex(3).getAttachedControl()));
    	addGUIElement(new PackageCreatedBy(composite, factory, getGUIElementByIndex(4).getAttachedControl()));
    	addGUIElement(new PackageBindOpts(composite, factory, getGUIElementByIndex(5).getAttachedControl()));

    }	 
    
	/**
	 * Our controls do not use the extra space provided by the smart
	 * manager.
	 */
	public boolean shouldUseExtraSpace() {
		// The controls keep their natural size.
		return false;
	}
	
}
