package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.server.routines.properties.build.zseries.WLMEnvironment;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Class: ZSeriesNonSQLNonJavaOptions.java
 *
 * This is the class which represents the routine "Options" tab under 
 * the PropertiesView out of the box.  Here we are simply adding in 
 * the WLM environment widget.
 * 
 */

public class ZSeriesNonSQLNonJavaOptions extends AbstractDMDetailsSection {
	
	/**
	 * Class Constructor.
	 */
	public ZSeriesNonSQLNonJavaOptions() {
		super();
	}
	
	/** 
	 * Create all of our views controls and widgets.  Each one is
	 * attached to the last object in our list so we are placed in
	 * the properties view correctly.
	 */
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
    	// The base class is set up before the composite is created, because it provides the widget
    	// factory.
    	super.createControls(parent,aTabbedPropertySheetPage.getWidgetFactory());
    	
    	//Create our Flat ScrolledForm Composite in the provided Composite 
    	Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    	
    	//add new control
	    addGUIElement(new WLMEnvironment(
	    		composite, 
	    		factory,
				null));
	    
    }	//end createControls(Composite,TabbedPropertySheetPage)
    
}
