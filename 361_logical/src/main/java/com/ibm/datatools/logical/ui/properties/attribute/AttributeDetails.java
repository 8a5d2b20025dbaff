/*
 * Builds an attribute's details section: after the base setup it creates a flat form composite and
 * adds a Persistent element, then a Namespace element that is laid out against the Persistent
 * element's attached control.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.logical.ui.properties.common.Namespace;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class AttributeDetails extends AbstractDMDetailsSection {

    public AttributeDetails() {
        super();
    }

	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		// Runs first so the base section is set up before getWidgetFactory() is used below.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

		Composite mainComposite = getWidgetFactory().createFlatFormComposite(parent);

		Persistent persistent_local;
		this.addGUIElement(persistent_local=new Persistent(mainComposite, 
 			    aTabbedPropertySheetPage.getWidgetFactory(), null));

	    Namespace namespace_local;
	    this.addGUIElement(namespace_local=new Namespace(mainComposite,
			    aTabbedPropertySheetPage.getWidgetFactory(),persistent_local.getAttachedControl()));
	}

}
