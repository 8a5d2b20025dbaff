/*
 * Supplies the columns of an LUW storage table that may be offered for a partition key, skipping
 * every column whose data type is null; a null input yields an empty array.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.partitionKey;

import com.ibm.datatools.modeler.properties.common.AbstractColumnContentProvider;
import com.ibm.db.models.db2.luw.LUWStorageTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class PartitionKeyColumnContentProvider extends AbstractColumnContentProvider {

	public Object[] getElements(Object inputElement) {
		// The input must be an LUWStorageTable or null; any other type fails the cast.
		LUWStorageTable table = (LUWStorageTable)inputElement;
		List colList = new ArrayList();
		if (table != null) {
			Iterator itor = ((Table)table).getColumns().iterator();
			while (itor.hasNext()) {
				Column col = (Column)itor.next();
				if (col.getDataType() != null)
					colList.add(col);
			}
		}
		
		return colList.toArray();
	}
}
