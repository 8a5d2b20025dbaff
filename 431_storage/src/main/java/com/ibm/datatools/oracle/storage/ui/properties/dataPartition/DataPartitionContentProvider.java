/*
 * Provides the rows for the partition table as an array: the table partitions of an Oracle
 * partitionable table or the index partitions of an Oracle index, and an empty array for any other
 * input.
 */
package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import com.ibm.datatools.modeler.properties.common.AbstractColumnContentProvider;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OraclePartitionableTable;

public class DataPartitionContentProvider extends AbstractColumnContentProvider
{

	public DataPartitionContentProvider()
	{
		super();
	}

	/**
	 * @see IStructuredContentProvider#getElements
	 */
	public Object[] getElements(Object inputElement)
	{
		if (inputElement instanceof OraclePartitionableTable)
		{
			OraclePartitionableTable parTable = (OraclePartitionableTable) inputElement;
			return parTable.getTablePartition().toArray();
		}
		else if (inputElement instanceof OracleIndex)
		{
			OracleIndex parIndex = (OracleIndex) inputElement;
			return parIndex.getIndexPartition().toArray();
		}
		return new Object[0];
	}
}
