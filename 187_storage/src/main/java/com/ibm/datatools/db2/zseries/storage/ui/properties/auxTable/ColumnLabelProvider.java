/*
 * Labels the dialog's tree nodes: a column reads as its name followed by its complete data type in
 * braces, as in NAME - {TYPE}, and every other node takes the superclass label.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.auxTable;

import com.ibm.datatools.db2.zseries.ui.properties.synonym.TableTreeLabelProvider;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.tables.Column;

public class ColumnLabelProvider extends TableTreeLabelProvider
{
	public String getText(Object element)
	{
		String label = "";
		if (element instanceof Column) 
		{
			Column theColumn = (Column)element;
			label = theColumn.getName() + " - {" + PropertyUtil.getCompleteDataType(theColumn) + "}";
		}
		else 
		   label = super.getText(element);
		return label;
	}
}
