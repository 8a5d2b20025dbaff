package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details section for Column Schema identifier
 */

public class SchemaIdentifierDetails extends AbstractDMDetailsSection {


    /**
     * Creates the section.
     * 
     */

    public SchemaIdentifierDetails() {
    } 

    /**
    * Create unique schema identifier UI components in Column schema identifier section
    * 
    */
    public void createControls(Composite parent,TabbedPropertySheetPage page)
    {
    	// The base section has to be created first, so the widget factory is ready before the
    	// composite below is made.
    	super.createControls(parent,page.getWidgetFactory());

        // Create composite for schema Identifier table and add Schema Identifier Table 
        // to parent composite.
    	
    	Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        
        // The table gets a null attached control, so it has no neighbour to lay out against.
        addGUIElement(new SchemaIdentifierTable(composite, page.getWidgetFactory(), null));
    }
    
    /**
     * Returns if this section should use extra space.
     * 
     * @return if this section should use extra space
     * 
     * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection
     */
    public boolean shouldUseExtraSpace() {
        return true;
    }
    
    /**
     * Returns minimum height hint to use in form layout when
     * calculating space for this section.
     * Overrides super.getMinimumHeight
     * 
     * @return minimum height
     * 
     */
    public int getMinimumHeight() {
        // A 50 pixel minimum height keeps the table visible even when space is tight.
        return 50;
    }
    
}
