/*
 * Named SQLJ iterator over statement rows with twenty-four columns: ids, package and bind options,
 * timestamps, an explain status and a token. Each constructor hands the result set to the
 * superclass and then resolves every column name to an index once. Callers advance with next and
 * read the current row through the getters, which index straight into the result set. The INSTID
 * index comes from a field initializer and the other twenty-three come from constructor
 * statements, so a new column needs its lookup added to both constructors.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter187 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Declares the iterator holdable, which in JDBC terms means a cursor that stays open after a
	 * commit.
	 */
	public static final boolean holdability = true;

	public WCCV8Iter187(
			sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// By this point Java has already run the instidIndex initializer, so INSTID is looked up
		// first. The order of the lookups does not change which index each column gets.
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
		transTidIndex = findColumn("TRANS_TID");
		literalsIndex = findColumn("LITERALS");
		permanentIndex = findColumn("PERMANENT");
		plannameIndex = findColumn("PLANNAME");
		collidIndex = findColumn("COLLID");
		pkgnameIndex = findColumn("PKGNAME");
		versionIndex = findColumn("VERSION");
		sectnoiIndex = findColumn("SECTNOI");
		reoptIndex = findColumn("REOPT");
		primauthIndex = findColumn("PRIMAUTH");
		cursqlidIndex = findColumn("CURSQLID");
		bindIsoIndex = findColumn("BIND_ISO");
		bindCdataIndex = findColumn("BIND_CDATA");
		bindDynrlIndex = findColumn("BIND_DYNRL");
		bindDegreeIndex = findColumn("BIND_DEGREE");
		bindSqlrlIndex = findColumn("BIND_SQLRL");
		bindCholdIndex = findColumn("BIND_CHOLD");
		cachedTsIndex = findColumn("CACHED_TS");
		lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
		lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
		explainStatusIndex = findColumn("EXPLAIN_STATUS");
		stmtTokenIndex = findColumn("STMT_TOKEN");
	}

	/**
	 * Performs the same lookups as the one-argument constructor; fetchSize and maxRows only go to
	 * the superclass.
	 */
	public WCCV8Iter187(
			sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
		transTidIndex = findColumn("TRANS_TID");
		literalsIndex = findColumn("LITERALS");
		permanentIndex = findColumn("PERMANENT");
		plannameIndex = findColumn("PLANNAME");
		collidIndex = findColumn("COLLID");
		pkgnameIndex = findColumn("PKGNAME");
		versionIndex = findColumn("VERSION");
		sectnoiIndex = findColumn("SECTNOI");
		reoptIndex = findColumn("REOPT");
		primauthIndex = findColumn("PRIMAUTH");
		cursqlidIndex = findColumn("CURSQLID");
		bindIsoIndex = findColumn("BIND_ISO");
		bindCdataIndex = findColumn("BIND_CDATA");
		bindDynrlIndex = findColumn("BIND_DYNRL");
		bindDegreeIndex = findColumn("BIND_DEGREE");
		bindSqlrlIndex = findColumn("BIND_SQLRL");
		bindCholdIndex = findColumn("BIND_CHOLD");
		cachedTsIndex = findColumn("CACHED_TS");
		lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
		lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
		explainStatusIndex = findColumn("EXPLAIN_STATUS");
		stmtTokenIndex = findColumn("STMT_TOKEN");
	}

	public int INSTID()
			throws java.sql.SQLException {
		// Uses the SQLJ no-null int read, so a SQL NULL in INSTID is raised as an error instead of
		// being returned as zero.
		return resultSet.getIntNoNull(instidIndex);
	}

	public int STMT_TEXT_ID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(stmtTextIdIndex);
	}

	public int TRANS_TID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(transTidIndex);
	}

	public String LITERALS()
			throws java.sql.SQLException {
		// Like the other string getters here, this returns null when the column is SQL NULL.
		return resultSet.getString(literalsIndex);
	}

	public String PERMANENT()
			throws java.sql.SQLException {
		return resultSet.getString(permanentIndex);
	}

	public String PLANNAME()
			throws java.sql.SQLException {
		return resultSet.getString(plannameIndex);
	}

	public String COLLID()
			throws java.sql.SQLException {
		return resultSet.getString(collidIndex);
	}

	public String PKGNAME()
			throws java.sql.SQLException {
		return resultSet.getString(pkgnameIndex);
	}

	public String VERSION()
			throws java.sql.SQLException {
		return resultSet.getString(versionIndex);
	}

	public int SECTNOI()
			throws java.sql.SQLException {
		// Uses the same no-null int read as INSTID, so SECTNOI must hold a value on every row that
		// is read.
		return resultSet.getIntNoNull(sectnoiIndex);
	}

	public String REOPT()
			throws java.sql.SQLException {
		return resultSet.getString(reoptIndex);
	}

	public String PRIMAUTH()
			throws java.sql.SQLException {
		return resultSet.getString(primauthIndex);
	}

	public String CURSQLID()
			throws java.sql.SQLException {
		return resultSet.getString(cursqlidIndex);
	}

	public String BIND_ISO()
			throws java.sql.SQLException {
		return resultSet.getString(bindIsoIndex);
	}

	public String BIND_CDATA()
			throws java.sql.SQLException {
		return resultSet.getString(bindCdataIndex);
	}

	public String BIND_DYNRL()
			throws java.sql.SQLException {
		return resultSet.getString(bindDynrlIndex);
	}

	public String BIND_DEGREE()
			throws java.sql.SQLException {
		return resultSet.getString(bindDegreeIndex);
	}

	public String BIND_SQLRL()
			throws java.sql.SQLException {
		return resultSet.getString(bindSqlrlIndex);
	}

	public String BIND_CHOLD()
			throws java.sql.SQLException {
		return resultSet.getString(bindCholdIndex);
	}

	public java.sql.Timestamp CACHED_TS()
			throws java.sql.SQLException {
		// The timestamp getters return null for a NULL column instead of failing.
		return resultSet.getTimestamp(cachedTsIndex);
	}

	public java.sql.Timestamp LAST_UPDATE_TS()
			throws java.sql.SQLException {
		return resultSet.getTimestamp(lastUpdateTsIndex);
	}

	public java.sql.Timestamp LAST_EXPLAIN_TS()
			throws java.sql.SQLException {
		return resultSet.getTimestamp(lastExplainTsIndex);
	}

	public int EXPLAIN_STATUS()
			throws java.sql.SQLException {
		// EXPLAIN_STATUS is read as a primitive, so a NULL status makes the call fail.
		return resultSet.getIntNoNull(explainStatusIndex);
	}

	public String STMT_TOKEN()
			throws java.sql.SQLException {
		return resultSet.getString(stmtTokenIndex);
	}

	/**
	 * Set by the field initializer, which runs in both constructors right after super. The index
	 * fields below stay zero until the constructor body assigns them.
	 */
	private int instidIndex = findColumn("INSTID");

	private int stmtTextIdIndex;

	private int transTidIndex;

	private int literalsIndex;

	private int permanentIndex;

	private int plannameIndex;

	private int collidIndex;

	private int pkgnameIndex;

	private int versionIndex;

	private int sectnoiIndex;

	private int reoptIndex;

	private int primauthIndex;

	private int cursqlidIndex;

	private int bindIsoIndex;

	private int bindCdataIndex;

	private int bindDynrlIndex;

	private int bindDegreeIndex;

	private int bindSqlrlIndex;

	private int bindCholdIndex;

	private int cachedTsIndex;

	private int lastUpdateTsIndex;

	private int lastExplainTsIndex;

	private int explainStatusIndex;

	private int stmtTokenIndex;

}
