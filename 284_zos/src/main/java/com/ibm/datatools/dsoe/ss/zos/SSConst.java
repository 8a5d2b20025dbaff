package com.ibm.datatools.dsoe.ss.zos;

/**
 * The values of the service SQL's options.
 */
class SSConst {

	/** PARTITION_ROTATE: the rotated partitions of a table are given in its DDL as ALTER TABLE ... ROTATE */
	static final String PART_ROTATE_YES = "YES";

	/** PARTITION_ROTATE: the table's DDL is given as it is */
	static final String PART_ROTATE_NO = "NO";
}
