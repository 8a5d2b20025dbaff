/*
 * Builds the index partition properties section. After the base section sets up its controls, it
 * creates a flat form composite and registers an IndexPartitionTable in it as a GUI element, using
 * the tabbed page's widget factory.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class IndexPartitionDetails extends AbstractDMDetailsSection  {

    public IndexPartitionDetails() {
        super();
       }

      /**
     * Populate the table with ZSeriesPartition table resources.
     */   
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
        
        Composite composite=getWidgetFactory().createFlatFormComposite(parent);
        addGUIElement(new IndexPartitionTable(composite, aTabbedPropertySheetPage.getWidgetFactory()));  
    }
    
    
        
    /**
     * Returning true asks the tabbed sheet to give this section spare space, so the partition
     * table can grow.
     */
    public boolean shouldUseExtraSpace() {
        return true;
    }
                
}
