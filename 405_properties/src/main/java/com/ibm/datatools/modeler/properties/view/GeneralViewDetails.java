package com.ibm.datatools.modeler.properties.view;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * General Details tab for view tables.
 * 
 */
public class GeneralViewDetails extends AbstractDMDetailsSection
{

    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        // The base section has to be set up before getWidgetFactory() is called on the next line,
        // which relies on the factory passed in here.
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        // Create top composite that contains the check type dropdown list
        Composite topComposite = getWidgetFactory().createFlatFormComposite(parent);
        // A null attached control makes the combo's top edge attach to the top of its parent
        // composite.
        addGUIElement(new ViewCheckType(topComposite, tabbedPropertySheetPage.getWidgetFactory(), null));
    }
}
