/*
 * Supplies the text for a two-column table of materialized query table columns: index 0 shows the
 * column name and index 1 shows its complete data type from PropertyUtil, and no images are shown.
 */
package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * Label provider that shows the name and the data type of each MQT column.
 **/

public class MQTLabelProvider extends LabelProvider implements ITableLabelProvider {
    private MQTPage m_udt = null;

    public MQTLabelProvider(MQTPage udt){
        m_udt = udt;
    }
    
    public String getColumnText(Object element, int colIndex) {
        String label = "";
        try {
            Column col = (Column)element;
            if (0 == colIndex) { 
                label = col.getName();
            } else if (1 == colIndex) { 
                String type = PropertyUtil.getCompleteDataType(col);
                if (type != null) {
                    label = type;
                }
            }
        } catch(Exception e) {
            // A failure, such as an element that is not a Column, is printed and leaves the label
            // empty.
            e.printStackTrace();
        }
        // A null name is turned into an empty string so the table never gets null.
        return (label == null) ?"":label;
    }
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }
   
}
