/*
 * Holds the in-memory definition of one table (name, expected column count, column slots, primary
 * key, foreign keys, indexes, auxiliary table names and a volatile flag) and uses it to check,
 * create, copy and drop the real table over a JDBC connection. The setters must fill the
 * definition before any SQL method runs; columns, foreign keys and indexes are placed by their
 * one-based numbers. The format checks run two numbered static queries and compare each returned
 * catalog row with the column in the same position. Creation, backup, auxiliary, drop and copy
 * work builds statement text and runs it through dynamic executors, and each executor is released
 * in a finally block.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Random;

class OSCTable {

	private String name;
	/**
	 * Expected number of columns, parsed once in the constructor; the format checks compare it
	 * with the count the first static query reports, and insertTable uses it as the number of
	 * values per row.
	 */
	private int colCount;
	/**
	 * Slot i holds column number i+1, filled by setColumn. The format checks skip empty slots, but
	 * buildCreateQuery and insertTable call methods on every slot, so all slots must be set before
	 * those run.
	 */
	private OSCColumn[] cols;
	private OSCPrimaryKey pKey;
	/**
	 * Filled by setForeignKey at position id-1; buildCreateQuery appends a clause for each
	 * non-null entry in list order.
	 */
	private ArrayList fKeys;
	/**
	 * Filled by setIndex at position idxno-1; createIdx relies on these positions to decide which
	 * indexes to skip.
	 */
	private ArrayList idxs;
	// aux table info
	private String auxTableName;
	/**
	 * Names the stored column in both auxiliary CREATE statements, including the backup one.
	 */
	private String auxColName;
	private String auxIdxName;
	/**
	 * Read only by the four-argument buildCreateQuery overload; createTable takes its own flag
	 * instead.
	 */
	private boolean mIsVolatile;

	/**
	 * Class label passed to every log and trace call.
	 */
	private static final String className = OSCTable.class.getName();

	/**
	 * Name is upper-cased; a non-numeric count throws NumberFormatException and a negative one
	 * throws NegativeArraySizeException. Example: "59" yields colCount 59 and 59 empty column
	 * slots.
	 */
	OSCTable(String name, String colCount) {
		this.fKeys = new ArrayList();
		this.idxs = new ArrayList();
		this.name = name.toUpperCase();
		this.colCount = Integer.parseInt(colCount);
		this.cols = new OSCColumn[Integer.parseInt(colCount)];
	}

	String getName() {
		return name;
	}

	int getColCount() {
		return this.colCount;
	}

	String getAuxTable() {
		return auxTableName;
	}

	/**
	 * Returns the field itself, so callers share the column slots with this object.
	 */
	OSCColumn[] getCols() {
		return cols;
	}

	OSCPrimaryKey getPrimaryKey() {
		return pKey;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	ArrayList getForeignKeys() {
		return fKeys;
	}

	boolean isVolatile() {
		return mIsVolatile;
	}

	/**
	 * Delegates to the static-SQL check; the catch clauses rethrow each exception unchanged.
	 */
	boolean isSameTableFormat(Connection connection, String qualifier) throws OSCSQLException,
			ConnectionFailException, StaticSQLExecutorException {
		try {
			return isSameTableFormatStatic(connection, qualifier);
		} catch (OSCSQLException oscSqlE) {
			throw oscSqlE;
		} catch (ConnectionFailException conFailE) {
			throw conFailE;
		}
	}

	/**
	 * First compares the reported column count, then pairs catalog row i with cols[i] in order. A
	 * missing first row makes getInt throw SQLException, which is wrapped below. If the catalog
	 * returns fewer rows than there are slots, the loop simply stops comparing and the result is
	 * true.
	 */
	private boolean isSameTableFormatStatic(Connection connection, String qualifier)
			throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException {
		String methodName = "isSameTableFormatStatic(Connection connection)";
		StaticSQLExecutor sqlExecutor = null;
		try {
			ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR };
			String[] hostVars = new String[] { name, qualifier };
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection, TableManagerStaticSQLExecutorImpl.class.getName());
			ResultSet rs = sqlExecutor.executeQuery(8, pType, hostVars);
			// The count is read from column 1 of the first row only.
			rs.next();
			if (colCount != rs.getInt(1)) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst.infoLogTrace(className, methodName,
							"Wrong format for " + name + ": columncount is different, column count in DDL is "
									+ colCount + " but the actual count is " + rs.getInt(1));
				}
				return false;
			}
			rs.close();

			ParaType[] pTypeAtt = { ParaType.VARCHAR, ParaType.VARCHAR };
			// Host variables for this query are upper-cased; the count query above passes name and
			// qualifier as given.
			String[] hostVarsAtt = new String[] { name.toUpperCase(), qualifier.toUpperCase() };
			rs = sqlExecutor.executeQuery(9, pTypeAtt, hostVarsAtt); // get all the column attributes
			// Only version 9 takes the type-adjusting branch; every other version compares catalog
			// values as reported.
			int dbVersion = ConnectionFactory.getDBVersion(connection);
			for (int i = 0; i < cols.length; i++) {
				if (rs.next()) {
					boolean nullable = rs.getString("NULLS").trim().equals("Y");
					boolean withDefault = rs.getString("DEFAULT").trim().equals("Y");
					String colName = rs.getString("NAME").trim();
					String colType = rs.getString("COLTYPE").trim();
					int colLength = rs.getInt("LENGTH");

					// The adjustment applies only when both the table name and colCount match one
					// of the listed pairs; any other table at version 9 falls through to the plain
					// comparison further down.
					if (dbVersion == 9) { // for DB2 v9, get 59, 15, 13, 36, 15, 38, 21, 14, 120, 13,
						// 18, 9, 11, 10 columns, respectively
						if ((name.equalsIgnoreCase("PLAN_TABLE") && colCount == 59)
								|| (name.equalsIgnoreCase("DSN_FUNCTION_TABLE") && colCount == 15)
								|| (name.equalsIgnoreCase("DSN_STATEMNT_TABLE") && colCount == 13)
								|| (name.equalsIgnoreCase("DSN_PREDICAT_TABLE") && colCount == 36)
								|| (name.equalsIgnoreCase("DSN_STRUCT_TABLE") && colCount == 15)
								|| (name.equalsIgnoreCase("DSN_PGROUP_TABLE") && colCount == 38)
								|| (name.equalsIgnoreCase("DSN_PTASK_TABLE") && colCount == 21)
								|| (name.equalsIgnoreCase("DSN_FILTER_TABLE") && colCount == 14)
								|| (name.equalsIgnoreCase("DSN_DETCOST_TABLE") && colCount == 120)
								|| (name.equalsIgnoreCase("DSN_SORT_TABLE") && colCount == 13)
								|| (name.equalsIgnoreCase("DSN_SORTKEY_TABLE") && colCount == 18)
								|| (name.equalsIgnoreCase("DSN_PGRANGE_TABLE") && colCount == 9)
								|| (name.equalsIgnoreCase("DSN_VIEWREF_TABLE") && colCount == 11)
								|| (name.equalsIgnoreCase("DSN_QUERY_TABLE") && colCount == 10)) {
							String catalogType = colType;
							int catalogLength = colLength;
							boolean isV7FunctionTable = false;
							// When the fifteenth column slot of DSN_FUNCTION_TABLE declares length
							// "254", no type adjustment happens for that table, so cols[14] must
							// be set before this check.
							if (name.equalsIgnoreCase("DSN_FUNCTION_TABLE")
									&& cols[14].getLength().equalsIgnoreCase("254")) {
								isV7FunctionTable = true;
							}
							if (!isV7FunctionTable) {
								if ((cols[i].getName().equals("APPLNAME")
										|| cols[i].getName().equals("GROUP_MEMBER")
										|| cols[i].getName().equals("PLANNAME"))) {
									// Example: the catalog reports PLANNAME as CHAR 8, so the
									// definition is compared against VARCHAR 24 instead; a
									// definition declaring CHAR(8) would then fail.
									if (colType.equals("CHAR") && colLength == 8) {
										//skip EBCDIC's difference
										if (AdminConst.isTraceEnabled()) {
											AdminConst.traceOnly(className, methodName,
													"Warning format: " + name + "." + colName + " " + colType + "("
															+ colLength + ") is for EBCDIC.");
										}
										catalogType = "VARCHAR";
										catalogLength = 24;
									}
								} else if (cols[i] != null && cols[i].getName().equals("VERSION")
										&& colType.equals("VARCHAR") && colLength == 64) {
									//skip EBCDIC's difference
									if (AdminConst.isTraceEnabled()) {
										AdminConst.traceOnly(className, methodName,
												"Warning format: " + name + "." + colName + " " + colType + "("
														+ colLength + ") is for EBCDIC.");
									}
									catalogType = "VARCHAR";
									catalogLength = 122;
								}
							}
							// Empty slots are not compared, so they never cause a mismatch.
							if (cols[i] != null) {
								if (!cols[i].isSameColumn(colName, catalogType, catalogLength, nullable, withDefault)) {
									if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
										AdminConst.infoLogTrace(className, methodName,
												"Wrong format:" + name + "." + cols[i].getName());
									}
									return false;
								}
							}
						} else if (cols[i] != null
								&& !cols[i].isSameColumn(colName, colType, colLength, nullable, withDefault)) {
							if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
								AdminConst.infoLogTrace(className, methodName,
										"Wrong format:" + name + "." + cols[i].getName());
							}
							return false;
						}
					} else if (cols[i] != null
							&& !cols[i].isSameColumn(colName, colType, colLength, nullable, withDefault)) {
						if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
							AdminConst.infoLogTrace(className, methodName,
									"Wrong format:" + name + "." + cols[i].getName());
						}
						return false;
					}
				}
			}
			// Reached when every compared slot matched or the rows ran out.
			return true;
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} catch (StaticSQLExecutorException staticSqlE) {
			throw staticSqlE;
		} catch (SQLException ex) {
			throw new OSCSQLException(ex, new OSCMessage("04010201"),
					ex.getErrorCode(), ex.getSQLState());
		} finally {
			// Runs on the early false returns too, so the executor is released on every path.
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Despite the name, returns true only when the column count and each compared column match
	 * exactly; it applies no version-specific type adjustment, so a catalog difference that the
	 * static check tolerates makes this one return false.
	 */
	public boolean isInDatabase(Connection conn, String qualifier)
			throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException {
		String methodName = "isInDatabase(Connection connection, String qualifier)";
		StaticSQLExecutor sqlExecutor = null;
		try {
			ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR };
			String[] hostVars = new String[] { name, qualifier };
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, TableManagerStaticSQLExecutorImpl.class.getName());
			ResultSet rs = sqlExecutor.executeQuery(8, pType, hostVars);
			// With no row, getInt throws SQLException, surfacing as OSCSQLException rather than
			// false.
			rs.next();

			if (colCount != rs.getInt(1)) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst.infoLogTrace(className, methodName,
							"Wrong format for " + name + ": columncount is different, column count in DDL is "
									+ colCount + " but the actual count is " + rs.getInt(1));
				}
				return false;
			}
			rs.close();

			ParaType[] pTypeAtt = { ParaType.VARCHAR, ParaType.VARCHAR };
			String[] hostVarsAtt = new String[] { name.toUpperCase(), qualifier.toUpperCase() };
			rs = sqlExecutor.executeQuery(9, pTypeAtt, hostVarsAtt); // get all the column attributes

			for (int i = 0; i < cols.length; i++) {
				if (rs.next()) {
					boolean nullable = rs.getString("NULLS").trim().equals("Y");
					boolean withDefault = rs.getString("DEFAULT").trim().equals("Y");
					String colName = rs.getString("NAME").trim();
					String colType = rs.getString("COLTYPE").trim();
					int colLength = rs.getInt("LENGTH");

					if (cols[i] != null) {
						if (!cols[i].isSameColumn(colName, colType, colLength, nullable, withDefault)) {
							if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
								AdminConst.infoLogTrace(className, methodName,
										"Wrong format: " + name + "." + cols[i].getName());
							}
							return false;
						}
					}
				}
			}

			return true;
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} catch (StaticSQLExecutorException staticSqlE) {
			throw staticSqlE;
		} catch (SQLException ex) {
			throw new OSCSQLException(ex, new OSCMessage("04010201"),
					ex.getErrorCode(), ex.getSQLState());
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	void setColumn(int colno, OSCColumn col) {
		// colno is one-based: column 1 goes to slot 0; a number outside 1..colCount throws
		// ArrayIndexOutOfBoundsException.
		cols[colno - 1] = col;
	}

	void setPrimaryKey(OSCPrimaryKey pKey) {
		this.pKey = pKey;
	}

	void setForeignKey(OSCForeignKey fKey) {
		// ArrayList.add inserts and shifts, so ids must arrive so that id-1 never exceeds the
		// current size. Example: ids 1, 2, 3 land at 0, 1, 2, while id 3 arriving first throws
		// IndexOutOfBoundsException.
		fKeys.add(fKey.getId() - 1, fKey);
	}

	void setIndex(int idxno, OSCExpIndex idx) {
		// Same ordering rule as foreign keys; the final positions matter because createIdx skips
		// indexes by position.
		idxs.add(idxno - 1, idx);
	}

	// sets the aux table info
	void setAux(String auxName, String auxCol, String auxIdx) {
		// Stored names are used unqualified; createAuxTable prefixes the qualifier itself.
		auxTableName = auxName;
		auxColName = auxCol;
		auxIdxName = auxIdx;
	}

	void setVolatile(boolean isVolatile) {
		mIsVolatile = isVolatile;
	}

	/**
	 * Uses the flag passed in, not the stored volatile field. Indexes are created on the same
	 * connection only after the CREATE succeeds; if it throws, no index is attempted. No commit is
	 * issued here.
	 */
	void createTable(Connection connection, String qualifier, String dbName, String tsName, boolean isVolatile)
			throws OSCSQLException, ConnectionFailException {
		String query = buildCreateQuery(name, qualifier, dbName, tsName, isVolatile);
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		try {
			sqlExecutor.setSQLStatement(query);
			sqlExecutor.executeUpdate();
			// create indexes after table is created.
			createIdx(connection, qualifier);
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	void createBakTable(Connection connection, String qualifier, String dbName, String tsName, String baktbName)
			throws OSCSQLException, ConnectionFailException {
		// Same columns and keys under the backup name, never volatile, and no indexes are created.
		String query = buildCreateQuery(baktbName, qualifier, dbName, tsName, false);
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		try {
			sqlExecutor.setSQLStatement(query);
			sqlExecutor.executeUpdate();
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	// creates the auxiliary table and its index
	void createAuxTable(Connection connection, String qualifier, String aux_db_name, String aux_ts_name)
			throws OSCSQLException, ConnectionFailException {
		String query1;
		String query2;
		String fullTbName = auxTableName;
		String fullIdxName = auxIdxName;
		String fullBaseTable = name;
		// A null or empty qualifier leaves all three names unqualified. Example: qualifier Q,
		// table T, aux table AT, column C gives "CREATE AUX TABLE Q.AT IN db.ts STORES Q.T COLUMN
		// C".
		if (qualifier == null || qualifier.equals(""))
			fullBaseTable = name;
		else
			fullBaseTable = qualifier + "." + name;

		if (qualifier == null || qualifier.equals(""))
			fullTbName = auxTableName;
		else
			fullTbName = qualifier + "." + auxTableName;

		if (qualifier == null || qualifier.equals(""))
			fullIdxName = auxIdxName;
		else
			fullIdxName = qualifier + "." + auxIdxName;

		query1 = "CREATE AUX TABLE " + fullTbName + " IN " + aux_db_name + "."
				+ aux_ts_name + " STORES " + fullBaseTable + " COLUMN " + auxColName;
		query2 = "CREATE TYPE 2 INDEX " + fullIdxName + " ON " + fullTbName;

		// One executor runs both statements in order; if the table statement throws, the index
		// statement is not run.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		try {
			sqlExecutor.setSQLStatement(query1);
			sqlExecutor.executeUpdate();
			sqlExecutor.setSQLStatement(query2);
			sqlExecutor.executeUpdate();
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}

	void createBackAuxTable(Connection connection, String qualifier, String baseBakName, String bakName,
			String aux_db_name, String aux_ts_name) throws OSCSQLException, ConnectionFailException {
		String query1;
		String query2;
		String fullTbName = bakName;
		// The index name is derived from the backup name. Example: bakName PLABAK12 with qualifier
		// Q gives index Q.PLABAK12IDX on table Q.PLABAK12.
		String fullIdxName = bakName + "IDX";
		String fullbasename = baseBakName;
		if (qualifier == null || qualifier.equals(""))
			fullTbName = bakName;
		else
			fullTbName = qualifier + "." + bakName;

		if (qualifier == null || qualifier.equals(""))
			fullIdxName = bakName + "IDX";
		else
			fullIdxName = qualifier + "." + bakName + "IDX";

		if (qualifier == null || qualifier.equals(""))
			fullbasename = baseBakName;
		else
			fullbasename = qualifier + "." + baseBakName;

		// The stored base table is the backup base name, while the stored column comes from this
		// table's aux column field.
		query1 = "CREATE AUX TABLE " + fullTbName + " IN " + aux_db_name + "."
				+ aux_ts_name + " STORES " + fullbasename + " COLUMN " + auxColName;
		query2 = "CREATE TYPE 2 INDEX " + fullIdxName + " ON " + fullTbName;

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		try {
			sqlExecutor.setSQLStatement(query1);
			sqlExecutor.executeUpdate();
			sqlExecutor.setSQLStatement(query2);
			sqlExecutor.executeUpdate();
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}

	void dropTable(Connection connection, String qualifier) throws OSCSQLException, ConnectionFailException {
		String fullname = new String();
		if (qualifier == null || qualifier.equals(""))
			fullname = name;
		else
			fullname = qualifier + "." + name;

		String query = "DROP TABLE " + fullname;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		try {
			// Read before the drop so a commit is issued only when the connection is not in
			// auto-commit mode; a failure here is wrapped like any other SQLException.
			boolean autoCommit = connection.getAutoCommit();
			// Holding the connection's monitor keeps the drop and its commit together against
			// other code that also synchronizes on this connection.
			synchronized (connection) {
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
				if (!autoCommit)
					connection.commit();
			}
		} catch (SQLException ex) {
			throw new OSCSQLException(ex, new OSCMessage("04010201"),
					ex.getErrorCode(), ex.getSQLState());
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Copies rows by selecting from the source table and issuing one literal INSERT per row into
	 * the target. The source qualifier is double-quoted, so its case is kept, while table names
	 * are unquoted. No commit or rollback happens here.
	 */
	void insertTable(Connection connection, String qualifier, String sourceTableName, char srcVersion,
			String targetTableName, char targetVersion) throws OSCSQLException, ConnectionFailException {
		String valQuery;
		String colList = "";
		for (int i = 0; i < cols.length; i++) {
			colList += cols[i].getSelectName();
			if (i < cols.length - 1)
				colList += ", ";
		}
		// The select list has one entry per column slot, in slot order, so result position i+1
		// lines up with cols[i].
		valQuery = "SELECT " + colList + " FROM \"" + qualifier + "\"." + sourceTableName;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		DynamicSQLExecutor sqlExecutor1 = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		sqlExecutor.setSQLStatement(valQuery);
		try {
			ResultSet rs = sqlExecutor.executeQuery();
			while (rs.next()) {
				String query;
				String valList = "";
				String colType = "";
				String colVal = "";
				for (int i = 0; i < colCount; i++) {
					// JDBC result columns are one-based, hence i + 1.
					colVal = rs.getString(i + 1);
					colType = cols[i].getType();
					boolean hexvalue = cols[i].isHexvalue();
					// The null test comes first, so a null value becomes NULL even for hex or
					// quoted types.
					if (colVal == null) {
						valList = valList + "NULL";
					} else if (cols[i].getName().equals("IBM_SERVICE_DATA")) {
						// That one named column is always written as an empty string literal,
						// whatever the source held.
						valList = valList + "''";
					} else if (hexvalue) {
						valList = valList + "x'" + colVal + "'";
					} else if (colType.equals("CHAR") || colType.equals("VARCHAR")) {
						// quotes inside the value are doubled to keep the literal intact
						valList = valList + "'" + colVal.replace("'", "''") + "'";
					} else if (colType.equals("TIMESTAMP")) {
						// Timestamp.valueOf accepts only the yyyy-mm-dd hh:mm:ss[.f] form; other
						// text throws IllegalArgumentException, which none of the catch clauses
						// wraps.
						valList = valList + "'" + TableManager.getTimestampString(Timestamp.valueOf(colVal)) + "'";
					} else {
						valList = valList + colVal;
					} // end of handling different table type

					if (i < colCount - 1)
						valList += ", ";
				}
				query = new String();
				String newColDefault = new String();
				// take the default value for the new columns of the target table
				if (targetTableName.equals("PLAN_TABLE")) {
					newColDefault = "'', 0, 0, 0, 0, 0, NULL";
					query = "INSERT INTO \"" + qualifier + "\"." + targetTableName + " VALUES(" + valList + ", "
							+ newColDefault + ")";
				} else if (targetTableName.equals("DSN_PREDICAT_TABLE")) {
					newColDefault = "'', 0, 0";
					query = "INSERT INTO \"" + qualifier + "\"." + targetTableName + " VALUES(" + valList + ", "
							+ newColDefault + ")";
				}
				// v7 or v6 to v8 statement table gets one extra column
				else if ((srcVersion == '7' || srcVersion == '6') && targetVersion == '8'
						&& targetTableName.equals("DSN_STATEMNT_TABLE")) {
					newColDefault = "' '";
					query = "INSERT INTO \"" + qualifier + "\"." + targetTableName + " VALUES(" + valList + ", "
							+ newColDefault + ")";
				} else {
					query = "INSERT INTO \"" + qualifier + "\"." + targetTableName + " VALUES(" + valList + ")";
				}

				// The second executor is reused for every row; the first stays open on the result
				// set being read.
				sqlExecutor1.setSQLStatement(query);
				sqlExecutor1.executeUpdate();
			} // end of while loop
		} // end of try
		catch (SQLException sqlEx) {
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor1);
		}
	}

	// creates the indexes, each with its own executor released on exception
	void createIdx(Connection connection, String qualifier) throws OSCSQLException, ConnectionFailException {
		// Skips indexes by list position, so the order built by setIndex decides which statements
		// run. Each statement gets its own executor, and a failure stops the remaining indexes.
		for (int i = 0; i < idxs.size(); i++) {
			OSCExpIndex idx = (OSCExpIndex) idxs.get(i);

			String query = idx.buildCreateQuery(name, qualifier);
			// only the first PLAN_TABLE index unless the qualifier is DB2OSC
			if (name.equalsIgnoreCase("PLAN_TABLE") && i >= 1 && !qualifier.equalsIgnoreCase("DB2OSC")) {
				continue;
			}
			// avoid creating duplicate indexes
			else if (name.equalsIgnoreCase("DSN_WIA_COL_SEQ")
					&& (ConnectionFactory.getDBVersion(connection) == 8 && ConnectionFactory.getDbMode(connection) < 5 ? i == 1
							: i == 2)) {
				continue;
			} else if (name.equalsIgnoreCase("DSN_WSA_INDEXES")
					&& (ConnectionFactory.getDBVersion(connection) == 8 && ConnectionFactory.getDbMode(connection) < 5 ? i == 1
							: i == 2)) {
				continue;
			} else if (name.equalsIgnoreCase("DSN_WSA_COLUMNS")
					&& (ConnectionFactory.getDBVersion(connection) == 8 && ConnectionFactory.getDbMode(connection) < 5 ? i == 0
							: i == 1)) {
				continue;
			} else if (name.equalsIgnoreCase("DSN_WSA_TABLES")
					&& (ConnectionFactory.getDBVersion(connection) == 8 && ConnectionFactory.getDbMode(connection) < 5 ? i == 1
							: i == 2)) {
				continue;
			}

			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
			try {
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
			} catch (OSCSQLException oscSqlEx) {
				throw oscSqlEx;
			} catch (ConnectionFailException conFailEx) {
				throw conFailEx;
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
	}

	private String buildCreateQuery(String name, String qualifier, String dbName, String tsName) {
		// Takes the volatile flag from the stored field.
		return buildCreateQuery(name, qualifier, dbName, tsName, mIsVolatile);
	}

	/**
	 * Needs at least one column and every slot set; the last column gets a trailing space instead
	 * of a comma. Example: columns A and B, a primary key, qualifier Q, database D and table space
	 * S give "CREATE TABLE Q.T( A, B , PK)IN D.S", with no space before IN.
	 */
	private String buildCreateQuery(String name, String qualifier, String dbName, String tsName, boolean isVolatile) {
		String colList = "";
		for (int i = 0; i < cols.length - 1; i++) {
			colList += cols[i].buildCreateString() + ", ";
		}
		colList += cols[cols.length - 1].buildCreateString() + " ";

		String fullname = new String();
		if (qualifier == null || qualifier.equals(""))
			fullname = name;
		else
			fullname = qualifier + "." + name;

		String query = "CREATE TABLE " + fullname + "( " + colList;
		if (pKey != null)
			query += ", " + pKey.generateClause();

		Object curObj = null;
		// Empty list entries are skipped, so gaps leave no stray comma.
		for (int i = 0; i < fKeys.size(); i++) {
			curObj = fKeys.get(i);
			if (curObj != null)
				query += ", " + ((OSCForeignKey) curObj).generateClause(qualifier);
		}

		query += ")";
		// Placement rules: database and table space give IN db.ts; database alone gives IN
		// DATABASE db; table space alone gives IN ts; neither adds nothing.
		if (dbName != null && dbName.length() > 0) {
			if (tsName != null && tsName.length() > 0)
				query += "IN " + dbName + "." + tsName;
			else
				query += "IN DATABASE " + dbName;
		} else if (tsName != null && tsName.length() > 0)
			query += "IN " + tsName;

		if (isVolatile) {
			query += " VOLATILE";
		}

		return query;
	}

	static String getBaktbName(Connection connection, String qualifier, String tableName)
			throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException {
		String baktbName = new String();
		String suffix;
		// Prefix rules: DSN_SORTKEY_TABLE gives SOK; other DSN names take characters 4 to 6, as
		// DSN_STATEMNT_TABLE gives STA; any other name takes its first three characters, as
		// PLAN_TABLE gives PLA. Names too short for the substring throw
		// StringIndexOutOfBoundsException.
		if (tableName.equals("DSN_SORTKEY_TABLE"))
			baktbName = "SOK";
		else if (tableName.startsWith("DSN"))
			baktbName = tableName.substring(4, 7);
		else
			baktbName = tableName.substring(0, 3);

		baktbName = baktbName.concat("BAK");
		suffix = new String();
		// The bare name is tried first; each retry replaces the suffix rather than extending it.
		// Example: if PLABAK exists, PLABAK417 may be tried next. The loop has no retry limit.
		while (isTableExist(connection, qualifier, baktbName + suffix)) {
			suffix = getRandomSuffix();
		}

		baktbName += suffix;

		return baktbName;
	}

	private static boolean isTableExist(Connection connection, String qualifier, String tableName)
			throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException {
		// TableManager takes the table name before the qualifier, the reverse of this method's
		// order.
		return TableManager.isTableExist(connection, tableName, qualifier);
	}

	private static String getRandomSuffix() {
		Random random = new Random();
		// A fresh generator per call gives 0 to 999 with no zero padding, so the suffix is one to
		// three digits.
		return Integer.toString(random.nextInt(1000));
	}

	void alterName(String name) {
		// Unlike the constructor, the new name is not upper-cased; it is used by every later
		// statement built from the name.
		this.name = name;
	}

}
