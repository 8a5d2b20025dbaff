package com.ibm.datatools.naming.ui.preferences;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Columns of the naming pattern table: the element's type (shown by its TYPES_STRING label) and
 * whether it is optional.
 */
public class NamingPatternLabelProvider extends LabelProvider implements ITableLabelProvider
{
	public String getColumnText(Object element, int columnIndex)
	{
		NamingPatternElement npEle = (NamingPatternElement) element;
		if (columnIndex == NamingPatternTable.TYPE_COLUMN_INDEX)
		{
			for (int i = 0; i < NamingPatternElement.TYPES.length; i++)
			{
				if (NamingPatternElement.TYPES[i].equals(npEle.getType()))
					return NamingPatternElement.TYPES_STRING[i];
			}
			return npEle.getType();
		}
		if (columnIndex == NamingPatternTable.OPTIONAL_COLUMN_INDEX)
			return String.valueOf(npEle.getIsOptional());
		return ""; //$NON-NLS-1$
	}

	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}
}
