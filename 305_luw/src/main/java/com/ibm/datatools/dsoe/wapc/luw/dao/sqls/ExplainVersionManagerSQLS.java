package com.ibm.datatools.dsoe.wapc.luw.dao.sqls;

/**
 * SQL statements of the explain versions of an LUW workload: its explain tasks (an explain, or an
 * index advisor or candidate index test that explained its statements) with the statements they
 * explained, and the statements of two versions kept in the local comparison store and matched
 * there.
 */
public class ExplainVersionManagerSQLS {

	/** The finished explain versions of the workload (WLID), newest first, with their statement counts. */
	public static String GET_EXPLAIN_VERSIONS = "SELECT T.TASKID, T.TYPE, T.SUBTYPE, T.ACT_START_TIME AS START_TIME, "
			+ "T.ACT_END_TIME AS END_TIME, COUNT(DISTINCT E.INSTID) AS COUNT "
			+ "FROM SYSTOOLS.QT_WCC_WORKLOAD_TASK AS T, SYSTOOLS.QT_WCC_STMT_EXPLAIN_INFO AS E "
			+ "WHERE T.WLID = ? AND (T.TYPE = 4 OR (T.TYPE = 5 AND T.SUBTYPE IN (9, 14))) AND E.TASKID = T.TASKID AND T.STATUS = 'F' "
			+ "GROUP BY T.TASKID, T.TYPE, T.SUBTYPE, T.ACT_START_TIME, T.ACT_END_TIME ORDER BY 4 DESC, 1 DESC";

	/** The statements an explain version (TASKID) explained, of the workload (WLID, twice). */
	public static String RETRIEVE_EXPLAIN_VERSION_STMTS = "SELECT I.INSTID, S.TYPE, TX.STMT_TEXT, TX.STMT_TEXT_LONG, I.PKGNAME, "
			+ "I.DEFAULT_SCHEMA, I.SECTION_NUMBER, I.SECTION_TYPE, I.STMT_TYPE_ID, I.ROUTINEMODULENAME, I.ROUTINENAME, I.ROUTINETYPE "
			+ "FROM SYSTOOLS.QT_WCC_STMT_INSTANCE AS I INNER JOIN SYSTOOLS.QT_WCC_STMT_TEXT AS TX ON I.STMT_TEXT_ID = TX.STMT_TEXT_ID "
			+ "INNER JOIN SYSTOOLS.QT_WCC_WORKLOAD_SOURCE AS S ON I.SRCID = S.SRCID "
			+ "WHERE EXISTS (SELECT 1 FROM SYSTOOLS.QT_WCC_STMT_EXPLAIN_INFO AS E WHERE E.TASKID = ? AND E.INSTID = I.INSTID) "
			+ "AND I.WLID = ? AND S.WLID = ? ORDER BY I.INSTID";

	/** A statement of a version into the local store's table of its side (#: SOURCE_ or TARGET_EXPLAIN_VERSION). */
	public static String INSERT_EXPLAIN_VERSION_STMTS_DERBY = "INSERT INTO # (INSTID, TYPE, HASH_CODE, TASKID, PKGNAME, DEFAULT_SCHEMA, "
			+ "SECTION_NUMBER, SECTION_TYPE, STMT_TYPE_ID, ROUTINEMODULENAME, ROUTINENAME, ROUTINETYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	public static String DELETE_EXPLAIN_VERSION_STMTS_DERBY = "DELETE FROM #";

	/**
	 * The statements of versions of two workloads that are the same statement: the same text, of
	 * the same kind of source; a package statement in the same package section, any other under
	 * the same default schema.
	 */
	public static String MATCH_SQL_DERBY_DIFF = "SELECT S.INSTID AS S_INSTID, S.TASKID AS S_TASKID, T.INSTID AS T_INSTID, T.TASKID AS T_TASKID "
			+ "FROM SOURCE_EXPLAIN_VERSION AS S, TARGET_EXPLAIN_VERSION AS T "
			+ "WHERE S.HASH_CODE = T.HASH_CODE AND S.TYPE = T.TYPE "
			+ "AND ((S.TYPE = 31 AND S.PKGNAME = T.PKGNAME AND S.SECTION_NUMBER = T.SECTION_NUMBER) "
			+ "OR (S.TYPE <> 31 AND COALESCE(S.DEFAULT_SCHEMA, '') = COALESCE(T.DEFAULT_SCHEMA, ''))) ORDER BY S.INSTID";

	/** The statements of two versions of one workload: the same statement instances. */
	public static String MATCH_SQL_DERBY_SAME = "SELECT S.INSTID AS S_INSTID, S.TASKID AS S_TASKID, T.INSTID AS T_INSTID, T.TASKID AS T_TASKID "
			+ "FROM SOURCE_EXPLAIN_VERSION AS S, TARGET_EXPLAIN_VERSION AS T WHERE S.INSTID = T.INSTID ORDER BY S.INSTID";
}
