package com.ibm.datatools.db2.util.validator;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Whether a materialized query table can be organized by row: a materialized query table over
 * column-organized tables must be organized by column too.
 */
public class DB2RowMaterializedQueryTableModelLiveValidator {

	private DB2RowMaterializedQueryTableModelLiveValidator() {
	}

	/** The reasons the table cannot be organized by row; none when it can. */
	public static String[] validate(Table table) {
		List<String> messages = MaterializedQueryTableSources.sourcesOrganized(table, true, Messages.MQT_READS_COLUMN_TABLE);
		return messages.toArray(new String[messages.size()]);
	}
}
