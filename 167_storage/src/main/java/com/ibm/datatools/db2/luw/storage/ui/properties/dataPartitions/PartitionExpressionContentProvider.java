package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.datatools.modeler.properties.common.AbstractColumnContentProvider;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The columns a data partition key can be made of: the columns of the table.
 */
public class PartitionExpressionContentProvider extends AbstractColumnContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Table) {
			return ((Table)inputElement).getColumns().toArray();
		}
		return new Object[0];
	}
}
