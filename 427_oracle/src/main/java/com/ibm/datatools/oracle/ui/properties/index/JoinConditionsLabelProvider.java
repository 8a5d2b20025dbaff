/*
 * Renders each join condition as a table row in which column n shows the condition's n-th join
 * column, named relative to the condition's index by OracleUtil.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.OracleColumnExtension;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexJoinCondition;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class JoinConditionsLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int colIndex) {
		OracleIndexJoinCondition condition = (OracleIndexJoinCondition) element;
		String label = "";
		OracleIndex index = condition.getIndex();
		// colIndex picks the join column at that position, so the condition needs at least
		// colIndex + 1 join columns; an extension with no column leaves the cell empty.
		Column column = (Column)((OracleColumnExtension)condition.getJoinColumns().get(colIndex)).getSQLObject();
		if (column != null) {
			label = OracleUtil.getIndexRelativeColumnName(index,column,true);
		}
		return label;
	}
}
