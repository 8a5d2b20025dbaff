/*
 * Supplies column texts for a tree table of tables and their existing indexes. Table rows fill
 * only column 0, with the name. Index rows show the name, creator and column description, then the
 * original-use and foreign-key flags as "Y" or "N", then the creation time and last-used time.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIATable;

import org.eclipse.swt.graphics.Image;

public class WIAHouseCleanExistIndexLabelProvider extends AbstractWIAExistingIndexLabelProvider
{

	/*
	 * @see ITableLabelProvider#getColumnImage(Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}



	public String getColumnText(Object element, int columnIndex)
	{
		if(element instanceof WIATable)
		{
			WIATable table = (WIATable) element;
			switch (columnIndex)
			{
			case 0:
				return table.getName();
			default:
				break;
			}
		}
		else if(element instanceof WIAExistingIndex)
		{
			WIAExistingIndex index = (WIAExistingIndex) element;
			switch (columnIndex)
			{
			case 0:
				return index.getName();
			case 1:
				return index.getCreator();
			case 2:
				return getColsDesp(index);
			case 3://used 
				return this.transBoolean(index.isOriginalUsed());
			case 4:
				return transBoolean(index.isForeignKeyIndex());
			case 5:
				// A missing creation or last-used time shows as an empty string. Columns beyond 6
				// return null.
				if(index.getCreationTime()!=null)
					return index.getCreationTime().toString();
				else 
					return "";
			case 6:
				if(index.getLastUsed()!=null)
					return index.getLastUsed().toString();
				else 
					return "";
			default:
				break;
			}
		}
		return null;
	}
	
	

	private String transBoolean(boolean value)
	{
		if(value) return "Y";
		return "N";
	}
}
