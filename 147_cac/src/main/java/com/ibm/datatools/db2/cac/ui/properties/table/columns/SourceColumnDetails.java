package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Source Column Details property section, associated with the table object.
 */
public class SourceColumnDetails extends AbstractDMDetailsSection 
{
    /**
     * Creates the GUI and places it onscreen.
     */
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
    {
    	super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
    	
    	// The table section is given the entirety of the children of the composite.  It is the only GUI object in this tab  
    	Composite topComposite = getWidgetFactory().createFlatFormComposite(parent);
        // No control sits above the table, so the attached control is null and the table is
        // anchored at the top of the composite.
        addGUIElement(new SourceColumnTable(topComposite, aTabbedPropertySheetPage.getWidgetFactory(), null));        
    }
    
    /**
     * Returning true lets the tabbed property page give this section any spare vertical room, so
     * the single column table can grow with the view.
     */
    public boolean shouldUseExtraSpace()
    {
    	return true;
    }
}
