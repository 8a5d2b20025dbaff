/*
 * Loads captured SQL statement metadata from a repository over JDBC and builds one SQLInfo per
 * statement key, filtered by project, schema, table, column and package names. getSQL runs a
 * source query and groups its ordered rows into per-operation source lists through getSourceInfo.
 * It then runs database-package, table-dependency and, if asked, performance queries, whose rows
 * getDBInfo, getColumnDependencyInfo and getPerformanceInfo attach only to keys already present in
 * the shared Hashtable. The grouping relies on the source query's ORDER BY, so the query text and
 * the grouping loop must change together. Static helpers run arbitrary queries or updates and dump
 * repository tables to a temporary text file.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

import com.ibm.datatools.appmgmt.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.e2eanalysis.data.ApplicationInfo;
import com.ibm.datatools.appmgmt.e2eanalysis.data.PerformanceInfo;
import com.ibm.datatools.appmgmt.repository.RepositorySetupException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SQLFinder {
	
	/**
	 * Connection used by every getSQL query; getSQL calls rollback on it at the end of each call,
	 * which also undoes any uncommitted work other callers left on the same connection.
	 */
	private Connection connection = null;
	
	/**
	 * Passing null makes the other constructor fetch the repository's default connection.
	 */
	public SQLFinder() throws MetadataException {
		this(null);
	}

	/**
	 * A null argument opens the default connection through Utility, and its connection and setup
	 * failures are rethrown as MetadataException with distinct message keys. A non-null connection
	 * is kept as given, and this class never closes it.
	 */
	public SQLFinder(Connection connection) throws MetadataException {
		if (connection == null) {
			try {
				this.connection = Utility.getDefaultConnection();
			} catch (ConnectionException e) {
				throw new MetadataException(ResourceLoader.CANNOT_CONNECT_RESPOSITORY, e);
			} catch (RepositorySetupException e) {
				throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
			}			
		} else {
			this.connection = connection;
		}
	}
	
	/**
	 * Convenience method which invokes {@link #getSQL(List, List, List, List, List, ApplicationInfo)}
	 * with a null {@link ApplicationInfo} argument
	 */
	public Collection<SQLInfo> getSQL(String projectName, String schemaName, String tableName,
			String columnName, String packageName) throws MetadataException {
		return getSQL(projectName, schemaName, tableName, columnName, packageName, null);
	}
	
	/**
	 * Convenience method which packages individual arguments into lists and delegates to
	 * {@link #getSQL(List, List, List, List, List, ApplicationInfo)}
	 */
	public Collection<SQLInfo> getSQL(String projectName, String schemaName, String tableName,
			String columnName, String packageName, ApplicationInfo applicationInfo) throws MetadataException {
		
		// Only non-null names become one-element lists; a null argument stays a null list, which
		// the filter builders treat as no restriction on that field.
		List<String> projectNames = null, tableNames = null, columnNames = null, packageNames = null;
		List<String> schemaNames = null;
		
		if (projectName != null) {
			projectNames = new ArrayList<String>();
			projectNames.add(projectName);
		}
		if (schemaName != null) {
			schemaNames = new ArrayList<String>();
			schemaNames.add(schemaName);
		}		
		if (tableName != null) {
			tableNames = new ArrayList<String>();
			tableNames.add(tableName);
		}
		if (columnName != null) {
			columnNames = new ArrayList<String>();
			columnNames.add(columnName);
		}
		if (packageName != null) {
			packageNames = new ArrayList<String>();
			packageNames.add(packageName);
		}
		
		return getSQL(projectNames, schemaNames, tableNames, columnNames, packageNames,
				applicationInfo);
	}
	
	/**
	 * Runs up to four queries on the same connection and merges their rows by STMT_KEY. The source
	 * query decides which statements exist in the result; later queries only enrich those entries,
	 * so their filters can narrow the work but never add statements. Null or empty lists mean no
	 * restriction. SQLExceptions, including those recorded by the source and dependency iterators,
	 * surface as MetadataException; the returned collection is the Hashtable's values view, in no
	 * defined order.
	 */
	public Collection<SQLInfo> getSQL(List<String> projectNames,
			List<String> schemaNames, List<String> tableNames,
			List<String> columnNames, List<String> packageNames, ApplicationInfo applicationInfo) throws MetadataException {
		String projectFilter = null;
		String projectInClause = null;
		
		// The filters are built once and reused: the package list as a quoted IN list, the table
		// filter as a condition on the joined DEPTAB alias, and the dependency filter as a
		// standalone STMT_KEY subquery for the follow-up queries.
		String packageNameFilter = buildPackageNameFilter(packageNames);
		String tableDependencyFilter = buildTableDependencyFilter(schemaNames,
				tableNames, columnNames);
		String dependencyFilter = buildDependencyFilter(schemaNames,
				tableNames, columnNames);

		// DEPTAB joins the source query only when a schema, table or column filter exists, because
		// tableDependencyFilter refers to DEPTAB columns.
		String dependencyTable = ""; //$NON-NLS-1$		
		if (tableDependencyFilter != null)
			dependencyTable = ", XTOOL.DEPTAB DEPTAB"; //$NON-NLS-1$

		StringBuffer srcQuery = null;

		// With a package filter the query also joins DBINFO on STMT_KEY so DBINFO.DBPKGROOT can be
		// tested; otherwise DBINFO is left out. The column order in both SELECT lists must match
		// the indexes read by the source iterator's next.
		if (packageNameFilter == null) {
			srcQuery = new StringBuffer(
					"select SRC.PROJECT, " + "STMT.STMT_KEY, " + "STMT.EXPRESSION EXPRESSION, " + "STMT.SQLTEXT SQLTEXT, " + "STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, " + "STMT.STATEMENTTYPE STATEMENTTYPE, " + "SRC.PKGNAME, " + "SRC.CLASSNAME, " + "SRC.METHODNAME, " + "SRC.PATH, " + "SRC.LINENO, " + "SRC.NATIVEMETHOD, " + "STMT.METADATASOURCE, " + "STMT.EXPRESSIONTYPE, " + "SRC_STMT.STMTOP, " + "SRC.STACK_ID, " + "SRC.STACKTRACEORDER  " + "from XTOOL.STMT"
							+ " STMT" + ", XTOOL.SRCINFO" + " SRC"
							+ ", XTOOL.SRC_STMT" + " SRC_STMT"
							+ " " + dependencyTable + " where STMT.STMT_KEY = SRC_STMT.STMT_KEY"
							+ " and SRC_STMT.STACK_ID = SRC.STACK_ID "); //$NON-NLS-1$			
		} else {
			srcQuery = new StringBuffer(
					"select SRC.PROJECT, " + "STMT.STMT_KEY, " + "STMT.EXPRESSION EXPRESSION, " + "STMT.SQLTEXT SQLTEXT, " + "STMT.PROCESSEDSQLTEXT PROCESSEDSQLTEXT, " + "STMT.STATEMENTTYPE STATEMENTTYPE, " + "SRC.PKGNAME, " + "SRC.CLASSNAME, " + "SRC.METHODNAME, " + "SRC.PATH, " + "SRC.LINENO, " + "SRC.NATIVEMETHOD, " + "STMT.METADATASOURCE, " + "STMT.EXPRESSIONTYPE, " + "SRC_STMT.STMTOP, " + "SRC.STACK_ID, " + "SRC.STACKTRACEORDER  " + "from XTOOL.STMT"
							+ " STMT" + ", XTOOL.SRCINFO" + " SRC"
							+ ", XTOOL.SRC_STMT" + " SRC_STMT"
							+ ", XTOOL.DBINFO" + " DBINFO "
							+ dependencyTable + " where STMT.STMT_KEY = SRC_STMT.STMT_KEY"
							+ " and SRC_STMT.STACK_ID = SRC.STACK_ID" + " and STMT.STMT_KEY = DBINFO.STMT_KEY "); //$NON-NLS-1$	
		}

		// buildInClause drops null and empty names, so a list like [""] yields an empty clause;
		// projectInClause then stays null and the later queries also run without a project
		// restriction.
		if (projectNames != null && projectNames.size() > 0) {
			String clause = buildInClause(projectNames);
			if (clause.length() > 0) {
				projectInClause = new StringBuilder("(").append(clause)
						.append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				projectFilter = new StringBuilder(" and SRC.PROJECT IN ") //$NON-NLS-1$
						.append(projectInClause).toString();
				srcQuery.append(projectFilter);
			}
		}		
		
		if (tableDependencyFilter != null) {
			srcQuery.append(new StringBuilder(" and (").append(tableDependencyFilter).append(")")
					.toString()); //$NON-NLS-1$ //$NON-NLS-2$			
		}
		if (packageNameFilter != null) {
			srcQuery.append(new StringBuilder(" and DBINFO.DBPKGROOT in (").append(packageNameFilter).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// getSourceInfo relies on this ordering: rows of one stack arrive together, and within a
		// stack, rows with the same operation and key are adjacent, so a change of STACK_ID,
		// STMT_KEY or STMTOP between consecutive rows marks where a new group or source list
		// begins.
		srcQuery.append(" ORDER BY STACK_ID ASC, STMTOP ASC, STMT_KEY ASC, STACKTRACEORDER"); //$NON-NLS-1$
		
		// Each statement is registered before its query runs, so the finally block can close it
		// even when executeQuery or later processing throws; closing a statement that an iterator
		// already closed has no effect under JDBC.
		final List<Statement> openStatements = new ArrayList<Statement>();
		try {
			final Statement  sourceStatement = this.connection.createStatement();
			openStatements.add(sourceStatement);
			// A one-element array lets the anonymous iterators, which can capture only final
			// locals, hand an SQLException back to this method; only the source iterator and the
			// dependency iterator's next write to it.
			final SQLException[] iterationError = new SQLException[1];
			final ResultSet sourceResultSet = sourceStatement.executeQuery(srcQuery.toString());

			// Adapts the source ResultSet to an Iterator so getSourceInfo can consume rows without
			// JDBC code; a null from next signals a read failure and stops that loop.
			Iterator<SourceQueryInfo> iterator = new Iterator<SourceQueryInfo>() {

				// hasNext advances the cursor, so it must be called exactly once before each next.
				// When rows run out it closes the statement and result set. An SQLException ends
				// the iteration and is rethrown by getSQL.
				public boolean hasNext() {
					try {
						if (sourceResultSet.next()) {
							return true;
						} else {
							sourceStatement.close();
							sourceResultSet.close();
							return false;
						}
					} catch (SQLException e) {
						e.printStackTrace();
						iterationError[0] = e;
						return false;
					}
				}

				/**
				 * Creates and populates the new source information 
				 */
				public SourceQueryInfo next() {
					// Columns are read in SELECT order, with i starting at 1 because JDBC column
					// indexes are 1-based.
					SourceQueryInfo info = new SourceQueryInfo();
					try {
						int i = 1;
						info.setProjectName(sourceResultSet.getString(i++));
						info.setStatementKey(sourceResultSet.getInt(i++));
						info.setExpression(sourceResultSet.getString(i++));
						info.setSql(sourceResultSet.getString(i++));
						info.setProcessedSql(sourceResultSet.getString(i++));
						info.setStatementType(sourceResultSet.getString(i++));
						info.setPackageName(sourceResultSet.getString(i++));
						info.setClassName(sourceResultSet.getString(i++));
						info.setMethodName(sourceResultSet.getString(i++));
						info.setPath(sourceResultSet.getString(i++));
						int lineNumber = sourceResultSet.getInt(i++);
						// Any negative line number is normalised, so a stored -7 is reported as
						// -1; zero and positive values pass through unchanged.
						if (lineNumber < 0) {
							lineNumber = -1;
						}
						info.setLineNumber(lineNumber);
						info.setNativeMethod(sourceResultSet.getString(i++));
						info.setMetadataSource(sourceResultSet.getString(i++));
						String typeValue = sourceResultSet.getString(i++);
						// Only a one-character value sets the expression type; null, empty or
						// longer values leave the info's default in place.
						if (typeValue != null && typeValue.length() == 1) {
							info.setExpressionType(typeValue.charAt(0));
						}
						info.setStatementOperation(sourceResultSet.getString(i++));
						// STACK_ID is stored as the statement group, the value getSourceInfo
						// compares to detect the start of a new stack.
						info.setStatementGroup(sourceResultSet.getInt(i++));
						info.setStackTraceOrder(sourceResultSet.getInt(i++));
						return info;
					} catch (SQLException e) {
						e.printStackTrace();
						iterationError[0] = e;
						// Returning null with the error recorded makes getSourceInfo stop, after
						// which getSQL rethrows the error.
						return null;
					}
				}

				public void remove() {
				}};
				
			// Keyed by STMT_KEY and shared by every merge step; getSourceInfo is the only step
			// that creates entries, and postProcess removes them.
			Hashtable<Integer, SQLInfo> sqlInfo = new Hashtable<Integer, SQLInfo>();
			getSourceInfo(iterator, sqlInfo);
			// Checked right after consumption, so a partially read source result is never enriched
			// and returned.
			if (iterationError[0] != null)
				throw iterationError[0];

			// Reads DBINFO package rows. The first filter present among project, dependency and
			// package opens the WHERE clause, and any later ones are joined with and.
			StringBuffer dbQuery = new StringBuffer(
				"select DBINFO.STMT_KEY, " +
				"DBINFO.DBPKGROOT, " +
				"DBINFO.COLLECTIONID, " +
				"DBINFO.CONTOKEN, " +
				"DBINFO.SECTIONNUM, " +
				"DBINFO.VERSION " +
				"from XTOOL.DBINFO DBINFO"); //$NON-NLS-1$
			
			// Project names restrict DBINFO through a subquery of STMT_KEYs reached via SRC_STMT
			// and SRCINFO, reusing the same parenthesised list as the source query.
			if (projectInClause != null) {
				dbQuery.append(new StringBuilder(
						" where DBINFO.STMT_KEY in (select distinct SRC_STMT.STMT_KEY from ")  //$NON-NLS-1$
						.append("XTOOL.SRCINFO") //$NON-NLS-1$
						.append(" SRC, ").append("XTOOL.SRC_STMT") //$NON-NLS-1$ //$NON-NLS-2$
						.append(" SRC_STMT where SRC.PROJECT IN ").append(projectInClause) //$NON-NLS-1$
						.append(" and SRC_STMT.STACK_ID = SRC.STACK_ID) ").toString()); //$NON-NLS-1$				
				if (dependencyFilter != null) {
					dbQuery.append(new StringBuilder(" and DBINFO.STMT_KEY in (").append(dependencyFilter).append(")") //$NON-NLS-1$ //$NON-NLS-2$
							.toString());
				}
				if (packageNameFilter != null) {
					dbQuery.append(new StringBuilder(" and DBINFO.DBPKGROOT in (").append(packageNameFilter).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			} else if (dependencyFilter != null) {
				dbQuery.append(new StringBuilder(
						" where DBINFO.STMT_KEY in (").append(dependencyFilter).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$					
				if (packageNameFilter != null) {
					dbQuery.append(new StringBuilder(" and DBINFO.DBPKGROOT in (").append(packageNameFilter).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			} else if (packageNameFilter != null) {
				dbQuery.append(new StringBuilder(" where DBINFO.DBPKGROOT in (").append(packageNameFilter).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			final Statement dbStatement = this.connection.createStatement();
			openStatements.add(dbStatement);
			final ResultSet dbResultSet = dbStatement.executeQuery(dbQuery.toString());
			// SQL failures in this iterator are only printed: hasNext returns false, next returns
			// null, and nothing is recorded in iterationError.
			final Iterator<DatabaseQueryInfo> dbInfoIterator = new Iterator<DatabaseQueryInfo>() {

				public boolean hasNext() {
					try {
						if (dbResultSet.next()) {
							return true;
						} else {
							dbStatement.close();
							dbResultSet.close();
							return false;
						}
					} catch (SQLException e) {
						e.printStackTrace();
						return false;
					}
				}

				public DatabaseQueryInfo next() {
					DatabaseQueryInfo info = new DatabaseQueryInfo();
					try {
						int i = 1;
						info.setStatementKey(dbResultSet.getInt(i++));
						info.setPackageNameRoot(dbResultSet.getString(i++));
						info.setCollectionId(dbResultSet.getString(i++));
						info.setConToken(dbResultSet.getString(i++));
						info.setSectionNumber(dbResultSet.getInt(i++));
						info.setPackageVersion(dbResultSet.getString(i++));
						return info;
					} catch (SQLException e) {
						e.printStackTrace();
						return null;
					}
				}

				public void remove() {
				}};			
			
			// Attaches each DBINFO row to its loaded statement; rows for keys the source query did
			// not return are skipped.
			getDBInfo(dbInfoIterator, sqlInfo);
			
			// distinct stores a repeated key, schema, table and column combination only once;
			// unlike the DBINFO query, this one has no package condition.
			StringBuffer dependencyQuery = new StringBuffer(
					"select distinct DEPINFO.STMT_KEY, DEPINFO.SCHEMANAME, DEPINFO.TABLENAME, " +
					"DEPINFO.COLUMNNAME from XTOOL.DEPTAB DEPINFO"); //$NON-NLS-1$ //$NON-NLS-2$
			
			if (projectInClause != null) {
				dependencyQuery.append(new StringBuilder(
						" where DEPINFO.STMT_KEY in (select distinct SRC_STMT.STMT_KEY from ")  //$NON-NLS-1$
						.append("XTOOL.SRC_STMT") //$NON-NLS-1$
						.append(" SRC_STMT, ").append("XTOOL.SRCINFO").append(" SRC") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						.append(" where SRC.PROJECT IN ").append(projectInClause)  //$NON-NLS-1$
						.append(" and SRC_STMT.STACK_ID = SRC.STACK_ID) ").toString()); //$NON-NLS-1$
				if (dependencyFilter != null) {
					dependencyQuery.append(new StringBuilder(" and DEPINFO.STMT_KEY in (").append(dependencyFilter).append(")") //$NON-NLS-1$ //$NON-NLS-2$
							.toString());
				}
			} else if (dependencyFilter != null) {
				dependencyQuery.append(new StringBuilder(" where DEPINFO.STMT_KEY in (").append(dependencyFilter).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			final Statement dependencyStatement = this.connection.createStatement();
			openStatements.add(dependencyStatement);
			final ResultSet dependencyResultSet = dependencyStatement.executeQuery(dependencyQuery.toString());
			
			// Unlike the DBINFO iterator, this iterator's next records read failures in
			// iterationError, which is checked again after getColumnDependencyInfo returns.
			final Iterator<ColumnQueryInfo> columnInfoIterator = new Iterator<ColumnQueryInfo>() {
				public boolean hasNext() {
					try {
						if (dependencyResultSet.next()) {
							return true;
						} else {
							dependencyStatement.close();
							dependencyResultSet.close();
							return false;
						}
					} catch (SQLException e) {
						e.printStackTrace();
						return false;
					}
				}

				public ColumnQueryInfo next() {
					ColumnQueryInfo info = new ColumnQueryInfo();
					try {
						int i = 1;
						info.setStatementKey(dependencyResultSet.getInt(i++));
						info.setSchemaName(dependencyResultSet.getString(i++));
						info.setTableName(dependencyResultSet.getString(i++));
						info.setColumnName(dependencyResultSet.getString(i++));
						return info;
					} catch (SQLException e) {
						iterationError[0] = e;
						return null;
					}
				}
				public void remove() {
				}
			};			
			getColumnDependencyInfo(columnInfoIterator, sqlInfo);
			if (iterationError[0] != null)
				throw iterationError[0];

			// Performance rows are fetched only when an ApplicationInfo is given; its contents are
			// not read here, so it serves purely as a switch.
			if (applicationInfo != null) {
				StringBuffer performanceFetchSql = new StringBuffer(
						"select STMT.STMT_KEY, SQLEXEC.ENTRY, SQLEXEC.EXIT " + //$NON-NLS-1$
					"from XTOOL.STMT" //$NON-NLS-1$
							+ " STMT, " + //$NON-NLS-1$
							"XTOOL.PQSQLSEXEC" //$NON-NLS-1$
							+ " SQLEXEC where STMT.STMT_KEY = SQLEXEC.STMT_KEY"); //$NON-NLS-1$
				// filter performance information based on project setting				
				if (projectFilter != null) {
					// projectInClause is appended although the test is on projectFilter; the two
					// are set together, so either test selects the same case.
					performanceFetchSql.append(new StringBuilder(" and STMT.STMT_KEY in (select STMT_KEY from ") //$NON-NLS-1$
							.append("XTOOL.SRCINFO") //$NON-NLS-1$
							.append(" SRCINFO, ") //$NON-NLS-1$
							.append("XTOOL.SRC_STMT") //$NON-NLS-1$
							.append(" SRC_STMT where PROJECT IN ") //$NON-NLS-1$
							.append(projectInClause)
							.append(" and SRCINFO.STACK_ID = SRC_STMT.STACK_ID) ").toString()); //$NON-NLS-1$
				}
				// filter based on metadata
				if (dependencyFilter != null) {
					performanceFetchSql.append(new StringBuilder(" and STMT.STMT_KEY in (") //$NON-NLS-1$ 
											.append(dependencyFilter).append(")").toString()); //$NON-NLS-1$
				}

				final Statement performanceStatement = this.connection.createStatement();
				openStatements.add(performanceStatement);
				final ResultSet performanceResultSet = performanceStatement.executeQuery(performanceFetchSql.toString());
				
				final Iterator<PerformanceInfo> performanceInfoIterator = new Iterator<PerformanceInfo>() {

					public boolean hasNext() {
						try {
							if (performanceResultSet.next()) {
								return true;
							} else {
								performanceStatement.close();
								performanceResultSet.close();
								return false;
							}
						} catch (SQLException e) {
							e.printStackTrace();
							return false;
						}
					}

					public PerformanceInfo next() {
						PerformanceInfo info = new PerformanceInfo();
						// Entry and exit values are divided by 1,000,000 using long integer
						// division, so 2,499,999 becomes 2 and the fraction is dropped.
						long conversionFactor = 1000 * 1000;
						try {
							int i = 1;
							info.setStatementKey(performanceResultSet.getInt(i++));
							info.setEntry(performanceResultSet.getLong(i++) / conversionFactor);
							info.setExit(performanceResultSet.getLong(i++) / conversionFactor);
							return info;
						} catch (SQLException e) {
							return null;
						}
					}

					public void remove() {
					}
				};			
				getPerformanceInfo(performanceInfoIterator, sqlInfo);
			}
			// Statements removed by postProcess are already gone, so the view holds only keys that
			// survived the analysis pruning.
			return sqlInfo.values();
		} catch (SQLException e) {
			e.printStackTrace();			
			throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
		} finally {
			// Runs on both success and failure; close errors are only printed, so one failing
			// close does not stop the remaining statements from closing.
			for (Statement openStatement : openStatements) {
				try {
					openStatement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			try {
				// Rolls back so the connection holds no open transaction after the queries; a
				// failure here is printed and swallowed, so it never replaces the method's result
				// or exception.
				this.connection.rollback();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns null instead of an empty string so callers can test for absence; for example, [null,
	 * ""] gives "" from buildInClause and therefore null here.
	 */
	private String buildPackageNameFilter(List<String> packageNames) {
		String packageNamesInClause = buildInClause(packageNames);
		if (packageNamesInClause != null
				&& packageNamesInClause.length() != 0)
			return packageNamesInClause;
		else
			return null;
	}

	/**
	 * Produces comma-separated, quoted and escaped literals without surrounding parentheses,
	 * skipping null and empty names; for example, ["A", "", "O'B"] yields 'A','O''B'. A null list,
	 * or one holding only null or empty names, yields an empty string, never null.
	 */
	private String buildInClause(List<String> names) {
		StringBuilder clause = new StringBuilder();
		
		if (names != null) {
			for (String name: names) {
				if (name != null && name.length() > 0) {
					if (clause.length() > 0) {
						clause.append(',');
					}
					clause.append("'"); //$NON-NLS-1$
					clause.append(escapeLiteral(name));
					clause.append("'"); //$NON-NLS-1$
				}
			}
		}
		return clause.toString();
	}

	/**
	 * Doubles single quotes so the value can be placed inside an SQL string literal
	 */
	private String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Builds a condition for the source query's WHERE clause: names within one list are ORed, the
	 * lists are ANDed, and the result ends with the DEPTAB-to-STMT join on STMT_KEY. Schemas
	 * [S1,S2] and tables [T] yield (( SCHEMANAME ='S1' OR SCHEMANAME ='S2') and ( TABLENAME ='T')
	 * and STMT.STMT_KEY = DEPTAB.STMT_KEY). With no names it returns null.
	 */
	private String buildTableDependencyFilter(List<String> schemaNames, List<String> tableNames, List<String> columnNames) {		
		StringBuffer sqlBuffer = new StringBuffer();

		if (schemaNames != null && schemaNames.size() > 0) {
			for (int i = 0; i < schemaNames.size(); i++) {
				if (i != 0) {
					sqlBuffer.append(" OR "); //$NON-NLS-1$
				} else {
					// The first list present opens two parentheses; the outer one stays open until
					// the join condition closes it, which is why each later list opens only one.
					sqlBuffer.append(" (( "); //$NON-NLS-1$
				}
				sqlBuffer.append(new StringBuilder(" DEPTAB.SCHEMANAME ='").append(escapeLiteral(schemaNames.get(i))).append("'").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			sqlBuffer.append(") "); //$NON-NLS-1$
		}
		
		if (tableNames != null && tableNames.size() > 0) {
			if (sqlBuffer.length() > 0) {
				sqlBuffer.append(" and ("); //$NON-NLS-1$
			} else {
				sqlBuffer.append(" (( "); //$NON-NLS-1$
			}
			for (int i = 0; i < tableNames.size(); i++) {
				if (i != 0) {
					sqlBuffer.append(" OR "); //$NON-NLS-1$
				} 
				sqlBuffer.append(new StringBuilder(" DEPTAB.TABLENAME ='").append(escapeLiteral(tableNames.get(i))).append("'").toString()); //$NON-NLS-1$  $NON-NLS-2$
			}
			sqlBuffer.append(") "); //$NON-NLS-1$
		}
		
		if (columnNames != null && columnNames.size() > 0) {
			if (sqlBuffer.length() > 0) {
				sqlBuffer.append(" and ("); //$NON-NLS-1$
			} else {
				sqlBuffer.append(" (( "); //$NON-NLS-1$
			}				
			for (int i = 0; i < columnNames.size(); i++) {
				if (i != 0) {
					sqlBuffer.append(" OR "); //$NON-NLS-1$
				} 
				sqlBuffer.append(new StringBuilder(" DEPTAB.COLUMNNAME ='").append(escapeLiteral(columnNames.get(i))).append("'").toString()); //$NON-NLS-1$  $NON-NLS-2$
			}	
			sqlBuffer.append(") "); //$NON-NLS-1$
		}
		if (sqlBuffer.length() > 0) {
			sqlBuffer.append(" and STMT.STMT_KEY = DEPTAB.STMT_KEY)"); //$NON-NLS-1$
			return sqlBuffer.toString();
		}
		return null;
	}

	/**
	 * Returns a subquery selecting the STMT_KEYs of DEPTAB rows where a single row matches every
	 * given list; for example, schemas [S] and tables [T1,T2] give select STMT_KEY from
	 * XTOOL.DEPTAB DEPTAB where DEPTAB.SCHEMANAME IN ('S') and DEPTAB.TABLENAME IN ('T1','T2').
	 * Returns null when no list holds a non-empty name.
	 */
	private String buildDependencyFilter(List<String> schemaNames, 
			List<String> tableNames, List<String> columnNames) {

		String schemaInClause = buildInClause(schemaNames);
		StringBuffer sqlBuffer = new StringBuffer();
		
		if (schemaInClause.length() > 0) {
			sqlBuffer.append(new StringBuilder(" DEPTAB.SCHEMANAME IN (").append(schemaInClause).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String tableInClause = buildInClause(tableNames);
		if (tableInClause.length() > 0) {
			if (sqlBuffer.length() > 0) {
				sqlBuffer.append(" and "); //$NON-NLS-1$
			}
			sqlBuffer.append(new StringBuilder(" DEPTAB.TABLENAME IN (").append(tableInClause).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}

		String columnInClause = buildInClause(columnNames);
		if (columnInClause.length() > 0) {
			if (sqlBuffer.length() > 0) {
				sqlBuffer.append(" and "); //$NON-NLS-1$
			}
			sqlBuffer.append(new StringBuilder(" DEPTAB.COLUMNNAME IN (").append(columnInClause).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		if (sqlBuffer.length() > 0) {
			return new StringBuilder("select STMT_KEY from ") //$NON-NLS-1$
					.append("XTOOL.DEPTAB") //$NON-NLS-1$
					.append(" DEPTAB where ").append(sqlBuffer.toString()).toString();	 //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Takes the source records, groups them under their SQL identifier by {@link Constants.SourceOpType}
	 * and adds each record to the current source list of that operation type.
	 */
	private void getSourceInfo(Iterator<SourceQueryInfo> records,
			Hashtable<Integer, SQLInfo> projectSQLInfo) {
		// Grouping state holds the list that rows are appended to, the key and operation of the
		// previous row, and the STACK_ID of the current group; it is correct only because rows
		// arrive in the source query's order.
		List<SourceInfo> currentSourceList = null;
		int currentKey = 0;
		Constants.SourceOpType currentStmtOp = null;
		int currentStackTraceGroup = 0;
		
		/**
		 * List of all the SQL appearing in the current stack trace
		 */
		ArrayList<Integer> sqlInStackTrace = null;
		// Set when any row in the current stack belongs to a statement whose metadata source is
		// not analysis; postProcess reads it when the group closes.
		boolean nonAnalysisDataInGroup = false;
		
		while (records.hasNext()) {
			boolean newSQL = false;
			SourceQueryInfo sourceQueryInfo = records.next();
			// A null record means the source iterator failed; the loop stops and getSQL rethrows
			// the recorded error.
			if (sourceQueryInfo == null)
				break;
			
			int key = sourceQueryInfo.getStatementKey();
			// The first row seen for a key creates its SQLInfo from the statement-level columns;
			// later rows for that key, even in other stacks, reuse it and add only source rows.
			SQLInfo sqlInfo = projectSQLInfo.get(key);
			if (sqlInfo == null) {
				sqlInfo = new SQLInfo();
				sqlInfo.setExpression(sourceQueryInfo.getExpression());
				String sql = sourceQueryInfo.getSql();
				sqlInfo.setSQL(sql);
				sqlInfo.setMetadataSource(sourceQueryInfo.getMetadataSource());
				sqlInfo.setStatementType(sourceQueryInfo.getStatementType());
				sqlInfo.setKey(key);
				sqlInfo.setExpressionType(sourceQueryInfo.expressionType());
				sqlInfo.setProcessedSql(sourceQueryInfo.getProcessedSql());
				projectSQLInfo.put(key, sqlInfo);
				newSQL = true;
			}

			// Start a new statement list
			if (currentKey != key) {
				currentKey = key;
				currentStmtOp = null;
			}
			
			// Start a new source item list
			if (sourceQueryInfo.getStatementGroup() != currentStackTraceGroup) {
				currentStackTraceGroup = sourceQueryInfo.getStatementGroup();
				if (sqlInStackTrace != null) {
					postProcess(sqlInStackTrace, nonAnalysisDataInGroup, projectSQLInfo);
				}
				sqlInStackTrace = new ArrayList<Integer>();
				nonAnalysisDataInGroup = false;
				currentStmtOp = null;
			}
			
			// Each change of operation appends a fresh list under that operation in the
			// statement's map, so one SQLInfo can hold several lists per operation; for example,
			// key 7 reached with the same operation in stacks 1 and 3 ends up with two lists under
			// it.
			Constants.SourceOpType opType = Constants.SourceOpType.fromSQLString(sourceQueryInfo.getStatementOperation());
			if (opType != currentStmtOp) {
				currentStmtOp = opType;
				List<List<SourceInfo>> sourceLists = sqlInfo.getSourceInfoLists().get(opType);
				
				currentSourceList = new ArrayList<SourceInfo>();
				if (sourceLists == null) {
					sourceLists = new ArrayList<List<SourceInfo>>();
					sqlInfo.getSourceInfoLists().put(opType, sourceLists);
				}
				sourceLists.add(currentSourceList);
			} 
			
			// Only keys whose SQLInfo was created in this group are recorded, so pruning never
			// removes a statement first seen in an earlier stack.
			if (newSQL) {
				sqlInStackTrace.add(key);
			}
			
			if (!isAnalysisInfo(sqlInfo)) {
				nonAnalysisDataInGroup = true;
			}
			
			// SourceQueryInfo rows are stored directly as SourceInfo entries of the current list.
			currentSourceList.add(sourceQueryInfo);
		}
		// Process the last item
		postProcess(sqlInStackTrace, nonAnalysisDataInGroup, projectSQLInfo);
	}

	/**
	 * Removes SQL that comes purely from bytecode analysis when the group also
	 * contains data that is not from analysis
	 */
	private void postProcess(ArrayList<Integer> sqlKeys, boolean nonAnalysisDataInGroup,
			Hashtable<Integer, SQLInfo> projectSQLInfo) {
		// only analysis data found - thus ignore it
		if (nonAnalysisDataInGroup == false) {
			return;
		}
		// For example, if a stack holds a newly seen analysis-only key 5 and key 9 with another
		// metadata source, key 5 is removed from the map, while key 9 and any analysis key first
		// seen in an earlier stack remain.
		Iterator<Integer> sqlKeysIterator = sqlKeys.iterator();
		while (sqlKeysIterator.hasNext()) {
			int key = sqlKeysIterator.next();
			SQLInfo info = projectSQLInfo.get(key);
			
			if (info != null && isAnalysisInfo(info)) {
				projectSQLInfo.remove(key);
			}
		}
	}

	/**
	 * Analysis data is recognised purely by the metadata source text starting with "Methods
	 * loaded".
	 */
	private boolean isAnalysisInfo(SQLInfo info) {
		return info.getMetadataSource().startsWith("Methods loaded"); //$NON-NLS-1$
	}
	
	/**
	 * Each DBINFO row for a loaded key is appended, giving one DatabaseInfo entry per row; the
	 * list is created on first use.
	 */
	private void getDBInfo(Iterator<DatabaseQueryInfo> records, Hashtable<Integer, SQLInfo> projectSQLInfo) {
		while (records.hasNext()) {
			DatabaseQueryInfo databaseQueryInfo = records.next();
			int key = databaseQueryInfo.getStatementKey();

			SQLInfo sqlInfo = projectSQLInfo.get(key);
			if (sqlInfo == null)
				continue;

			List<DatabaseInfo> databaseInfoList = sqlInfo.getDatabaseInfo();
			if (databaseInfoList == null) {
				databaseInfoList = new LinkedList<DatabaseInfo>();
				sqlInfo.setDatabaseInfo(databaseInfoList);
			}
			databaseInfoList.add(databaseQueryInfo);
		}
	}

	/**
	 * Works like getDBInfo for dependency rows, but a null record, which the iterator returns
	 * after recording an SQLException, ends the loop early.
	 */
	private void getColumnDependencyInfo(Iterator<ColumnQueryInfo> records, Hashtable<Integer, SQLInfo> projectSQLInfo) {
		while (records.hasNext()) {
			ColumnQueryInfo columnQueryInfo = records.next();
			if (columnQueryInfo == null)
				break;
			int key = columnQueryInfo.getStatementKey();
			SQLInfo sqlInfo = projectSQLInfo.get(key);
			
			if (sqlInfo == null) 
				continue;
				
			List<ColumnInfo> columnDependencyInfoList = sqlInfo.getColumnDependencyInfo();
			if (columnDependencyInfoList == null) {
				columnDependencyInfoList = new LinkedList<ColumnInfo>();
				sqlInfo.setColumnDependencyInfo(columnDependencyInfoList);
			}
			columnDependencyInfoList.add(columnQueryInfo);
		}		
	}

	/**
	 * Each row whose key is still in the map is passed to addPerformanceInfo; rows for keys that
	 * were pruned or never loaded are ignored.
	 */
	private void getPerformanceInfo(Iterator<PerformanceInfo> records, Hashtable<Integer, SQLInfo> projectSQLInfo) {
		while (records.hasNext()) {
			PerformanceInfo info = records.next();
			int key = info.getStatementKey();
			SQLInfo sqlInfo = projectSQLInfo.get(key);

			// Not interested, not part of our analysis set
			if (sqlInfo == null) 
				continue;

			sqlInfo.addPerformanceInfo(info);
		}
	}

	/**
	 * Writes repository tables as text to a new temporary file named md_tables*.txt and prints its
	 * path to standard output; a null connection is replaced by the default one. With dumpAll,
	 * every column of six tables is written; otherwise three tables with selected columns. Each
	 * table appears as its name, a header row of column names, the data rows and a dashed line.
	 */
	public static void dumpMetadata(Connection connection, boolean dumpAll) throws MetadataException, SQLException, IOException, ConnectionException, RepositorySetupException {
		if (connection == null)
			connection = Utility.getDefaultConnection();
		File f = File.createTempFile("md_tables", ".txt"); //$NON-NLS-1$ //$NON-NLS-2$
		
		FileOutputStream fos = null;
		PrintStream ps = null;
		
		try {
			fos = new FileOutputStream(f);
			ps = new PrintStream(fos);
			
			System.out.println(new StringBuilder("dumping tables to file ").append(f.getAbsolutePath()).toString()); //$NON-NLS-1$
			if (dumpAll) {
				printTable(connection, "select * from XTOOL.STMT", "XTOOL.STMT", ps); //$NON-NLS-1$ //$NON-NLS-2$
				printTable(connection, "select * from XTOOL.SRCINFO" //$NON-NLS-1$
						+ " ORDER BY PROJECT, STACK_ID, STACKTRACEORDER", "XTOOL.SRCINFO", ps); //$NON-NLS-1$ //$NON-NLS-2$
				printTable(connection, "select * from XTOOL.SRC_STMT" //$NON-NLS-1$
						+ " ORDER BY STMT_KEY", "XTOOL.SRC_STMT", ps); //$NON-NLS-1$ //$NON-NLS-2$
				printTable(connection, "select * from XTOOL.DBINFO" //$NON-NLS-1$
						+ " ORDER BY STMT_KEY", "XTOOL.DBINFO", ps); //$NON-NLS-1$ //$NON-NLS-2$
				printTable(connection, "select * from XTOOL.DEPTAB" //$NON-NLS-1$
						+ " ORDER BY STMT_KEY", "XTOOL.DEPTAB", ps); //$NON-NLS-1$ //$NON-NLS-2$
				printTable(connection, "select * from XTOOL.SCHEMAVERSION", "XTOOL.SCHEMAVERSION", ps); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				printTable(connection, "select STMT_KEY, EXPRESSION, SQLTEXT from XTOOL.STMT", "XTOOL.STMT", ps); //$NON-NLS-1$ //$NON-NLS-2$
				printTable(connection, "select PROJECT, STACK_ID, STACKTRACEORDER, PATH, LINENO, METHODNAME " + //$NON-NLS-1$
						"from XTOOL.SRCINFO" //$NON-NLS-1$
						+ " ORDER BY PROJECT, STACK_ID, STACKTRACEORDER", "XTOOL.SRCINFO", ps); //$NON-NLS-1$ //$NON-NLS-2$
				printTable(connection, "select * from XTOOL.SRC_STMT" //$NON-NLS-1$
						+ " ORDER BY STMT_KEY", "XTOOL.SRC_STMT", ps); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} finally {
			// Closing the PrintStream also closes the FileOutputStream beneath it.
			ps.flush();
			ps.close();			
		}
	}	
	
	/**
	 * Returns each row as a String array of column values in select order; with
	 * addColumnNamesToFirstRow, the first array holds column names taken from the statement's
	 * metadata. The result set and statement are closed even when reading fails, and the
	 * connection stays open.
	 */
	public static List<String[]> runQuerySQL(Connection connection, String sql, boolean addColumnNamesToFirstRow) throws MetadataException, SQLException {
		ArrayList<String[]> data = new ArrayList<String[]>();
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			statement = connection.prepareStatement(sql);
			rs = statement.executeQuery();
			ResultSetMetaData md = statement.getMetaData();
			int numCols = md.getColumnCount();
			if (addColumnNamesToFirstRow) {
				String[] row = new String[numCols];
				for (int i = 1; i <= numCols; i++) {
					row[i-1] = md.getColumnName(i);
				}
				data.add(row);
			}
			while (rs.next()) {
				String[] row = new String[numCols];
				for (int i = 1; i <= numCols; i++) {
					row[i-1] = rs.getString(i);
				}				
				data.add(row);
			}			
		} finally {
			if (rs != null)
				rs.close();
			if (statement != null)
				statement.close();
		}
		return data; 
	}

	/**
	 * Executes an UPDATE SQL statement and returns the number of rows affected
	 * 
	 * @param connection The database connection
	 * @param sql The SQL update statement to execute
	 * @return The number of rows affected by the update statement
	 * @throws MetadataException
	 * @throws SQLException
	 */
	public static int runUpdateSQL(Connection connection, String sql) throws MetadataException, SQLException {
		PreparedStatement statement = null;
		int numRows = 0;
		try {
			statement = connection.prepareStatement(sql);
			// The statement is closed in finally whether executeUpdate succeeds or throws; any
			// SQLException reaches the caller.
			numRows = statement.executeUpdate();
		} finally {
			if (statement != null) {
				statement.close();
			}
		}
		return numRows; 
	}
	
	/**
	 * Column names are always requested so the dump shows a header row; flushing after each table
	 * keeps the file complete up to the last table written.
	 */
	private static void printTable(Connection connection, String sql, String tblName, PrintStream os) throws MetadataException, SQLException {
		List<String[]> stmtData = runQuerySQL(connection, sql, true);
		os.println(tblName);
		printTableData(stmtData, os);
		os.println("------------------------"); //$NON-NLS-1$
		os.flush();
	}

	private static void printTableData(List<String[]> data,
			PrintStream os) {
		// Cells are trimmed and separated by two spaces; a null cell prints <null>, and a cell of
		// only whitespace prints <0 length blank str>, because the printed length is taken after
		// trimming and is therefore always zero.
		for (String[] row: data) {
			for (String cell: row) {
				if (cell != null) {
					String trimmedValue = cell.trim();
					if (trimmedValue.length() == 0) {
						os.print(new StringBuilder("<").append(trimmedValue.length()).append(" length blank str>").toString()); //$NON-NLS-1$ $NON-NLS-2$
					} else {
						os.print(trimmedValue);
					}
				} else {
					os.print("<null>"); //$NON-NLS-1$
				}
				os.print("  "); //$NON-NLS-1$
			}
			os.println();
		}
	}
	
}
