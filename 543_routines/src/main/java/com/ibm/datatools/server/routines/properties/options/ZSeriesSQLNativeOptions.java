package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.server.routines.properties.build.zseries.WLMEnvironment;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Class: ZSeriesSQLNativeOptions.java
 *
 * This is the class which represents the routine "Options" tab under 
 * the PropertiesView out of the box.  
 * 
 */

public class ZSeriesSQLNativeOptions extends AbstractDMDetailsSection {

	/**
	 * Class Constructor.
	 */
	public ZSeriesSQLNativeOptions() {
		super();
	}

	/** 
	 * Create all of our views controls and widgets.  Each one is
	 * attached to the last object in our list so we are placed in
	 * the properties view correctly.
	 */
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
    	// The base class must be set up first so the widget factory is available.
    	super.createControls(parent,aTabbedPropertySheetPage.getWidgetFactory());
    	
    	//Create our Flat ScrolledForm Composite in the provided Composite 
    	Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    	
	    // The debug mode element comes first and anchors the layout with a null attached control.
	    addGUIElement(new ZSeriesSQLNativeDebugMode(
	    		composite, 
	    		factory,
				null));
	    // The WLM environment element sits below element 0, so it depends on the debug mode
	    // element having been added first.
	    addGUIElement(new WLMEnvironment(
		    		composite, 
		    		factory,
					getGUIElementByIndex(0).getAttachedControl()));
		    
    }	//end createControls(Composite,TabbedPropertySheetPage) 
    
	/**
	 * Our controls do not use the extra space provided by the smart
	 * manager.
	 */
	public boolean shouldUseExtraSpace() {
		// The controls keep their natural height.
		return false;
	}
	
}
