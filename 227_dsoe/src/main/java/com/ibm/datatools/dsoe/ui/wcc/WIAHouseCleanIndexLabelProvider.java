/*
 * Labels table rows with their full name in column 0. Each index row shows a fixed index label,
 * the word "Drop", the index name, its column description, creation time and last-used time.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class WIAHouseCleanIndexLabelProvider extends LabelProvider implements ITableLabelProvider
{
	
	public WIAHouseCleanIndexLabelProvider()
	{
		super();
	}
	
	public Image getColumnImage( Object element, int columnIndex)
	{
		return null;
	}

	public String getColumnText( Object element, int columnIndex)
	{
		if( element instanceof UITable) {
			UITable table = (UITable)element;
			switch( columnIndex)
			{
				case 0:
					return table.getFullName();
				default:
					break;
			}
		} else if( element instanceof UIIndex) {		
			UIIndex index = (UIIndex) element;   
		
			switch(columnIndex)
			{
			case 0:
				return OSCUIMessages.REPORT_PAGE_APG_INDEX;
			case 1:
				return "Drop";
			case 2:
				return index.getName();
			case 3:
				return index.getColsDesp();
			case 4:
				// Null timestamps become empty strings. Columns past 5 and elements of any other
				// type return null.
				if(index.getCreationTime()!=null)
					return index.getCreationTime().toString();
				else 
					return "";
			case 5:
				if(index.getLastUsed()!=null)
					return index.getLastUsed().toString();
				else 
					return "";
			default:
				return null;
			}
		}
		return null;		
	}
}
