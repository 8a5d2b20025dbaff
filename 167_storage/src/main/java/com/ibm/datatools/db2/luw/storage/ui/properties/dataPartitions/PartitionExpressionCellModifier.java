package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Item;

/**
 * Edits the nulls ordering of a data partition key's expression (NULLS FIRST or NULLS LAST, the
 * combo's positions) through the command stack; the column of an expression is chosen with the
 * list's Select... button, not edited in place.
 */
public class PartitionExpressionCellModifier implements ICellModifier {

	public boolean canModify(Object element, String property) {
		return PartitionExpressionList.COL_NULLS_TEXT.equals(property) && element instanceof LUWPartitionExpression;
	}

	public Object getValue(Object element, String property) {
		if (PartitionExpressionList.COL_NULLS_TEXT.equals(property) && element instanceof LUWPartitionExpression) {
			return Integer.valueOf(((LUWPartitionExpression)element).isNullsLast()
					? PartitionExpressionList.NULLS_LAST_INDEX : PartitionExpressionList.NULLS_FIRST_INDEX);
		}
		return null;
	}

	public void modify(Object element, String property, Object value) {
		if (element instanceof Item) {
			element = ((Item)element).getData();
		}
		if (!PartitionExpressionList.COL_NULLS_TEXT.equals(property) || !(element instanceof LUWPartitionExpression)
				|| !(value instanceof Integer)) {
			return;
		}
		LUWPartitionExpression expression = (LUWPartitionExpression)element;
		boolean nullsLast = ((Integer)value).intValue() == PartitionExpressionList.NULLS_LAST_INDEX;
		if (nullsLast != expression.isNullsLast()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(CommandFactory.INSTANCE.createSetCommand(
					PartitionExpressionList.COL_NULLS_TEXT, expression, LUWPackage.eINSTANCE.getLUWPartitionExpression_NullsLast(),
					Boolean.valueOf(nullsLast)));
		}
	}
}
