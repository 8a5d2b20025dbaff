/*
 * Supplies the cell text for a table listing a materialized view's columns. getColumnText casts
 * each row to a Column and picks the name or the full data type by comparing the index with the
 * NAME_COLUMN and TYPE_COLUMN values of the MVPage it was given. No images are supplied.
 */
package com.ibm.datatools.oracle.ui.properties.MaterializedView;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * labels to be shown in the table showing the columns of a materialized view
 */

public class MVLabelProvider extends LabelProvider implements ITableLabelProvider{
	private MVPage m_udt = null;

	/**
	 * Constructor
	 */
	public MVLabelProvider( MVPage udt){
		m_udt = udt;
	}
    
	public String getColumnText(Object element, int colIndex) { 
		String label = ""; 
		// Any exception here, such as a row that is not a Column, is printed and the cell is left
		// empty; an index matching neither column also gives "".
		try{
			Column col  = (Column)element;
			if( m_udt.NAME_COLUMN ==  colIndex)
			{
				label = col.getName();
			}
			else if( m_udt.TYPE_COLUMN ==  colIndex  )
			{
				String type = PropertyUtil.getCompleteDataType(col);
				if (type != null)
					label = type;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}

		// A null column name becomes an empty cell.
		return label==null ? "" : label; //$NON-NLS-1$
	}


	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

}
