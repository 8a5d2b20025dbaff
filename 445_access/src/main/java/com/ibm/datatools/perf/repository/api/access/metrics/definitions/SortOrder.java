package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

public enum SortOrder {
	
	/** Ascending sorting order. */
	ASCENDING ("ASC"), //$NON-NLS-1$
	/** Descending sorting order. */
	DESCENDING ("DESC"); //$NON-NLS-1$

	/**
	 * Never read; kept only as embedded text.
	 */
	private static final String COPYRIGHT = new String(
		"Licensed Materials - Property of ExampleCo\n" + //$NON-NLS-1$
		"5724-Y94\n" + //$NON-NLS-1$
		" Copyright ExampleCo Inc. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
		"ExampleCo Inc."); //$NON-NLS-1$
	
	private final String sqlTerm;
		
	private SortOrder (String sql) {
		// Holds the keyword that goes straight into ORDER BY clauses.
		this.sqlTerm = sql;
	}

	/**
	 * @return the SQL sort direction keyword
	 */
	public final String getSQLString() {
		return this.sqlTerm;
	}

}
