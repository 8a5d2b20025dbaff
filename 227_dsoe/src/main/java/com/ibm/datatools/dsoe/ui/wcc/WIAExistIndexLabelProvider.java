/*
 * Supplies column texts for a tree table of tables and their existing indexes. Table rows fill
 * only column 0, with the table name. Index rows show the name, creator and column description,
 * then the recommended, originally-used and foreign-key flags as "Y" or "N". Any other column
 * returns null, and no column has an image.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIATable;

import org.eclipse.swt.graphics.Image;

public class WIAExistIndexLabelProvider extends AbstractWIAExistingIndexLabelProvider {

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
			case 3:
				return this.transBoolean(index.isRecommended());
			case 4:
				return this.transBoolean(index.isOriginalUsed());
			case 5:
				return transBoolean(index.isForeignKeyIndex());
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
