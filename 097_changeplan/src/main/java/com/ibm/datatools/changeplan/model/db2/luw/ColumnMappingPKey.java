package com.ibm.datatools.changeplan.model.db2.luw;

import com.ibm.datatools.changeplan.Copyright;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * A column mapping of data preservation kept by keys, so that it outlives the models it was made
 * on: the exported column of the source table and the column of the new table it is loaded into.
 */
public class ColumnMappingPKey {
	private final PKey exportColumnPKey;
	private final PKey importColumnPKey;

	public ColumnMappingPKey(PKey exportColumnPKey, PKey importColumnPKey) {
		this.exportColumnPKey = exportColumnPKey;
		this.importColumnPKey = importColumnPKey;
	}

	public PKey getExportColumnPKey() {
		return exportColumnPKey;
	}

	public PKey getImportColumnPKey() {
		return importColumnPKey;
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
