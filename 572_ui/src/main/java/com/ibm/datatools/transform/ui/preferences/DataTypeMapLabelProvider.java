package com.ibm.datatools.transform.ui.preferences;

import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.DataTypeMap;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class provides the labels for the Data Type Map preference table.
 */
public class DataTypeMapLabelProvider extends LabelProvider implements
    ITableLabelProvider {
    AbstractDataTypeMapTable dataTypeMapTable = null;
    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    
    /**
     * DataTypeMapLabelProvider constructor. Accept reference to parent.
     * 
     * @param dataTypeMapTable the <code>AbstractDataTypeMapTable</code> for this provider.
     */
    public DataTypeMapLabelProvider(AbstractDataTypeMapTable dataTypeMapTable) {
        this.dataTypeMapTable = dataTypeMapTable;
    }

    /**
     * Get text (value) for the column with the given <code>columnIndex</code>
     * 
     * @param element data element.
     * @param columnIndex table column index.
     * @return text value for the specified data element and column.
     */
    public String getColumnText(Object element, int columnIndex) {
        String label = "";
        // Column names are compared by their localized text, so the index must match the order of
        // the table's column names list.
        String property = (String) dataTypeMapTable.getColumnNames().get(columnIndex);
        try {
            DataTypeMap dataTypeMap = (DataTypeMap) element;
            // Only the two known columns get text; any other column yields an empty string, and a
            // null type also shows as empty.
            if (property.equals(resourceLoader.queryString("LOGICAL_DATA_TYPE_TEXT"))) {
                String temp = dataTypeMap.getGenericSQLType();
                if (temp != null)
                    label = temp;
            } else if (property.equals(resourceLoader.queryString("PHYSICAL_DATA_TYPE_TEXT"))) {
                String temp = dataTypeMap.getVendorSpecificType();
                if (temp != null)
                    label = temp;
            }   
        } catch (Exception e) {
            // Ignore
            e.printStackTrace();
        }
        return label;
    }

    /**
     * Get image to be displayed in the table at given column index.  
     * This method will return null since we do not have any images to display.
     * 
     * @param element data element.
     * @param columnIndex table column index.
     * @return the <code>Image</code> to be displayed in the table at the specified column;
     * in this the image is always null since we do not have any images for the Data Types Table.
     */
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }
    
}
