package com.ibm.datatools.perf.repository.api.access.filter;

/**
 * The comparisons of a filter term, each with its SQL form.
 */
public enum FilterOperator {
	EQUAL("="), NOTEQUAL("<>"), GREATER(">"), GREATEROREQUAL(">="), LESS("<"), LESSOREQUAL("<="), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	LIKE("LIKE"), NOTLIKE("NOT LIKE"), IN("IN"), NOTIN("NOT IN"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private final String sqlConstruct;

	private FilterOperator(String sqlConstruct) {
		this.sqlConstruct = sqlConstruct;
	}

	/**
	 * The operator as SQL writes it.
	 */
	public String getSqlConstruct() {
		return this.sqlConstruct;
	}
}
