/*
 * Labels tree nodes with the name of the SQL object they wrap, and returns null for anything else,
 * including null input.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeNode;

public class JoinConditionColumnTreeLabelProvider extends LabelProvider {
	public String getText(Object element) {
		if (element != null && element instanceof TreeNode) {
			TreeNode node = (TreeNode) element;
			SQLObject value = (SQLObject) node.getValue();
			return value.getName();
		}
		return null;

	}
}
