package com.ibm.datatools.dsoe.explain.luw;

import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;

/**
 * A table reference of the explained statement: its correlation name, the explain object it
 * reads, the stream that carries its columns, and the table of the parsed statement it stands
 * for.
 */
public interface TableRef {
	public String getCorrName();

	public ExplainObject getExplainObject();

	public ExplainStream getExplainStream();

	public TableInDatabase getQueryTable();
}
