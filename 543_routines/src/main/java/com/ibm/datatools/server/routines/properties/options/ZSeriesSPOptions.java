package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Class: ZSeriesSPOptions.java
 *
 * This is the class which represents the routine "Options" tab under 
 * the PropertiesView out of the box.
 * 
 */

public class ZSeriesSPOptions extends AbstractDMDetailsSection {

	/**
	 * Class Constructor.
	 */
	public ZSeriesSPOptions() {
		super();
	}

	/** 
	 * Create all of our views controls and widgets.  Each one is
	 * attached to the last object in our list so we are placed in
	 * the properties view correctly.
	 */
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
    	// The base class must be initialised first, since it supplies the widget factory and
    	// element list.
    	super.createControls(parent,aTabbedPropertySheetPage.getWidgetFactory());
    	
    	//Create our Flat ScrolledForm Composite in the provided Composite 
    	Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    	// start laying out GUI elements
    	
        // add GUI element for Collection ID option
        addGUIElement(new CollectionID(composite, factory, null));
        // add GUI element for ASU time limit option
        addGUIElement(new ASUTimeLimit(composite, factory, getGUIElementByIndex(0).getAttachedControl()));
        // add GUI element for ExternalSecurity option
        addGUIElement(new ExternalSecurity(composite, factory, getGUIElementByIndex(1).getAttachedControl()));
        //add GUI element for STAY RESIDENT option
        addGUIElement(new StayResident(composite, factory, getGUIElementByIndex(2).getAttachedControl()));
        //add GUI element for COMMIT ON RETURN option
        addGUIElement(new CommitOnReturn(composite, factory, getGUIElementByIndex(3).getAttachedControl()));

    }	//end createControls(Composite,TabbedPropertySheetPage) 
    
	/**
	 * Our controls do not use the extra space provided by the smart
	 * manager.
	 */
	public boolean shouldUseExtraSpace() {
		// The controls keep their natural height rather than using extra space.
		return false;
	}
	
}
