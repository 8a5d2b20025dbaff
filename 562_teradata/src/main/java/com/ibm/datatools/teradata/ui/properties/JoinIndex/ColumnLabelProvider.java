/*
 * Label provider for the join index columns table. The ColumnsPage given to the constructor
 * supplies the column indexes that decide whether a cell shows the column's name or its complete
 * data type text.
 */
package com.ibm.datatools.teradata.ui.properties.JoinIndex;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Supplies the column name and complete data type text for the rows of the columns table.
 * 
 */
public class ColumnLabelProvider extends LabelProvider implements
        ITableLabelProvider 
{
    
    private ColumnsPage m_columnsPage = null;
   
    public ColumnLabelProvider(ColumnsPage udt) 
    {
        super();
        m_columnsPage = udt;
    }
        
    public String getColumnText(Object element, int colIndex) 
    {
		// Any other column index, a failed cast, or a null name or type leaves this empty string,
		// so the table never receives a null label.
		String label = ""; 
		try {
			
			final Column col = (Column) element;
			if(this.m_columnsPage.COLUMNS_NAME_COLUMN_INDEX == colIndex)
			{
				label = col.getName();
			}else if(this.m_columnsPage.COLUMNS_PROPERTIES_COLUMN_INDEX == colIndex) {
				final String type = PropertyUtil.getCompleteDataType(col);
				if(type != null) label = type;
			}
		}
		catch (Exception e) 
		{
		    e.printStackTrace();
		}
		
		// guard label from NPE
		if(label == null) label = "";
		return label;
    }
    
    public Image getColumnImage(Object element, int columnIndex) {
        // None of the columns shows an image.
        return null;
    }
}
