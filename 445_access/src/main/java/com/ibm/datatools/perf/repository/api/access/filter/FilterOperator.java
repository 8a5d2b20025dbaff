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

	/** The SQL comparing the column with a value (a parameter marker, a column or a subselect). */
	public String createSqlWhereStatementPart(String column, String value) {
		if (this == IN || this == NOTIN) {
			return column + " " + this.sqlConstruct + " (" + value + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return column + " " + this.sqlConstruct + " " + value; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The SQL comparing the column with several values: a list for IN and NOT IN, else each value compared in turn (all
	 * must hold for NOTEQUAL and NOT LIKE, one for the others).
	 */
	public String createSqlWhereStatementPart(String column, String[] values) {
		StringBuilder sb = new StringBuilder();
		if (this == IN || this == NOTIN) {
			sb.append(column).append(' ').append(this.sqlConstruct).append(" ("); //$NON-NLS-1$
			for (int i = 0; i < values.length; i++) {
				if (i > 0) {
					sb.append(", "); //$NON-NLS-1$
				}
				sb.append(values[i]);
			}
			return sb.append(')').toString();
		}
		String connective = (this == NOTEQUAL || this == NOTLIKE) ? " AND " : " OR "; //$NON-NLS-1$ //$NON-NLS-2$
		sb.append('(');
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(connective);
			}
			sb.append(createSqlWhereStatementPart(column, values[i]));
		}
		return sb.append(')').toString();
	}
}
