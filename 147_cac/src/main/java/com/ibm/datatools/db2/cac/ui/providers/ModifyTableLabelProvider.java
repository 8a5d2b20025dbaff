/*
 * Labels rows of a ModifyTableWizard table whose elements are Vectors: index 0 holds an Image and
 * the other indexes hold strings. The constructor maps the database type to iColumnIndex, which
 * decides which column is a Y/N flag drawn as a checkbox icon instead of text: column 6 when it is
 * 2, column 7 when it is 3 or 5.
 */
package com.ibm.datatools.db2.cac.ui.providers;

import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.Vector;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides label for the columns for table or column viewer
 * in ModifyTableWizard
 */
public class ModifyTableLabelProvider extends LabelProvider
        implements ITableLabelProvider
{
	private int databaseType;
	private int iColumnIndex;
	boolean bNewColumn = false;
	
	public ModifyTableLabelProvider(int type)
	{
		databaseType = type;
		// Types 1, 5, 6 and 7 give 2, type 3 gives 5 and type 4 gives 3; any other type leaves 0,
		// so no column is treated as a flag.
		switch (databaseType)
		{
		case 1:
		case 5:
		case 6:
		case 7:
			iColumnIndex = 2;
			break;
		case 3:
			iColumnIndex = 5;
			break;
		case 4:
			 iColumnIndex = 3;
			break;	
			default:
		}
	}

	public Image getColumnImage(Object element, int columnIndex)
	{
		String result = null;
		if (columnIndex == 0)
			return (Image)((Vector)element).get(columnIndex);
		if (iColumnIndex == 2 && columnIndex == 6)
			result = (String)((Vector)element).get(columnIndex);
		else if (iColumnIndex == 3 && columnIndex == 7)
			result = (String)((Vector)element).get(columnIndex);
		else if (iColumnIndex == 5 && columnIndex == 7)
			result = (String)((Vector)element).get(columnIndex);
		
		// The flag string selects the checked or unchecked icon; any other value, or a non-flag
		// column, gets no image.
		if (result != null && result == "Y")
			return ClassicConstants.CHECKED_ICON ;
		if (result != null && result == "N")
			return ClassicConstants.UNCHECKED_ICON ;			
		
		return null;
	}
	
	public String getColumnText(Object element, int columnIndex)
	{
		String result = "";
		try {
		if (element instanceof Vector)
		{
			if (columnIndex == 0)
				return "";
			// Column 0 and the flag column show no text, since they are drawn as icons.
			if ((iColumnIndex == 5 && columnIndex == 7) ||
			  (iColumnIndex == 3 && columnIndex == 7) ||
					(iColumnIndex == 2 && columnIndex == 6))
				result = "";
			else
				result = (String)((Vector)element).get(columnIndex);
			// Null cells become "", and a failing cast or index leaves result at "", so the trim
			// below never runs on null.
			if (result == null)
				result = "";
			
		}		
		} catch (Exception ex) {			
		}
		return result.trim();
	}

}
