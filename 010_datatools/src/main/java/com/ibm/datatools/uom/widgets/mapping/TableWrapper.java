package com.ibm.datatools.uom.widgets.mapping;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * A table of the column mapping page, with the data preservation problems of its column mapping (if any).
 */
public class TableWrapper {

	private final Table table;
	private final boolean withMappingError;
	private final String message;

	public TableWrapper(Table table) {
		this(table, false, null);
	}

	public TableWrapper(Table table, boolean withMappingError, String message) {
		this.table = table;
		this.withMappingError = withMappingError;
		this.message = message;
	}

	public Table getTable() {
		return table;
	}

	public boolean isWithMappingError() {
		return withMappingError;
	}

	/** The problems' text, one a line; null without problems. */
	public String getMessage() {
		return message;
	}
}
