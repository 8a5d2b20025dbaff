package com.ibm.datatools.dsoe.ss.zos;

/**
 * An auxiliary table (holding a LOB column of a base table): a table whose DDL is a CREATE
 * AUXILIARY TABLE and whose index is the auxiliary index.
 */
class AuxTable extends Table {

	AuxTable(String tableCreator, String tableName) {
		super(tableCreator, tableName);
	}
}
