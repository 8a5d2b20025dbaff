/*
 * Produces table cell text for user-defined property entries. The column name comes from the
 * UserDefinedProperty given to the constructor, and the entry's key or the first line of its value
 * is shown.
 */
package com.ibm.datatools.modeler.UDProperties.common;

import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * UserDefinedPropertyLabelProvider - Class that implements method that determines text 
 * associated with specificed object
 */
public class UserDefinedPropertyLabelProvider  extends LabelProvider implements ITableLabelProvider
{
	private UserDefinedProperty m_udProperty = null;
	/**
	 * Constructor for UserDefinedPropertyLabelProvider
	 * 
	 * @param udp UserDefinedProperty associated with page
	 */
	public UserDefinedPropertyLabelProvider(UserDefinedProperty udp)
	{
		m_udProperty = udp;		
	}
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int colIndex) 
	{
		// Stays empty for a null key or value, an unmatched column name, or a failed cast.
		String label = "";
		// Columns are matched by name against COLUMN_LABELS, not by index, so colIndex must lie
		// within getColumnNames.
		String property = (String)m_udProperty.getColumnNames().get(colIndex);
		String temp = "";
		try
		{
		    EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)element;  
		    if (property.equals(UserDefinedProperty.COLUMN_LABELS[0]))
		    {
		    		temp = entry.getTypedKey();
		    		if ( temp != null ) label = temp;
		    }
		    else if (property.equals(UserDefinedProperty.COLUMN_LABELS[1]))
		    {
		    		temp = entry.getTypedValue();
			    	if ( temp != null )
			    	{
			    	    // Only text before the first newline is shown: "a\nb" displays "a", and
			    	    // "\nb" displays an empty cell.
			    	    int ii = temp.indexOf("\n");
			    	    if ( ii >= 0 )
			    	    {
			    	    	label = temp.substring(0, ii);
			    	    }
			    	    else label = temp;
			    	}
		    }
		}
		catch ( Exception e)
		{
			e.printStackTrace();
		}
		return label;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) 
	{
		// No column shows an image.
		return null;
	}
}
