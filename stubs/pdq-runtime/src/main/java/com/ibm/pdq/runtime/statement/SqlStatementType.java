// Stand-in for the data access runtime's enum com.ibm.pdq.runtime.statement.SqlStatementType (the database maker's, not to be used).
package com.ibm.pdq.runtime.statement;

/** The kinds of SQL statement a statement descriptor holds. */
public enum SqlStatementType {
  QUERY, XQUERY, UPDATE, INSERT, DELETE, MERGE, CALL, COMPOUND, OTHER,
  CREATE, DROP, ALTER, GRANT, REVOKE, LABEL, RENAME, OTHERSQL
}
