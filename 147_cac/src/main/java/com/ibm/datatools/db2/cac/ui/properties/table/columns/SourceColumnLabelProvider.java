package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import org.eclipse.swt.graphics.Image;

/**
 * Provides text and images for units of SourceColumnTable
 */
public class SourceColumnLabelProvider extends AbstractColumnLabelProvider 
{
    public SourceColumnLabelProvider (SourceColumnTable columnTable)
    {
        super(columnTable);
    }
       
    /**
     * Gets the text for one of the cells in the column table. 
     */
    @Override
    public String getColumnText(Object element, int index) 
    {
        String returnVal = null;
        // Adds nothing to the inherited text; a column index with no override is resolved entirely
        // by the base provider.
        returnVal = super.getColumnText(element, index);
        return returnVal;
    } 
        
    /**
     * Gets the image for one of the cells in the column table. 
     */
    @Override
    public Image getColumnImage(Object element, int index) 
    {
        // Images are inherited unchanged, so any per-column image behaviour must be changed in the
        // base provider.
        return super.getColumnImage(element, index);
    }
  
}
