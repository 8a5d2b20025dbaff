package com.ibm.datatools.sqlserver.ui.properties.extendedproperties;

import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for <em><b>Extended Properties</b></em> page tables.  The LabelProvider supplies
 * the text displayed in each table cell.
 */
public class ExtendedPropertyLabelProvider extends LabelProvider implements
		ITableLabelProvider
{
	private ExtendedProperty m_udProperty = null; //Shared ExtendedProperty needed to access the TableViewer
	
	/**
	 * Construct the ExtendedProperty LabelProvider; most of the functionality for this resides in ExtendedProperty, and the
	 * ContentProviders in question.
	 */
	public ExtendedPropertyLabelProvider(ExtendedProperty udp) 
	{
		m_udProperty = udp;
	}
	
	/**
	 * Gets the text for the current table cell in the specified column.
	 * 
	 * @param Object element, which must be an EStringToStringMapEntryImpl (row of the table).
	 * @param int colIndex, the column number to retrieve the corresponding value for.
	 * @return A string value to display in the cell, to be placed there by the TableViewer.
	 */
	public String getColumnText(Object element, int colIndex) 
	{
		String label = "";		
		
		// The column name is looked up by index, so the label provider depends on the column order
		// held by ExtendedProperty.
		String property  = (String)m_udProperty.getColumnNames().get(colIndex);
		String temp = "";
		try
		{
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)element;
			if( property.equals(ExtendedProperty.COLUMN_LABELS[0]) ) //the Name property
			{
				temp = entry.getTypedKey();
				if(temp != null)
					label = temp;
			}
			else if( property.equals(ExtendedProperty.COLUMN_LABELS[1]) ) //the value column, return single line description for the cell editor
			{
				temp = entry.getTypedValue();
				if(temp != null)
				{
					// Only the first line of a multi-line value is shown, for example "abc\ndef"
					// displays as "abc"; the full text is edited in the dialog.
					int ii = temp.indexOf("\n");
					if (ii >= 0)
						label = temp.substring(0, ii);
					else
						label = temp;
				}
			}
		}
		catch(Exception e)
		{
			// A row that is not a map entry is printed and shown as an empty cell.
			e.printStackTrace();
		}
		return label;
	}
	
	/**
	 * Returns the image for the label of the given column.
	 * Currently does nothing.
	 * 
	 * @param element, the row of the table
	 * @return null, because we do not display any images.
	 */
	public Image getColumnImage(Object element, int columnIndex) 
	{
		return null;   //don't want to display images
	}
}
