package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.datatools.modeler.properties.common.AbstractColumnContentProvider;
import com.ibm.db.models.db2.luw.LUWStorageTable;

import java.util.List;

/**
 * This class returns the objects in the data partition properties page view 
 */
public class DataPartitionContentProvider extends AbstractColumnContentProvider {
	/** 
	 * return the data partitions of the table
	 */
	public Object[] getElements(Object inputElement)
	{
		// The input must be an LUWStorageTable, or the cast throws.
		LUWStorageTable luwTable = (LUWStorageTable) inputElement; 
		List dPartitions = luwTable.getDataPartitions();
		// A null or empty partition list becomes an empty array, so the viewer never gets null.
		if (dPartitions!=null && dPartitions.size() > 0) {
			return ((LUWStorageTable) inputElement).getDataPartitions().toArray();
		} else 
			return new Object[0];
	}

}
