package com.ibm.datatools.filter;

/**
 * The kinds of database objects whose folders the catalog filter narrows, each with the connection
 * filter that narrows it and the catalog it is counted and named from: a view with its schema and
 * name columns and the condition that picks the kind, on DB2 for Linux, UNIX and Windows (SYSCAT) and
 * on DB2 for z/OS (SYSIBM). A kind that one of them does not have there has no view on it.
 */
public enum ObjectType {
	TABLE("DatatoolsTableFilterPredicate", //$NON-NLS-1$
			"SYSCAT.TABLES", "TABSCHEMA", "TABNAME", "TYPE = 'T'", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"SYSIBM.SYSTABLES", "CREATOR", "NAME", "TYPE = 'T'"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	VIEW("DatatoolsViewFilterPredicate", //$NON-NLS-1$
			"SYSCAT.TABLES", "TABSCHEMA", "TABNAME", "TYPE = 'V'", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"SYSIBM.SYSTABLES", "CREATOR", "NAME", "TYPE = 'V'"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	MQT("DatatoolsMQTFilterPredicate", //$NON-NLS-1$
			"SYSCAT.TABLES", "TABSCHEMA", "TABNAME", "TYPE = 'S'", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"SYSIBM.SYSTABLES", "CREATOR", "NAME", "TYPE = 'M'"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	ALIAS("DatatoolsAliasFilterPredicate", //$NON-NLS-1$
			"SYSCAT.TABLES", "TABSCHEMA", "TABNAME", "TYPE = 'A'", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"SYSIBM.SYSTABLES", "CREATOR", "NAME", "TYPE = 'A'"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	SYNONYM("DatatoolsSynonymFilterPredicate", //$NON-NLS-1$
			null, null, null, null,
			"SYSIBM.SYSSYNONYMS", "CREATOR", "NAME", null), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	STOREDPROC("DatatoolsSPFilterPredicate", //$NON-NLS-1$
			"SYSCAT.ROUTINES", "ROUTINESCHEMA", "ROUTINENAME", "ROUTINETYPE = 'P'", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"SYSIBM.SYSROUTINES", "SCHEMA", "NAME", "ROUTINETYPE = 'P'"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	UDF("DatatoolsUDFFilterPredicate", //$NON-NLS-1$
			"SYSCAT.ROUTINES", "ROUTINESCHEMA", "ROUTINENAME", "ROUTINETYPE = 'F'", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"SYSIBM.SYSROUTINES", "SCHEMA", "NAME", "ROUTINETYPE = 'F'"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	UDT("DatatoolsUDTFilterPredicate", //$NON-NLS-1$
			"SYSCAT.DATATYPES", "TYPESCHEMA", "TYPENAME", "METATYPE <> 'S'", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"SYSIBM.SYSDATATYPES", "SCHEMA", "NAME", null), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	PACKAGE("DatatoolsPackageFilterPredicate", //$NON-NLS-1$
			"SYSCAT.PACKAGES", "PKGSCHEMA", "PKGNAME", null, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"SYSIBM.SYSPACKAGE", "COLLID", "NAME", null), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	SEQUENCE("DatatoolsSequenceFilterPredicate", //$NON-NLS-1$
			"SYSCAT.SEQUENCES", "SEQSCHEMA", "SEQNAME", "SEQTYPE = 'S'", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"SYSIBM.SYSSEQUENCES", "SCHEMA", "NAME", "SEQTYPE = 'S'"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	TRIGGER("DatatoolsTriggerFilterPredicate", //$NON-NLS-1$
			"SYSCAT.TRIGGERS", "TRIGSCHEMA", "TRIGNAME", null, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"SYSIBM.SYSTRIGGERS", "SCHEMA", "NAME", null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private final String filterName;
	private final String[] luw;
	private final String[] zSeries;

	private ObjectType(String filterName, String luwView, String luwSchema, String luwName, String luwCondition,
			String zView, String zSchema, String zName, String zCondition) {
		this.filterName = filterName;
		this.luw = new String[] { luwView, luwSchema, luwName, luwCondition };
		this.zSeries = new String[] { zView, zSchema, zName, zCondition };
	}

	/** The name of the connection filter that narrows the objects of this kind. */
	public String getFilterName() {
		return filterName;
	}

	/**
	 * The catalog view, schema column, name column and condition (or null) of this kind, on z/OS or
	 * on LUW; null where the platform has no such objects.
	 */
	String[] getCatalog(boolean zSeries) {
		String[] catalog = zSeries ? this.zSeries : this.luw;
		return catalog[0] == null ? null : catalog;
	}
}
