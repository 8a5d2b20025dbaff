package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Class: ZSeriesInlineSQLScalarUDFSection.java
 *
 * This is the class which represents the routine "Options" tab under 
 * the PropertiesView out of the box.  Here we are simply adding in 
 * the option widgets for an inline SQL scalar function.
 * 
 */

public class ZSeriesInlineSQLScalarUDFSection extends AbstractDMDetailsSection {

	/**
	 * Class Constructor.
	 */
	public ZSeriesInlineSQLScalarUDFSection() {
		super();
	}

	/** 
	 * Create all of our views controls and widgets.  Each one is
	 * attached to the last object in our list so we are placed in
	 * the properties view correctly.
	 */
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
    	// The base class must be initialised first, since it supplies the widget factory and the
    	// element list used below.
    	super.createControls(parent,aTabbedPropertySheetPage.getWidgetFactory());
    	
    	//Create our Flat ScrolledForm Composite in the provided Composite 
    	Composite composite = getWidgetFactory().createFlatFormComposite(parent);

    		// add GUI element for option "ACCESS"
	        addGUIElement(new Access(composite, factory, null));
	        // add GUI element for option "DETERMINISTIC"
	        addGUIElement(new Deterministic4ZSeriesUDF(composite, factory, getGUIElementByIndex(0).getAttachedControl()));
	        // add GUI element for option "External ACTION"
	        addGUIElement(new ExternalAction(composite, factory, getGUIElementByIndex(1).getAttachedControl()));
	      	// add GUI element for option "NULL Call"
	        addGUIElement(new NullCall(composite, factory, getGUIElementByIndex(2).getAttachedControl()));

	}	//end createControls(Composite,TabbedPropertySheetPage)
	
	/**
	 * Our controls do not use the extra space provided by the smart
	 * manager.
	 */
	public boolean shouldUseExtraSpace() {
		// The section keeps its natural height instead of growing into spare space.
		return false;
	}	//end shouldUseExtraSpace(None)

}
