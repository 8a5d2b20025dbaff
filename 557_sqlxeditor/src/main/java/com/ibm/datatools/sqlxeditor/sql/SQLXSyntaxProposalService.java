package com.ibm.datatools.sqlxeditor.sql;

/**
 * The SQL words and statement forms content assist offers: the keywords for a statement type, the statements with
 * an example of each (context information), and the statement templates; the SELECT template is the last one.
 */
public class SQLXSyntaxProposalService {

	private static final String[] SELECT_KEYWORDS = { "ALL", "AND", "AS", "ASC", "BETWEEN", "BY", "CASE", "CROSS", "DESC", "DISTINCT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		"ELSE", "END", "EXCEPT", "EXISTS", "FETCH", "FROM", "FULL", "GROUP", "HAVING", "IN", "INNER", "INTERSECT", "IS", "JOIN", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
		"LEFT", "LIKE", "NOT", "NULL", "ON", "OR", "ORDER", "OUTER", "RIGHT", "THEN", "UNION", "WHEN", "WHERE", "WITH" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$

	private static final String[] STATEMENTS = { "ALTER TABLE", "CALL", "COMMIT", "CREATE INDEX", "CREATE TABLE", "CREATE VIEW", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		"DELETE", "DROP", "GRANT", "INSERT", "REVOKE", "ROLLBACK", "SELECT", "SET", "UPDATE" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$

	private static final String[] EXAMPLES = { "ALTER TABLE t ADD COLUMN c INTEGER", "CALL p(1)", "COMMIT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		"CREATE INDEX i ON t (c)", "CREATE TABLE t (c INTEGER NOT NULL)", "CREATE VIEW v AS SELECT c FROM t", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		"DELETE FROM t WHERE c = 1", "DROP TABLE t", "GRANT SELECT ON t TO u", "INSERT INTO t (c) VALUES (1)", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		"REVOKE SELECT ON t FROM u", "ROLLBACK", "SELECT c FROM t WHERE c > 0 ORDER BY c", "SET SCHEMA s", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		"UPDATE t SET c = 2 WHERE c = 1" }; //$NON-NLS-1$

	private static final String[] TEMPLATES = { "ALTER TABLE table ADD COLUMN column type", "ALTER TABLE table DROP COLUMN column", //$NON-NLS-1$ //$NON-NLS-2$
		"CALL procedure (arguments)", "COMMIT", "CREATE INDEX index ON table (column)", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		"CREATE UNIQUE INDEX index ON table (column)", "CREATE SCHEMA schema", "CREATE TABLE table (column type)", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		"CREATE VIEW view AS SELECT columns FROM table", "DELETE FROM table WHERE condition", "DROP INDEX index", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		"DROP SCHEMA schema", "DROP TABLE table", "DROP VIEW view", "GRANT privilege ON table TO user", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		"INSERT INTO table (columns) VALUES (values)", "INSERT INTO table (columns) SELECT columns FROM table", //$NON-NLS-1$ //$NON-NLS-2$
		"REVOKE privilege ON table FROM user", "ROLLBACK", "SET SCHEMA schema", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		"UPDATE table SET column = value WHERE condition", "WITH name AS (SELECT columns FROM table) SELECT columns FROM name", //$NON-NLS-1$ //$NON-NLS-2$
		"SELECT columns FROM table JOIN table ON condition", //$NON-NLS-1$
		"SELECT columns FROM table WHERE condition GROUP BY columns HAVING condition ORDER BY columns" }; //$NON-NLS-1$

	/** The keywords for a statement type: "SELECT", or "ALL STATEMENTS"; none for other types. */
	public String[] getSyntaxProposals(String stmtType) {
		if ("SELECT".equals(stmtType)) { //$NON-NLS-1$
			return SELECT_KEYWORDS.clone();
		}
		if ("ALL STATEMENTS".equals(stmtType)) { //$NON-NLS-1$
			return ISQLXSyntax.RESERVED_WORDS.clone();
		}
		return new String[0];
	}

	public String[] getStatementProposals() {
		return STATEMENTS.clone();
	}

	/** An example of each statement of getStatementProposals, in its order. */
	public String[] getContextInformation() {
		return EXAMPLES.clone();
	}

	public String[] getStatementTemplateProposals() {
		return TEMPLATES.clone();
	}
}
