/*
 * Supplies the text of the data partition key table: for a partition expression, its column name
 * in the key column and its nulls-ordering label in the nulls column. It gives no images, and
 * other elements or column indexes get empty text.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.db.models.db2.luw.LUWPartitionExpression;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A row of the data partition key: the column of the partition expression and its nulls ordering.
 */
public class PartitionExpressionColLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof LUWPartitionExpression)) {
			return ""; //$NON-NLS-1$
		}
		LUWPartitionExpression expression = (LUWPartitionExpression)element;
		switch (columnIndex) {
		case PartitionExpressionList.KEY_COLUMN_INDEX:
			// An expression without a column shows a blank cell instead of failing.
			return expression.getColumn() == null ? "" : expression.getColumn().getName(); //$NON-NLS-1$
		case PartitionExpressionList.NULLS_COLUMN_INDEX:
			// The boolean selects the label index, using the same first/last positions the cell
			// modifier maps the combo to.
			return PartitionExpressionList.nullsOrdering[expression.isNullsLast()
					? PartitionExpressionList.NULLS_LAST_INDEX : PartitionExpressionList.NULLS_FIRST_INDEX];
		default:
			return ""; //$NON-NLS-1$
		}
	}
}
