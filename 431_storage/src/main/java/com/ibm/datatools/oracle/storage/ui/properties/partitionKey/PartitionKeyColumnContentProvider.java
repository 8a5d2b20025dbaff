/*
 * Supplies the columns that can form a partition key. For a partitionable table it returns, in
 * table order, every column whose data type is set. For an index it returns the column of each
 * index member, skipping null members and members without a column. Any other input gives an empty
 * array. Index columns are not deduplicated, so two members on column A give A twice.
 */
package com.ibm.datatools.oracle.storage.ui.properties.partitionKey;

import com.ibm.datatools.modeler.properties.common.AbstractColumnContentProvider;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OraclePartitionableTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Content provider listing the columns available for a partition key.
 */
public class PartitionKeyColumnContentProvider extends AbstractColumnContentProvider
{

	public Object[] getElements(final Object inputElement)
	{
		List colList = new ArrayList();
		if (inputElement instanceof OraclePartitionableTable) {
			// The cast assumes every OraclePartitionableTable is also a Table.
			Table theTable = (Table)inputElement;

			if (theTable != null) {
				Iterator itor = theTable.getColumns().iterator();
				while (itor.hasNext()) {
					Column col = (Column) itor.next();
					// Columns without a data type are left out, e.g. a table with A (typed) and B
					// (untyped) gives only A.
					if (col.getDataType() != null) {
						colList.add(col);
					}
				}
			}
		}
		else if (inputElement instanceof OracleIndex) {
			Iterator itor = ((OracleIndex)inputElement).getMembers().iterator();
			while (itor.hasNext()) {
				IndexMember aMem = (IndexMember) itor.next();
				if (aMem != null) {
					Column aCol = aMem.getColumn();
					if (aCol != null) {
						colList.add(aCol);
					}
				}
			}
		}
		return colList.toArray();
	}
}
