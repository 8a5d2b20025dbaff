/*
 * Reads catalog statistics for a set of tables through a static SQL executor and writes them into
 * the caller's TableStatistics objects and their ColumnStatistics and ColgroupStatistics children.
 * Each public query method first builds a lookup map from the input objects, keyed by dotted
 * names. It then sends the table names in batches of 30 and rebuilds the same key from each result
 * row to find the object to update in place. getAllStatistics chains the three queries as table,
 * then column, then colgroup, and stops at the first sign of missing data. Each query gets its own
 * executor and releases it in a finally block.
 */
package com.ibm.datatools.dsoe.wia.sc;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIASCStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.util.ColGroupColNoUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds only static methods; results come back as changes to the caller's TableStatistics tree
 * plus a returned warning or flag.
 */
public class StatisticsChecker {

	private static final String className = StatisticsChecker.class.getName();

	/**
	 * Sets the cardinality and statistics time of each TableStatistics whose creator.name appears
	 * in the rows of executor query 0. Returns a warning listing every table reported with
	 * cardinality -1, or null when there is none. With an empty array no query runs and null is
	 * returned. Names and creators are sent as parallel arrays, so element k of both comes from
	 * the same tableStats entry.
	 */
	public static OSCMessage getTableStatistics(Connection con, TableStatistics[] tableStats)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {

		String methodName = "getTableStatistics";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		OSCMessage warning = null;// no warning
		String token = ""; //$NON-NLS-1$
		StaticSQLExecutor sExecutor = null;

		String[] tableNames = getTableNames(tableStats);
		HashMap tablesMap = getTablesMap(tableStats);//(key: creator.name, value: TableStatistics)
		try {
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WIASCStaticSQLExecutorImpl.class.getName());

			// tables are queried in batches of 30
			int size = tableNames.length;
			// Ceiling division: 65 tables give 64/30+1 = 3 rounds of 30, 30 and 5. The guard
			// matters because zero tables would otherwise give (0-1)/30+1 = 1 round in Java's
			// truncating division.
			int round = size > 0 ? (size - 1) / 30 + 1 : 0;
			// These arrays are reused in every round, so any slot not refilled must be overwritten
			// below.
			String[] lTableNames = new String[30];
			String[] lTableCreators = new String[30]; // the executor takes the creators with the names
			for (int i = 0; i < round; i++) {
				// Tables left for this round, capped at 30; the last round of 65 tables gets 65 -
				// 60 = 5.
				int partLength = 30 < (size - i * 30) ? 30 : (size - i * 30);
				for (int j = 0; j < partLength; j++) {
					lTableNames[j] = tableNames[i * 30 + j];
					lTableCreators[j] = tableStats[i * 30 + j].getCreator();
				}
				// Blanks the unused tail so names from the previous round are not sent again; the
				// executor always receives arrays of length 30.
				if (partLength < 30) {
					for (int j = partLength; j < 30; j++) {
						lTableNames[j] = ""; //$NON-NLS-1$
						lTableCreators[j] = ""; //$NON-NLS-1$
					}
				}
				ResultSet rs = sExecutor.executeQuery(0,
						new ParaType[] { ParaType.STRING_ARRAY, ParaType.STRING_ARRAY }, new Object[] { lTableNames, lTableCreators });

				// Rows are matched by creator.name built from trimmed column values, so padding in
				// catalog strings does not block a match; rows whose key is not in the map are
				// skipped.
				while (rs.next()) {
					String key = new StringBuilder().append(rs.getString("TCREATOR")
							.trim()).append('.').append(rs.getString("TNAME").trim())
							.toString();
					TableStatistics value = (TableStatistics) tablesMap.get(key);
					if (value == null)
						continue;

					double tableCardf = rs.getDouble("TCARDF");
					// A value of -1.0 counts as missing: the table's cardinality is left
					// unchanged, and the untrimmed creator and name are appended with a trailing
					// comma, giving e.g. "A.T1,B.T2,".
					if (tableCardf == -1.0) {// cardinality missing
						token = token + rs.getString("TCREATOR") + "."
								+ rs.getString("TNAME") + ',';
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(className,
									methodName,
									new StringBuilder().append("Missing table cardinality: ")
											.append(value.getCreator()).append('.')
											.append(value.getName()).toString());
					} else {
						value.setCardinality(rs.getDouble("TCARDF"));
					}

					// The statistics time is recorded whether or not a cardinality was present.
					value.setStatsTime(rs.getTimestamp("TSTATSTIME"));

				}
				// The token is not reset between rounds, so once it is non-empty each later round
				// rebuilds the warning from every missing table seen so far. The warning from the
				// last round is the one returned. The trailing comma is cut, turning "A.T1,B.T2,"
				// into "A.T1,B.T2".
				if (token.length() > 0) {// some tables miss cardinality
					String missingTables = token.substring(0, token.length() - 1);
					String[] tokens = { missingTables };
					warning = new OSCMessage("24011101", tokens);
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
						WIATraceLogger.logWarning(className, methodName, new StringBuilder().append(
								"Warning: Missing table cardinality is found for ").append(missingTables)
								.toString());
				} else {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(className, methodName,
								"No missing table cardinality.");
				}

			}

		} catch (StaticSQLExecutorException e) {
			// Each handler only traces and rethrows the same exception, so callers see the
			// original type; the finally block releases the executor on both normal and
			// exceptional exit.
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (ConnectionFailException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (OSCSQLException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (SQLException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sExecutor);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return warning;
	}

	/**
	 * Sets cardinality and statistics time on each ColumnStatistics matched by
	 * creator.table.column from executor query 1. Returns false if any matched column ends with a
	 * negative cardinality, otherwise true, including when nothing matches or the array is empty.
	 * Unlike the table query, the cardinality is copied as is, so a negative catalog value is
	 * stored in the object.
	 */
	public static boolean getColumnStatistics(Connection con, TableStatistics[] tableStats)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {

		String methodName = "getColumnStatistics";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		boolean retValue = true;
		StaticSQLExecutor sExecutor = null;

		String[] tableNames = getTableNames(tableStats);
		HashMap columnsMap = getColumnsMap(tableStats);//(key: creator.table.column, value: ColumnStatistics)

		try {
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WIASCStaticSQLExecutorImpl.class.getName());

			int size = tableNames.length;
			int round = size > 0 ? (size - 1) / 30 + 1 : 0;
			String[] lTableNames = new String[30];
			String[] lTableCreators = new String[30]; // the executor takes the creators with the names
			for (int i = 0; i < round; i++) {
				int partLength = 30 < (size - i * 30) ? 30 : (size - i * 30);
				for (int j = 0; j < partLength; j++) {
					lTableNames[j] = tableNames[i * 30 + j];
					lTableCreators[j] = tableStats[i * 30 + j].getCreator();
				}
				if (partLength < 30) {
					for (int j = partLength; j < 30; j++) {
						lTableNames[j] = ""; //$NON-NLS-1$
						lTableCreators[j] = ""; //$NON-NLS-1$
					}
				}
				ResultSet rs = sExecutor.executeQuery(1,
						new ParaType[] { ParaType.STRING_ARRAY, ParaType.STRING_ARRAY }, new Object[] { lTableNames, lTableCreators });

				while (rs.next()) {
					String key = new StringBuilder().append(
							rs.getString("CTBCREATOR").trim()).append('.')
							.append(rs.getString("CTBNAME").trim()).append('.')
							.append(rs.getString("CNAME").trim()).toString();
					ColumnStatistics value = (ColumnStatistics) columnsMap.get(key);
					if (value == null)
						continue;

					value.setCardinality(rs.getDouble("CCOLCARDF"));

					value.setStatsTime(rs.getTimestamp("CSTATSTIME"));

					// The flag only ever turns false; later rows are still processed so every
					// matched column gets its values.
					if (value.getCardinality() < 0)
						retValue = false;
				}
			}
		} catch (StaticSQLExecutorException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (ConnectionFailException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (OSCSQLException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (SQLException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sExecutor);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return retValue;
	}

	/**
	 * Uses the same batching as the other queries, but query 2 receives only table names and no
	 * creators. The owner.table.colnos key then drops rows for creators that are not in the input.
	 * Returns false if any matched colgroup ends with a negative cardinality.
	 */
	public static boolean getColgroupStatistics(Connection con, TableStatistics[] tableStats)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {

		String methodName = "getColgroupStatistics";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		boolean retValue = true;
		StaticSQLExecutor sExecutor = null;

		String[] tableNames = getTableNames(tableStats);
		HashMap colGroups = getColGroupsMap(tableStats);//(key: creator.table.sorted colnos, value: ColgroupStatistics or ArrayList of them)
		ColgroupStatistics value = null;
		try {
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WIASCStaticSQLExecutorImpl.class.getName());

			int size = tableNames.length;
			int round = size > 0 ? (size - 1) / 30 + 1 : 0;
			String[] lTableNames = new String[30];
			for (int i = 0; i < round; i++) {
				int partLength = 30 < (size - i * 30) ? 30 : (size - i * 30);
				for (int j = 0; j < partLength; j++) {
					lTableNames[j] = tableNames[i * 30 + j];
				}
				if (partLength < 30) {
					for (int j = partLength; j < 30; j++) {
						lTableNames[j] = ""; //$NON-NLS-1$
					}
				}
				ResultSet rs = sExecutor.executeQuery(2,
						new ParaType[] { ParaType.STRING_ARRAY }, new Object[] { lTableNames });

				while (rs.next()) {
					// The row's column-number string goes through the same
					// ColGroupColNoUtil.sortByColNO call as the map keys, so a row matches a
					// colgroup whenever that call turns both strings into the same text.
					String key = new StringBuilder().append(
							rs.getString("DTBOWNER").trim()).append('.')
							.append(rs.getString("DTBNAME").trim()).append('.')
							.append(ColGroupColNoUtil.sortByColNO(rs
									.getString("DCOLGROUPCOLNO"))).toString();
					Object tempValue = colGroups.get(key);
					if (tempValue == null)
						continue;
					// A list means several input colgroups share this key; each one gets the same
					// row values.
					if (tempValue instanceof ArrayList) {
						ArrayList tempAry = (ArrayList) tempValue;
						for (int j = 0; j < tempAry.size(); j++) {
							value = (ColgroupStatistics) tempAry.get(j);
							value.setCardinality(rs.getDouble("DCARDF"));
							value.setStatsTime(rs.getTimestamp("DSTATSTIME"));
						}
					} else {
						value = (ColgroupStatistics) tempValue;
						value.setCardinality(rs.getDouble("DCARDF"));
						value.setStatsTime(rs.getTimestamp("DSTATSTIME"));
					}
					// value is the last colgroup updated, and every object under one key received
					// the same cardinality, so this single check covers the whole row.
					if (value.getCardinality() < 0)
						retValue = false;
				}
			}
		} catch (StaticSQLExecutorException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (ConnectionFailException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (OSCSQLException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (SQLException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sExecutor);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return retValue;
	}

	/**
	 * Runs the table, column and colgroup queries in that order against the same objects. Returns
	 * false at once if any table lacks cardinality, and then the column and colgroup queries do
	 * not run. Because of the &&, colgroups are queried only when no matched column had a negative
	 * cardinality.
	 */
	public static boolean getAllStatistics(Connection con, TableStatistics[] tableStats)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {

		String methodName = "getAllStatistics";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		boolean retValue = false;

		if (getTableStatistics(con, tableStats) != null)
			return false;
		retValue = getColumnStatistics(con, tableStats);
		retValue = retValue && getColgroupStatistics(con, tableStats);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return retValue;
	}

	/**
	 * Keys are creator.name; two inputs with the same creator and name collide, and only the later
	 * one is kept and updated.
	 */
	private static HashMap getTablesMap(TableStatistics[] tableStats) {
		String methodName = "getTablesMap";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		HashMap retValue = new HashMap(tableStats.length);
		for (int i = 0; i < tableStats.length; i++) {
			retValue.put(new StringBuilder().append(tableStats[i].getCreator()).append('.')
					.append(tableStats[i].getName()).toString(), tableStats[i]);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return retValue;
	}

	/**
	 * Keys are creator.table.column. Every TableStatistics needs a non-null columns array, since
	 * its length is read; when keys are duplicated, only the later column is kept.
	 */
	private static HashMap getColumnsMap(TableStatistics[] tableStats) {
		String methodName = "getColumnsMap";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		HashMap retValue = new HashMap(tableStats.length);
		for (int i = 0; i < tableStats.length; i++) {
			ColumnStatistics[] colStats = tableStats[i].getColumns();
			for (int j = 0; j < colStats.length; j++) {
				retValue.put(new StringBuilder().append(tableStats[i].getCreator()).append('.')
						.append(tableStats[i].getName()).append('.').append(colStats[j].getName())
						.toString(), colStats[j]);
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return retValue;
	}

	/**
	 * The first colgroup under a key is stored bare, a second turns the entry into an ArrayList
	 * holding both, and any later ones are appended. getColgroupStatistics handles both shapes.
	 * Every TableStatistics needs a non-null colgroups array.
	 */
	private static HashMap getColGroupsMap(TableStatistics[] tableStats) {
		String methodName = "getColGroupsMap";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		HashMap retValue = new HashMap(tableStats.length);
		for (int i = 0; i < tableStats.length; i++) {
			ColgroupStatistics[] colGroupStats = tableStats[i].getColgroups();
			for (int j = 0; j < colGroupStats.length; j++) {
				String key = new StringBuilder().append(tableStats[i].getCreator()).append('.')
						.append(tableStats[i].getName()).append('.')
						.append(ColGroupColNoUtil.sortByColNO(colGroupStats[j].getColnos()))
						.toString();
				Object value = retValue.get(key);
				if (value != null) {
					// several colgroups with the same columns share one key
					if (value instanceof ArrayList) {
						((ArrayList) value).add(colGroupStats[j]);
					} else {
						ArrayList colGroupStatsAry = new ArrayList(2);
						colGroupStatsAry.add(value);
						colGroupStatsAry.add(colGroupStats[j]);
						retValue.put(key, colGroupStatsAry);
					}
				} else {
					retValue.put(key, colGroupStats[j]);
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return retValue;
	}

	/**
	 * Index i of the result matches tableStats[i], which the batching loops rely on when they take
	 * creators from tableStats at the same index.
	 */
	private static String[] getTableNames(TableStatistics[] tableStats) {
		String methodName = "getTableNames";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		String[] tableNames = new String[tableStats.length];
		for (int i = 0; i < tableNames.length; i++) {
			tableNames[i] = tableStats[i].getName();
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return tableNames;
	}
}
