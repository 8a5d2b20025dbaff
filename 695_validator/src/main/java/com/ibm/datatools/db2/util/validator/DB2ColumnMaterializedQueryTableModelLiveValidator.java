package com.ibm.datatools.db2.util.validator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Whether a materialized query table can be organized by column: what a column-organized table
 * refuses (data partitions, XML and LONG columns), and no row-organized table in its query.
 */
public class DB2ColumnMaterializedQueryTableModelLiveValidator {

	private DB2ColumnMaterializedQueryTableModelLiveValidator() {
	}

	/** The reasons the table cannot be organized by column; none when it can. */
	public static String[] validate(Table table) {
		List<String> messages = new ArrayList<String>(Arrays.asList(DB2ColumnTableModelLiveValidator.validate(table)));
		messages.addAll(MaterializedQueryTableSources.sourcesOrganized(table, false, Messages.MQT_READS_ROW_TABLE));
		return messages.toArray(new String[messages.size()]);
	}
}
