/*
 * Supplies cell text for the column-option table, one LUWOption per row. Each column index is
 * mapped to the table's header name, which picks the option's name, value or description. No
 * images are shown.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.nickname;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWOption;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ColumnOptionLabelProvider extends LabelProvider implements ITableLabelProvider
{
	private ColumnOptionTable m_table = null;
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * 
	 * @param table ColumnOptionTable
	 */
	public ColumnOptionLabelProvider(ColumnOptionTable table) {
		m_table = table;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) 
	{
		String label = ""; //$NON-NLS-1$

		// Index-to-name lookup relies on ColumnOptionTable.getColumnNames keeping the same order
		// as the table's columns; an index past that list throws outside the try.
		String property = (String) m_table.getColumnNames().get(columnIndex);
		try
		{
			// A non-option element throws ClassCastException, which is caught below, so the cell
			// stays empty.
			LUWOption option = (LUWOption)element;
			
			if( property.equals(ResourceLoader.COL_OPTION_NAME_TEXT) )
			{
				// A null field shows as an empty cell rather than "null".
				String temp = option.getName();
				if (temp != null) {
					label = temp;
				}
			}
			else if( property.equals(ResourceLoader.COL_OPTION_VALUE_TEXT) )
			{
				String temp = option.getValue();
				if (temp != null ) {
					label = temp;
				}
			}
			else if( property.equals(ResourceLoader.COL_OPTION_DESCRIPTION_TEXT) )
			{
				String temp = option.getDescription();
				if (temp != null) {
					label = temp;
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return label;
	}
}
