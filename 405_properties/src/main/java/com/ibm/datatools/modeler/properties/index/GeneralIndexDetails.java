/*
 * Builds the general properties tab for an index: the base section is initialised with the page's
 * widget factory, then a flat form composite hosts one schema-name element.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralIndexDetails extends AbstractDMDetailsSection
{
    public void createControls(Composite parent, TabbedPropertySheetPage page)
    {
		super.createControls(parent, page.getWidgetFactory());
	    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
	    addGUIElement(new SchemaName(composite, page.getWidgetFactory(),null));
    }

}
