package com.ibm.datatools.dsoe.parse.zos;

import java.util.List;

/**
 * A PartitionBy
 * <p>
 * <tt>ParitionBy= 'PARTITION' 'BY' ColumnItems [ 'IGNORE' 'FIELDPROC' ]</tt>
 */
public interface PartitionBy extends SQLObject, Annotation {

	/**
	 * Get the list of PartitionColumn; FMColumn.
	 * 
	 * @return FMColumn list
	 */
	List<FMColumn> getPartitionColumns();

}
