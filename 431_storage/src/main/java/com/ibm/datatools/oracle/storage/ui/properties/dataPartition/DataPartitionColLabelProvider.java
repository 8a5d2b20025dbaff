/*
 * Supplies the text for each cell of a partition table, where each row is an Oracle table or index
 * partition and the column index picks which property is shown. Rows of any other type, and
 * columns that are not handled, get an empty string, and no column has an image. The static
 * getValues helper, used for column 1, flattens the values of all partition elements into one
 * comma-separated string.
 */
package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleLOBItem;
import com.ibm.db.models.oracle.OraclePartitionElement;
import com.ibm.db.models.oracle.OracleTablePartition;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;

public class DataPartitionColLabelProvider extends LabelProvider implements
		ITableLabelProvider
{
	private TableViewer m_tableViewer;

	public DataPartitionColLabelProvider(TableViewer tableViewer)
	{
		m_tableViewer = tableViewer;
	}

	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}

	public String getColumnText(Object element, int columnIndex)
	{
		// Starts empty so that unmatched row types, unhandled columns and null tablespaces all
		// give an empty label rather than null.
		String colLabel = "";
		if (element instanceof OracleTablePartition)
		{
			OracleTablePartition par = (OracleTablePartition) element;
			// Table partition columns: 0 is the name, 1 the element values, 2 the tablespace name,
			// 3 the LOB column names and 4 the LOB tablespace name.
			switch (columnIndex)
			{

				case 0:
					colLabel = par.getName();
					break;
				case 1:
					colLabel = getValues(par.getElements());
					break;
				case 2:
					if (par.getTablespace() != null)
						colLabel = par.getTablespace().getName();
					break;
				case 3:
					// Items without a LOB column are skipped. Each name is followed by a comma and
					// the trailing comma is cut below, so LOB columns A and B give "A,B", and no
					// named columns give an empty label.
					Iterator itor = par.getLOBItems().iterator();
					String lobColsStr = "";
					while (itor.hasNext())
					{
						OracleLOBItem item = (OracleLOBItem) itor.next();
						if (item.getLOBColumn() != null)
						{
							lobColsStr += item.getLOBColumn().getName();
							lobColsStr += ",";
						}
					}
					if (lobColsStr.length() > 0)
					{
						int idx = lobColsStr.lastIndexOf(",");
						colLabel = lobColsStr.substring(0, idx);
					}
					break;
				case 4:
					if (par.getLOBTablespace() != null)
						colLabel = par.getLOBTablespace().getName();
					break;
				default:
					break;
			}
		}
		else if (element instanceof OracleIndexPartition)
		{
			OracleIndexPartition par = (OracleIndexPartition) element;
			// Index partitions fill only columns 0 to 2, with the same meaning as for table
			// partitions.
			switch (columnIndex)
			{
				case 0:
					colLabel = par.getName();
					break;
				case 1:
					colLabel = getValues(par.getElements());
					break;
				case 2:
					if (par.getTablespace() != null)
						colLabel = par.getTablespace().getName();
					break;
				default:
					break;

			}
		}
		return colLabel;
	}

	/**
	 * Walks every element and every value in it, appending each value and a comma, then drops the
	 * last comma. Elements with values [10, 20] and [30] give "10,20,30", and no values at all
	 * give an empty string. Each value is cast to String.
	 */
	static String getValues(EList parElements)
	{
		String valueStr = "";
		Iterator parItor = parElements.iterator();
		while (parItor.hasNext())
		{
			OraclePartitionElement parEle = (OraclePartitionElement) parItor.next();
			Iterator valItor = parEle.getValues().iterator();
			while (valItor.hasNext())
			{
				valueStr += (String) valItor.next();
				valueStr += ",";
			}
		}
		if (valueStr.length() > 0)
		{
			int i = valueStr.lastIndexOf(',');
			valueStr = valueStr.substring(0, i);
		}
		return valueStr;
	}

}
