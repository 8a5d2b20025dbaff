package com.ibm.datatools.routines.mqudf.table;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

/**
 * Shows a returned column: its name in column 0, its data type (with length, precision and scale)
 * in column 1 and, when made with showValue, the value read for it in column 2.
 */
public class ColumnTableLabelProvider extends LabelProvider implements ITableLabelProvider
{
	private boolean showValue;

	public ColumnTableLabelProvider()
	{
		this(false);
	}

	public ColumnTableLabelProvider(boolean showValue)
	{
		this.showValue = showValue;
	}

	public String getColumnText(Object element, int columnIndex)
	{
		ColumnTableElement row = (ColumnTableElement) element;
		RoutineParameter column = row.getColumn();
		String text = null;
		if (columnIndex == 0)
		{
			text = column.getSqlName();
		}
		else if (columnIndex == 1)
		{
			text = RoutineParameterUtil.createQualifiedSqlTypeName(column.getRDBMemberType());
		}
		else if (columnIndex == 2 && showValue)
		{
			text = row.getValue();
		}
		return text == null ? "" : text; //$NON-NLS-1$
	}

	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}
}
