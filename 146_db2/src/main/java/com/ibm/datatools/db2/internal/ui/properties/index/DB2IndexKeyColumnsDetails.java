/*
 * Details section for index key columns: it sets up the base section with the page's widget
 * factory, then places one DB2IndexKeyColumnsPage on a flat form composite as its GUI element.
 */
package com.ibm.datatools.db2.internal.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DB2IndexKeyColumnsDetails extends AbstractDMDetailsSection
{
    public DB2IndexKeyColumnsDetails()
    {

    }

    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {

        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        Composite localComposite;
        localComposite = getWidgetFactory().createFlatFormComposite(parent);
        addGUIElement(new DB2IndexKeyColumnsPage(localComposite, tabbedPropertySheetPage));

    }

    /**
     * Returning true lets the tabbed property sheet give this section any extra space.
     */
    public boolean shouldUseExtraSpace()
    {
        return true;
    }
}
