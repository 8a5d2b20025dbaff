package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;

import java.sql.ResultSet;

/**
 * The explain tables of one explain, as the access plan graph's queries read them
 * (DVNDADB2Access.executeQuery). The graph's queries are SQL over the raw explain and catalog
 * tables; the explain model keeps only the rows of its own statements (EPResultSet, by their
 * select lists), so no table can be answered here yet: parseInMemory reports that nothing was
 * parsed, and the graph generator then returns no graph, as it does for an explain that failed.
 */
public class ApgResultSet {

	private final ExplainInfo epInfo;

	public ApgResultSet(ExplainInfo epInfo) {
		this.epInfo = epInfo;
	}

	/**
	 * @return whether the explain tables of the explain could be built in memory
	 */
	public boolean parseInMemory() {
		return false;
	}

	/**
	 * Runs one of the graph's queries on the tables built by parseInMemory.
	 */
	ResultSet getSQLResult(String sql) throws DVNDAException {
		throw new DVNDAException(101005, new String[] { "No explain tables in memory for query " + epInfo.getNo() + ": " + sql });
	}
}
