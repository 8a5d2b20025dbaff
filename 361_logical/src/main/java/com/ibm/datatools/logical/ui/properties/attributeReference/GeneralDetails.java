package com.ibm.datatools.logical.ui.properties.attributeReference;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * A class that contains an Attribute Reference
 *  
 */
public class GeneralDetails extends AbstractDMDetailsSection
{

    /**
     * Set up the section, there is no abstracted URI element yet, so it is "local" here.  Create the Reference
     * Details
     * @param parent The composite to create the section on
     * @param page the property sheet page providing the widget factory
     */
    public void createControls(Composite parent, final TabbedPropertySheetPage page) {
    	// The base section must be created first so getWidgetFactory returns the page's factory
    	// used below.
    	super.createControls(parent, page.getWidgetFactory());
    	
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// A null attached control is passed, and ReferenceDetails anchors its text at the top of
		// the new composite.
		addGUIElement(new ReferenceDetails(composite, page.getWidgetFactory(), null));
    }
}
