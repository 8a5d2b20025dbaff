/*
 * Builds the property section that shows a view's SQL expression: one SQLExpression element placed
 * in a flat form composite under the section's parent.
 */
package com.ibm.datatools.modeler.properties.view;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * SQL expression details section.
 * 
 */
public class SQLDetails extends AbstractDMDetailsSection
{
    /* (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        // Create top composite that contains the SQL expression
        Composite topComposite = getWidgetFactory().createFlatFormComposite(parent);
        addGUIElement(new SQLExpression(topComposite, tabbedPropertySheetPage.getWidgetFactory(), null));
    }
    
    /**
     * Returning true asks the tabbed property sheet to give this section any leftover vertical
     * space, while getMinimumHeight keeps at least 50 pixels for it.
     */
    @Override
    public boolean shouldUseExtraSpace()
    {
        return true;
    }
    
    @Override
    public int getMinimumHeight()
    {
        return 50;
    }
}
