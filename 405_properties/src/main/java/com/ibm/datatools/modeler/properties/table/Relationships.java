/*
 * Builds the relationships section for a table: a flat form composite with a one-column grid
 * layout that holds a single RelationShipsTable element.
 */
package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class Relationships extends AbstractDMDetailsSection {

    public void createControls(Composite parent, TabbedPropertySheetPage page)
    {
        super.createControls(parent, page.getWidgetFactory());
        Composite composite = getWidgetFactory().createFlatFormComposite( parent );
        
        GridLayout compositeLayout = new GridLayout( 1, false );
        
        composite.setLayout( compositeLayout );
        this.addGUIElement( new RelationShipsTable( composite, page.getWidgetFactory(), null ) );

    }

    
    /**
     * Returning true asks the tabbed property sheet to give this section the page's spare vertical
     * space, so the relationships table can grow.
     */
    public boolean shouldUseExtraSpace()
    {
        return true;
    }

    
}
