package com.ibm.datatools.ddl.service.change;

/**
 * How a changed table is brought to its new definition: by ALTER statements, by dropping and
 * creating it again, or by ALTER after its data is truncated.
 */
public enum AlterOptions {
	ALTER,
	DROP_CREATE_TABLE,
	ALTER_TRUNCATE_TABLE_DATA;
}
