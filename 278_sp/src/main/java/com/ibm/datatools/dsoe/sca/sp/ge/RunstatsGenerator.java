/*
 * Turns statistics feedback into RUNSTATS work on a database connection, working through declared
 * temporary tables that hold the feedback rows. Callers declare the temporary tables and, when
 * needed, load one input table with wrappInputTables. getAndFilterStatsFromCatalog fills and
 * prunes the filtered rows, and consolidateStatistics merges them. The candidate query rows are
 * then grouped per table, either into SCATable models or into RecomRecord RUNSTATS statements,
 * which generateAndUpdateProfile runs. Every grouping loop starts a new group when creator.name
 * differs from the previous row, so rows of one table must arrive adjacent. A history of ignored
 * statistics can be reviewed, saved, removed or re-enabled, and cleanUp drops the temporary tables
 * at the end.
 */
package com.ibm.datatools.dsoe.sca.sp.ge;

import com.ibm.datatools.dsoe.sca.sp.SCAMessages;
import com.ibm.datatools.dsoe.sca.sp.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.sca.sp.da.SCASQLs;
import com.ibm.datatools.dsoe.sca.sp.da.SCAStaticSQLs;
import com.ibm.datatools.dsoe.sca.sp.exception.DSOESPException;
import com.ibm.datatools.dsoe.sca.sp.logging.SPLogger;
import com.ibm.datatools.dsoe.sca.sp.model.CollectType;
import com.ibm.datatools.dsoe.sca.sp.model.IStatsOption;
import com.ibm.datatools.dsoe.sca.sp.model.SCATable;
import com.ibm.datatools.dsoe.sca.sp.model.SCATableStatsUnit;
import com.ibm.datatools.dsoe.sca.sp.model.StatsUnitType;
import com.ibm.datatools.dsoe.sca.sp.model.ValuePare;
import com.ibm.datatools.dsoe.sca.sp.util.ConnUtil;
import com.ibm.datatools.dsoe.sca.sp.util.DataTypeUtil;
import com.ibm.datatools.dsoe.sca.sp.util.ReportUtils;
import com.ibm.datatools.dsoe.sca.sp.util.RunstatsExecutor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RunstatsGenerator {
	/**
	 * Passed as the class argument to every SPLogger call in this class.
	 */
	private static String className = RunstatsGenerator.class.getName();

	/**
	 * Declares the feedback-profile temporary table and tries to add its two indexes. A failure to
	 * declare is logged and rethrown, but a failure to index is not.
	 */
	public static void declareLogicDGTTTable(Connection conn) throws SQLException {
		String methodname = "declareLogicDGTTTable";

		SPLogger.entryLog(className, methodname, new Object[] { conn });

		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			stmt.execute(SCASQLs.DECLARE_FILTER_FEEDBACK_PROFILE_DGTT);

			// create index on the table
			try {
				// Both index statements share one try, so if the first fails the second is not
				// attempted, and processing continues on a table with no indexes.
				stmt.execute(SCASQLs.CREATE_IX_ON_FILTER_FEEDBACK_DGTT);
				stmt.execute(SCASQLs.CREATE_IX2_ON_FILTER_FEEDBACK_DGTT);
			} catch (SQLException e) {
				SPLogger.infoLog(className, methodname, "No index is created");
			}
		} catch (SQLException e) {
			SPLogger.exceptionLog(className, methodname, e);
			throw e;
		} finally {
			try {
				// Runs on every path, including after a rethrown declare failure, so the statement
				// is released before the exception leaves the method.
				stmt.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, methodname, e);
			}
		}

		SPLogger.exitLog(className, methodname, "\n declareLogicDGTTTable successfully \n");
	}

	/**
	 * Drops the feedback-profile temporary table. Any failure of the drop is swallowed, so the
	 * method can be called whether or not the table was declared, and the exit log is written
	 * either way.
	 */
	public static void dropLogicDGTTTable(Connection conn) throws SQLException {
		String methodname = "dropLogicDGTTTable";

		SPLogger.entryLog(className, methodname, new Object[] { conn });

		Statement stmt = null;

		try {
			stmt = conn.createStatement();
			stmt.execute(SCASQLs.DROP_FILTER_FEEDBACK_PROFILE_DGTT);
		} catch (SQLException e) {
			// a failed drop is ignored
		} finally {
			try {
				stmt.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, methodname, e);
			}
		}

		SPLogger.exitLog(className, methodname, "\n drop existed DECLARE_FILTER_FEEDBACK_PROFILE_DGTT successfully \n");
	}

	/**
	 * Drops the wrapper temporary table that wrappInputTables declares. It swallows failures the
	 * same way as dropLogicDGTTTable and reuses that method's exit message text.
	 */
	public static void dropWrapperDGTTTable(Connection conn) throws SQLException {
		String methodname = "dropWrapperDGTTTable";

		SPLogger.entryLog(className, methodname, new Object[] { conn });

		Statement stmt = null;

		try {
			stmt = conn.createStatement();
			stmt.execute(SCASQLs.DROP_FILTER_FEEDBACK_DGTT);
		} catch (SQLException e) {
			// a failed drop is ignored
		} finally {
			try {
				stmt.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, methodname, e);
			}
		}

		SPLogger.exitLog(className, methodname, "\n drop existed DECLARE_FILTER_FEEDBACK_PROFILE_DGTT successfully \n");
	}

	/**
	 * Builds one SCATable, with its own RecomRecord, for each run of adjacent candidate rows that
	 * share creator and table name. Each row becomes a SCATableStatsUnit child and is also fed
	 * into the table's RecomRecord. SQL failures come back wrapped in DSOESPException.
	 */
	public static List<SCATable> generateCMDRecords(Connection conn) throws DSOESPException {
		String methodname = "generateCMDRecords";
		SPLogger.entryLog(className, methodname, new Object[] { conn });
		List<SCATable> tbList = new ArrayList<SCATable>();

		Statement stmt = null;

		try {
			stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(SCASQLs.QUERY_CANDIDATE_STATS);
			// These placeholders are replaced on the first row, because tbFName starts as null and
			// so marks that row as a table change.
			SCATable table = new SCATable();
			RecomRecord rec = new RecomRecord();
			HashMap<String, ValuePare> rmap = null;
			ResultSetMetaData rsmd = rs.getMetaData();
			boolean tbChanged = false;
			String tbFName = null;
			while (rs.next()) {
				String tbCreator = rs.getString("TBCREATOR").trim();
				String tbName = rs.getString("TBNAME").trim();
				int type = DataTypeUtil.getRecType(rs.getString("TYPE").trim());
				rmap = new HashMap<String, ValuePare>();
				// Copies only result columns 1 to 13 into the map, keyed by column name with their
				// SQL type. Every key read from rmap below (DBNAME, TSNAME, PROFILE_ACTION,
				// REASON, COLNO, COLNAME) must be among those first thirteen columns.
				for (int i = 1; i < 14; i++) {
					rmap.put(rsmd.getColumnName(i), new ValuePare(rs.getString(i), rsmd.getColumnType(i)));

				}

				// For rows A.T1, A.T1, A.T2, the change flag is true, false, true, giving two
				// tables. If A.T1 reappears after A.T2, a second SCATable is created for it.
				tbChanged = tbFName == null || !tbFName.equals(tbCreator + "." + tbName);
				tbFName = tbCreator + "." + tbName;

				SCATableStatsUnit statUnit = new SCATableStatsUnit(rmap);

				if (tbChanged) {
					rec = new RecomRecord();
					table = new SCATable(rec);
					tbList.add(table);
					table.setTbName(tbName);
					table.setTbSchema(tbCreator);
					table.setDBName(rmap.get("DBNAME").getValue().trim());
					table.setTsName(rmap.get("TSNAME").getValue().trim());
					table.setType(CollectType.Table);
					// A PROFILE_ACTION of U, in either case, marks the table as already having a
					// profile, and the RecomRecord below copies the flag.
					table.setHasProfile(rmap.get("PROFILE_ACTION").getValue().equalsIgnoreCase("U"));
					table.setReason(rmap.get("REASON").getValue());
					rec.setTBName(tbCreator, tbName);
					rec.setTSName(table.getDBName(), table.getTsName());
					rec.setHasProfle(table.hasProfile());
				} else {
					statUnit = new SCATableStatsUnit(rmap);
				}

				// Only index cardinality units are checked for duplicates (see isDuplicateRec).
				// The RecomRecord below still receives every row, duplicate or not.
				if (!isDuplicateRec(table, statUnit))
					table.addChild(statUnit);

				rec.setType(type);

				// Routes the row by unit type. An index adds its name, its recommendation type and
				// any column-group numbers. A column adds its name and type. A column group is
				// keyed by its data string.
				if (statUnit.getUnitType() == StatsUnitType.Index) {
					rec.addIXName(statUnit.getQualifier(), statUnit.getIndexNameOnly());
					rec.addIndexRType(statUnit.getName(), type);
					if (statUnit.getData() != null)
						rec.addIndexColgrpNos(statUnit.getData().toString());
				} else if (statUnit.getUnitType() == StatsUnitType.Column) {
					rec.addColumn(statUnit.getName()); // adds the column name to the column list
					rec.addColumnRType(statUnit.getName(), type);
				} else if (statUnit.getUnitType() == StatsUnitType.ColumnGroup) {
					rec.addColgrpNos(statUnit.getData().toString());
					rec.addColgrpRType(statUnit.getData().toString(), type);
				}
				// COLNO must hold an integer string. A value of 0 or more makes the row a member
				// of a column group, and -1 adds nothing here.
				int colNo = Integer.parseInt(rmap.get("COLNO").getValue());
				if (colNo > -1)
					rec.addColgrpMember(colNo, rmap.get("COLNAME").getValue());
			}
		} catch (SQLException e) {
			SPLogger.exceptionLog(className, className, e);
			throw new DSOESPException(e);
		} finally {
			try {
				stmt.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, className, e);
				throw new DSOESPException(e);
			}
		}

		return tbList;
	}

	/**
	 * insert all filtered statistics information to logical DGTT and remove
	 * ignored statistics
	 * 
	 * @param conn
	 * @param isSubsysLevel
	 *            : true if subsystem level, false if not
	 * @param messageList
	 *            : return error/ warning diagnostic message
	 * @return the count of entries that's filters
	 * @throws DSOESPException
	 */
	public static int getAndFilterStatsFromCatalog(Connection conn, boolean isSubsysLevel, List<Object> messageList) throws DSOESPException {
		// Runs the full filter with checkConsistency false, so only rows inserted by this call are
		// counted.
		return getAndFilterStatsFromCatalog(conn, isSubsysLevel, messageList, false);
	}

	/**
	 * fill the cardinality of the given tables from the catalog
	 * 
	 * @param conn
	 * @param tables
	 */
	public static void fillCard(Connection conn, List<SCATable> tables) {
		// A null or empty list returns at once, before any query or entry log.
		String methodname = "fillCard";

		if (tables == null || tables.isEmpty())
			return;

		SPLogger.entryLog(className, methodname, new Object[] { conn });

		SCAStaticSQLs staticExec = new SCAStaticSQLs(conn);

		Map<String, Float> cardfMap = new HashMap<String, Float>();
		String separtor = SCATable.KEY_SEPARATOR;
		try {
			// get cardf
			SPLogger.infoLog(className, methodname, "start to get cardf");
			// Static statement 2008 yields one CARDF per database, table space and table.
			ResultSet rs = staticExec.executeQuery(2008, null);

			while (rs.next()) {
				String dbName = rs.getString("DBNAME");
				String tsName = rs.getString("TSNAME");
				String tbName = rs.getString("TBNAME");
				float cardf = rs.getFloat("CARDF");

				StringBuffer sb = new StringBuffer();
				// Builds the key as DB, separator, TS, separator, TB, for example DB1 +
				// KEY_SEPARATOR + TS1 + KEY_SEPARATOR + T1. A later row with the same key
				// overwrites an earlier one.
				sb.append(dbName).append(separtor).append(tsName).append(separtor).append(tbName);
				cardfMap.put(sb.toString(), cardf);
			}
			SPLogger.infoLog(className, methodname, "after to mark up column names ");

			for (SCATable scaTable : tables) {
				// A table gets a value only when SCATable.getKey() builds the same three-part
				// string. Unmatched tables keep their current cardinality.
				Float cardf = cardfMap.get(scaTable.getKey());
				if (cardf != null)
					scaTable.setCardinality(cardf);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			SPLogger.exceptionLog(className, className, e);
		} finally {
			if (staticExec != null) {
				try {
					staticExec.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

		SPLogger.exitTrace(className, methodname, "exit successully");
	}

	/**
	 * insert all filtered statistics information to logical DGTT, remove ignored statistics and mark up column names
	 * 
	 * @param conn
	 * @param isSubsysLevel
	 *            : true if subsystem level, false if not
	 * @param messageList
	 *            : return error/ warning diagnostic message
	 * @param checkConsistency
	 *            : also add the current row count of the filtered DGTT
	 * @return
	 */
	public static int getAndFilterStatsFromCatalog(Connection conn, boolean isSubsysLevel, List<Object> messageList, boolean checkConsistency) throws DSOESPException {
		String methodname = "getAndFilterStatsFromCatalog";

		SPLogger.entryLog(className, methodname, new Object[] { conn });
		Statement stmt = null;
		SCAStaticSQLs staticExec = new SCAStaticSQLs(conn);
		int inticount = 0;

		try {
			if (SPLogger.isDebug()) {
				SPLogger.infoLog(className, methodname, "\n------------------------------------------");
				SPLogger.infoLog(className, methodname, "\n print feedback table all");
				ReportUtils.printResutlSet(conn, SCASQLs.DEBUG_FEEDBACK);
				SPLogger.infoLog(className, methodname, "------------------------------------------");
			}
			stmt = conn.createStatement();

			// Static statement 2003 is used at subsystem level and 2001 otherwise. Its update
			// count starts the running total.
			if (isSubsysLevel)
				inticount = staticExec.executeUpdate(2003);
			else
				inticount = staticExec.executeUpdate(2001);

			SPLogger.infoLog(className, methodname, "After function insert into Logic DGTT  count = " + inticount);

			if (SPLogger.isDebug()) {
				SPLogger.infoLog(className, methodname, "\n------------------------------------------");
				SPLogger.infoLog(className, methodname, "\n print feedback records in logic DGTT \n");
				ReportUtils.printResutlSet(conn, SCASQLs.DEBUG_DGTT_FEEDBACK_FILTERED);
				SPLogger.infoLog(className, methodname, "------------------------------------------");
			}

			if (checkConsistency) {
				// Adds the filtered table's current row count to the total. For example, 10
				// inserted rows plus a table count of 5 gives 15.
				inticount += ConnUtil.getTableCount(conn, SCASQLs.DGTT_FEEDBACK_FILTERED);
			}

			// With nothing to work on, a severity 4 message is added and 0 is returned. The
			// finally block still closes both statement holders.
			if (inticount == 0) {
				messageList.add(new DSOESPException(SCAMessages.getMessage("88010106"), 4));
				return inticount;
			}

			int count = 0;
			try {
				SPLogger.infoLog(className, methodname, "Begin to REMOVE_IGNORED_OBJ");
				count = stmt.executeUpdate(SCASQLs.REMOVE_IGNORED_OBJ);
				SPLogger.infoLog(className, methodname, "After function REMOVE_IGNORED_OBJ");
				SPLogger.infoLog(className, methodname, "After function REMOVE_IGNORED_OBJ " + count);
				// If removal deletes exactly as many rows as were counted, a severity 4 message is
				// added and 0 is returned. Otherwise the removed count is subtracted, so 15
				// counted and 4 removed leaves 11.
				if (inticount > 0 && inticount == count) {
					SPLogger.infoLog(className, methodname, "After function REMOVE_IGNORED_OBJ " + count);
					messageList.add(new DSOESPException(SCAMessages.getMessage("88010112"), 4));
					return 0;
				}
				inticount -= count;

			} catch (SQLException e) {
				// Error code -204 during removal only adds a severity 4 message, and the method
				// continues with the unreduced count. Any other error goes to the outer handler.
				if (e.getErrorCode() == -204)
					messageList.add(new DSOESPException(SCAMessages.getMessage("88010111"), 4));
				else
					throw e;
			}

			if (SPLogger.isDebug()) {
				SPLogger.infoLog(className, methodname, "\n print after remove disabled \n");
				ReportUtils.printResutlSet(conn, SCASQLs.DEBUG_DGTT_FEEDBACK_FILTERED);
			}

			SPLogger.infoLog(className, methodname, "begin to mark up column names ");
			// Static statement 2002 marks up column names. It runs only when the total was not
			// zero and not fully removed.
			staticExec.executeUpdate(2002);

			SPLogger.infoLog(className, methodname, "after to mark up column names ");

			if (SPLogger.isDebug()) {
				ReportUtils.printResutlSet(conn, SCASQLs.DEBUG_DGTT_FEEDBACK_FILTERED);
			}

			// Closed early here, and closed again in finally. Closing an already closed JDBC
			// Statement has no effect.
			stmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
			SPLogger.exceptionLog(className, className, e);
			throw new DSOESPException(e);
		} finally {
			try {
				stmt.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, className, e);
				throw new DSOESPException(e);
			}

			if (staticExec != null) {
				try {
					staticExec.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

		SPLogger.exitTrace(className, methodname, "filter successully");
		return inticount;
	}
	
	/**
	 * insert all filtered statistics information to logical DGTT and remove ignored statistics
	 * 
	 * @param conn
	 * @param isSubsysLevel
	 *            : true if subsystem level, false if not
	 * @param messageList
	 *            : return error/ warning diagnostic message
	 * @param checkConsistency
	 *            : also add the current row count of the filtered DGTT
	 * @return
	 */
	public static int getAndFilterStatsFromCatalog2(Connection conn, boolean isSubsysLevel, List<Object> messageList, boolean checkConsistency) throws DSOESPException {
		String methodname = "getAndFilterStatsFromCatalog";
		
		SPLogger.entryLog(className, methodname, new Object[] { conn });
		Statement stmt = null;
		SCAStaticSQLs staticExec = new SCAStaticSQLs(conn);
		int inticount = 0;
		
		try {
			if (SPLogger.isDebug()) {
				SPLogger.infoLog(className, methodname, "\n------------------------------------------");
				SPLogger.infoLog(className, methodname, "\n print feedback table all");
				ReportUtils.printResutlSet(conn, SCASQLs.DEBUG_FEEDBACK);
				SPLogger.infoLog(className, methodname, "------------------------------------------");
			}
			stmt = conn.createStatement();
			
			if (isSubsysLevel)
				inticount = staticExec.executeUpdate(2003);
			else
				inticount = staticExec.executeUpdate(2001);
			
			SPLogger.infoLog(className, methodname, "After function insert into Logic DGTT  count = " + inticount);
			
			if (SPLogger.isDebug()) {
				SPLogger.infoLog(className, methodname, "\n------------------------------------------");
				SPLogger.infoLog(className, methodname, "\n print feedback records in logic DGTT \n");
				ReportUtils.printResutlSet(conn, SCASQLs.DEBUG_DGTT_FEEDBACK_FILTERED);
				SPLogger.infoLog(className, methodname, "------------------------------------------");
			}
			
			if (checkConsistency) {
				inticount += ConnUtil.getTableCount(conn, SCASQLs.DGTT_FEEDBACK_FILTERED);
			}
			
			if (inticount == 0) {
				messageList.add(new DSOESPException(SCAMessages.getMessage("88010106"), 4));
				return inticount;
			}
			
			int count = 0;
			try {
				SPLogger.infoLog(className, methodname, "Begin to REMOVE_IGNORED_OBJ");
				count = stmt.executeUpdate(SCASQLs.REMOVE_IGNORED_OBJ);
				SPLogger.infoLog(className, methodname, "After function REMOVE_IGNORED_OBJ");
				SPLogger.infoLog(className, methodname, "After function REMOVE_IGNORED_OBJ " + count);
				if (inticount > 0 && inticount == count) {
					SPLogger.infoLog(className, methodname, "After function REMOVE_IGNORED_OBJ " + count);
					messageList.add(new DSOESPException(SCAMessages.getMessage("88010112"), 4));
					return 0;
				}
				inticount -= count;
				
			} catch (SQLException e) {
				if (e.getErrorCode() == -204)
					messageList.add(new DSOESPException(SCAMessages.getMessage("88010111"), 4));
				else
					throw e;
			}
			
			if (SPLogger.isDebug()) {
				SPLogger.infoLog(className, methodname, "\n print after remove disabled \n");
				ReportUtils.printResutlSet(conn, SCASQLs.DEBUG_DGTT_FEEDBACK_FILTERED);
			}
			
			stmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
			SPLogger.exceptionLog(className, className, e);
			throw new DSOESPException(e);
		} finally {
			try {
				stmt.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, className, e);
				throw new DSOESPException(e);
			}
			
			if (staticExec != null) {
				try {
					staticExec.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		SPLogger.exitTrace(className, methodname, "filter successully");
		return inticount;
	}

	/**
	 * Runs the three consolidation updates in order: index, column group, then index with column
	 * group. The first SQL failure skips the remaining updates and returns a single severity 4
	 * message. On success the list is empty, and the update counts are only logged.
	 */
	public static List<Object> consolidateStatistics(Connection conn) {
		String methodname = "consolidateStatistics";
		SPLogger.entryLog(className, methodname, new Object[] { conn });

		Statement stmt = null;
		List<Object> message = new ArrayList<Object>();
		int pvalue = -1;
		int ixvalue = -1;
		int ixpvalue = -1;

		try {
			stmt = conn.createStatement();
			SPLogger.infoLog(className, className, "begin to consolidate index");
			ixvalue = stmt.executeUpdate(SCASQLs.CONSOLIDATE_CANDIDATE_STATS_INDEX);
			SPLogger.infoLog(className, className, "After consolidate index : " + ixvalue);
			SPLogger.infoLog(className, className, "begin to consolidate colgroup ");
			pvalue = stmt.executeUpdate(SCASQLs.CONSOLIDATE_CANDIDATE_STATS_COLGRP);
			SPLogger.infoLog(className, className, "consolidate colgroup : " + pvalue);
			SPLogger.infoLog(className, className, "Begin to consolidate index-colgrp");
			ixpvalue = stmt.executeUpdate(SCASQLs.CONSOLIDATE_CANDIDATE_STATS_IX_GRP);
			SPLogger.infoLog(className, className, "After to consolidate index-colgrp : " + ixpvalue);
		} catch (SQLException e) {
			SPLogger.exceptionLog(className, className, e);
			message.add(new DSOESPException(SCAMessages.getMessage("88010113"), 4));

		} finally {
			try {
				stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		if (SPLogger.isDebug()) {
			SPLogger.infoLog(className, methodname, "__________________________________________________after consolidate __________________");
			ReportUtils.printResutlSet(conn, SCASQLs.DEBUG_DGTT_FEEDBACK_FILTERED);
		}

		SPLogger.exitLog(className, methodname, "statement are consolidate successfully");

		return message;

	}

	/**
	 * for each table, construct RecomRecord and generate RUNSTATS commands
	 * 
	 * @param conn
	 * @return the RUNSTATS commands
	 * @throws DSOESPException
	 */
	public static List<String> generateCmd(Connection conn) throws DSOESPException {
		String methodname = "generateCmd";

		SPLogger.entryLog(className, methodname, new Object[] { conn });
		List<String> recList = new ArrayList<String>();

		Statement stmt = null;

		try {
			stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(SCASQLs.QUERY_CANDIDATE_STATS);
			RecomRecord rec = new RecomRecord();
			String tbFName = null;
			boolean tbChanged = false;
			while (rs.next()) {
				String tbCreator = rs.getString("TBCREATOR").trim();
				String tbName = rs.getString("TBNAME").trim();
				int type = DataTypeUtil.getRecType(rs.getString("TYPE").trim());
				String ixCreator = rs.getString("IXCREATOR").trim();
				String ixName = rs.getString("IXNAME").trim();
				String dbName = rs.getString("DBNAME").trim();
				String tsName = rs.getString("TSNAME").trim();
				rs.getInt("NUMCOLUMNS");
				String colName = rs.getString("COLNAME");
				int colNo = rs.getInt("COLNO");
				String colGroupNo = rs.getString("COLGROUPCOLNO");
				String profileAction = rs.getString("PROFILE_ACTION");

				tbChanged = tbFName == null || !tbFName.equals(tbCreator + "." + tbName);
				tbFName = tbCreator + "." + tbName;

				if (tbChanged) {
					// Appends the statement of the record being closed before starting the next
					// one. On the first row that is the statement of the initial empty record. For
					// tables T1, T2, T3 the appends give [empty, T1, T2], and the replacement
					// after the loop makes [T3, T1, T2].
					recList.add(rec.getRunstatsStmt());
					rec = new RecomRecord();
					rec.setTBName(tbCreator, tbName);
					rec.setTSName(dbName, tsName);
					rec.setHasProfle(profileAction.equalsIgnoreCase("U"));
				}

				// Runs on every row after the group setup. Because of this, the profile flag set
				// with the case-sensitive equals here is the one that stands for the record.
				rec.setType(type);
				rec.setTBName(tbCreator, tbName);
				rec.setTSName(dbName, tsName);
				rec.setHasProfle(profileAction.equals("U"));
				// A row counts as an index entry only when IXCREATOR is not blank. Its
				// column-group numbers are attached to that index instead of being listed as a
				// stand-alone group.
				if (ixCreator != null && ixCreator.trim().length() > 0) {
					rec.addIXName(ixCreator, ixName);
					rec.addIndexRType(ixCreator + "." + ixName, type);
					if (colGroupNo != null && colGroupNo.length() > 0) {
						rec.addIndexColgrpNos(colGroupNo);
					}
				}

				// individual columns are added to the column list
				if (colNo == -1 && colName != null && colName.trim().length() > 0) {
					rec.addColumn(colName);
					rec.addColumnRType(colName, type);
				}

				// column groups which are not on an index
				if (colGroupNo != null && colGroupNo.length() > 0 && (ixCreator == null || ixCreator.length() == 0)) {
					rec.addColgrpNos(colGroupNo);
					rec.addColgrpRType(colGroupNo, type);
				}

				// column group members
				if (colName != null && colName.length() > 0 && colNo > -1) {
					rec.addColgrpMember(colNo, colName);
				}

			}
			stmt.close();

			// the first entry is replaced by the statement of the last table
			if (recList.size() > 0)
				recList.set(0, rec.getRunstatsStmt());
		} catch (SQLException e) {
			e.printStackTrace();
			SPLogger.exceptionLog(className, className, e);
			throw new DSOESPException(e);
		} finally {
			try {
				stmt.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, className, e);
				throw new DSOESPException(e);
			}
		}

		SPLogger.exitTrace(className, methodname, "generate cmd successfully");
		return recList;
	}

	/**
	 * for each table, construct RecomRecord and execute its RUNSTATS command
	 * 
	 * @param conn
	 * @return
	 * @throws DSOESPException
	 */
	public static List<Object> generateAndUpdateProfile(Connection conn) throws DSOESPException {
		String methodname = "generateAndUpdateProfile";

		SPLogger.entryLog(className, methodname, new Object[] { conn });
		List<Object> messages = new ArrayList<Object>();

		Statement stmt = null;
		RunstatsExecutor rExec = null;
		int rcount = -1;
		int tcount = 0;

		List<String> failed = new ArrayList<String>();

		try {
			stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(SCASQLs.QUERY_CANDIDATE_STATS);

			String tbFName = null;

			RecomRecord rec = new RecomRecord();
			int c = -1;

			rExec = new RunstatsExecutor(conn, false);

			while (rs.next()) {
				rcount++;

				String tbCreator = rs.getString("TBCREATOR").trim();
				String tbName = rs.getString("TBNAME").trim();
				int type = DataTypeUtil.getRecType(rs.getString("TYPE").trim());
				String ixCreator = rs.getString("IXCREATOR").trim();
				String ixName = rs.getString("IXNAME").trim();
				String dbName = rs.getString("DBNAME").trim();
				String tsName = rs.getString("TSNAME").trim();
				int numCols = rs.getInt("NUMCOLUMNS");
				String colName = rs.getString("COLNAME");
				int colNo = rs.getInt("COLNO");
				String colGroupNo = rs.getString("COLGROUPCOLNO");
				String profileAction = rs.getString("PROFILE_ACTION");

				// when the table changes, RUNSTATS runs for the previous table
				// and the RecomRecord is reset
				boolean tbChanged = (tbFName == null || !tbFName.equals(tbCreator + "." + tbName));
				tbFName = tbCreator + "." + tbName;

				if (tbChanged) {
					// Skips execution while the record has no table name, as with the record
					// created before the first row, so that record is never run.
					if (rec.getTBFullName() != null) {
						c = rExec.execute(rec.getRunstatsStmt());
						// Counts every statement executed, failed or not. The comparison with the
						// failed list below relies on this count.
						tcount++;

						if (c > 0) {
							failed.add(rec.getTBFullName());
							if (SPLogger.isDebug()) {
								SPLogger.infoLog(className, methodname, rExec.getResult());
							}
						}

					}
					rec = new RecomRecord();
					rec.setTBName(tbCreator, tbName); // table name is set
					rec.setTSName(dbName, tsName); // table space name is set

					rec.setHasProfle(profileAction.equalsIgnoreCase("U"));
				}

				rec.setType(type);
				rec.setTBName(tbCreator, tbName); // table name is set
				rec.setTSName(dbName, tsName); // table space name is set

				rec.setHasProfle(profileAction.equals("U"));

				// index statistics
				if (ixCreator != null && ixCreator.trim().length() > 0) {
					rec.addIXName(ixCreator, ixName);
					rec.addIndexRType(ixCreator + "." + ixName, type);

					if (colGroupNo != null && colGroupNo.length() > 0)
						rec.addIndexColgrpNos(colGroupNo); // column group
					// statistics for the
					// index
					if (numCols > 0)
						rec.addIndexNumCol(ixName, numCols); // number of index columns
				}

				// individual columns are added to the column list
				if (colNo == -1 && colName != null && colName.trim().length() > 0) {
					rec.addColumn(colName);
					rec.addColumnRType(colName, type);
				}

				// column groups which are not on an index
				if (colGroupNo != null && colGroupNo.length() > 0 && (ixCreator == null || ixCreator.length() == 0)) {
					rec.addColgrpNos(colGroupNo);
					rec.addColgrpRType(colGroupNo, type);
				}

				// column group members
				if (colName != null && colName.length() > 0 && colNo > -1) {
					rec.addColgrpMember(colNo, colName);
				}
			}

			// The result set is finished before the last group runs. The final statement is
			// executed after the loop because no later row triggers a table change for it.
			stmt.close();

			// Needed because each table is otherwise run only when the next table starts. Without
			// this step the last table would get no RUNSTATS.
			if (rec.getTBFullName() != null) {
				c = rExec.execute(rec.getRunstatsStmt());
				tcount++;

				if (c > 0) {
					failed.add(rec.getTBFullName());
					if (SPLogger.isDebug()) {
						SPLogger.infoLog(className, methodname, rExec.getResult());
					}
				}
			}

		} catch (SQLException e) {
			SPLogger.exceptionLog(className, className, e);
			throw new DSOESPException(e);
		} finally {
			try {
				stmt.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, className, e);
				throw new DSOESPException(e);
			}
			if (rExec != null)
				rExec.close();
		}

		if (failed.size() > 0) {
			// Fewer failures than tables run (tcount) gives a warning (severity 4) that lists the
			// failed tables. Otherwise an error (severity 8) is reported. With 4 tables and 1
			// failed table, the warning is used.
			if (failed.size() < tcount) {
				// Token 0 is the number of failed tables and token 1 their names joined by
				// DataTypeUtil's separator. For example, 1 failure out of 4 gives the tokens "1"
				// and the one name.
				String[] tokens = new String[2];
				tokens[0] = failed.size() + "";
				tokens[1] = DataTypeUtil.toStringWithSeparator(failed);
				messages.add(new DSOESPException(SCAMessages.getMessage("88010109", tokens), 4));
			} else {
				messages.add(new DSOESPException(SCAMessages.getMessage("88010107"), 8));
			}
		}

		SPLogger.exitTrace(className, methodname, "generate and update finished");
		return messages;
	}

	/**
	 * Checks whether the license is granted
	 * 
	 * @param conn
	 * @return
	 */
	public static boolean checkLic(Connection conn) throws SQLException, DSOESPException {
		String methodname = "checkLic";

		SPLogger.entryTrace(className, methodname, new Object[] { conn });

		Statement stmt = null;
		String lic = null;
		ResultSet rs = null;
		try {
			stmt = conn.createStatement();
			if (lic == null) {
				try {
					rs = stmt.executeQuery(SCASQLs.LIC_CHECK);
					if (rs.next())
						lic = rs.getString(1);
					// Logs only the length of the value. A null value is logged as 4, the length
					// of "null".
					SPLogger.infoTrace(className, methodname, "get length " + (lic + "").length());
				} catch (SQLException e) {
					SPLogger.exceptionLog(className, methodname, e);
					if (e.getErrorCode() != -440)
						throw e;
					else
						lic = null;
				} finally {
					if (rs != null)
						rs.close();
				}
			}

			if (lic == null) {
				SPLogger.exitLog(className, methodname, new Object[] { "false" });
				return false;
			}
		} catch (SQLException e) {
			// Error code -440 raised outside the inner query block sets the value to null and
			// falls through to ConnUtil.isLicenecd with that null.
			if (e.getErrorCode() == -440)
				lic = null;
			else
				throw e;
		} finally {
			// The result set may be closed twice, once in the inner finally and once here. A
			// second close of a JDBC ResultSet has no effect.
			if (stmt != null)
				stmt.close();
			if (rs != null)
				rs.close();
		}

		boolean isLic = ConnUtil.isLicenecd(lic, conn);
		SPLogger.exitLog(className, methodname, new Object[] { isLic });
		return isLic;
	}

	/**
	 * wrapp up input for the filter
	 * 
	 * @param conn
	 * @param creator
	 * @param name
	 * @return the count of entries that's inserted in to the cache table
	 */
	public static int wrappInputTables(Connection conn, String creator, String name) throws DSOESPException {
		String methodname = "wrappInputTables";

		SPLogger.entryLog(className, methodname, new Object[] { creator, name, conn });

		// Each part is quoted separately, so creator MY"S and name T1 give "MY""S"."T1".
		String tbFullName = quoteIdentifier(creator) + "." + quoteIdentifier(name);

		int inputcount = -1;
		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			try {
				// Drops any wrapper table left from an earlier call. The error when none exists is
				// ignored so that the declare below can proceed.
				stmt.execute(SCASQLs.DROP_FILTER_FEEDBACK_DGTT);
			} catch (SQLException e) {
			}

			stmt.execute(SCASQLs.DECLARE_DGTT);
			// The quoted name is appended to the end of INSERT_DATA_TO_FILTER_DGTT, so that
			// statement must end where a table reference fits.
			inputcount = stmt.executeUpdate(SCASQLs.INSERT_DATA_TO_FILTER_DGTT + tbFullName);

			if (SPLogger.isDebug()) {
				ReportUtils.printResutlSet(conn, SCASQLs.DEBUG_WRAPP_DGTT);
			}

			stmt.close();
		} catch (SQLException e) {
			DSOESPException oee = new DSOESPException(e, 8);

			if (e.getErrorCode() == -204 || e.getErrorCode() == -206) {
				oee = new DSOESPException(SCAMessages.getMessage("88010115"), 8);
			}

			SPLogger.exceptionLog(className, className, oee);
			throw oee;
		} finally {
			try {
				stmt.close();
			} catch (SQLException e) {
				DSOESPException oee = new DSOESPException(e, 8);

				SPLogger.exceptionLog(className, className, oee);
			}
		}

		SPLogger.exitTrace(className, methodname, true);
		return inputcount;
	}

	/**
	 * Returns a new empty list without using any argument or touching the database.
	 */
	public static List<SCATable> generateSCATableRecords(Connection conn, String creator, String tbname, List<SCATable> histRecord, List<Object> returnedMessages) throws DSOESPException,
			SQLException {
		return new ArrayList<SCATable>();
	}

	/**
	 * Checks if the given index cardinality unit already exists in the table's
	 * children
	 * 
	 * @param t
	 * @param unit
	 * @return
	 */
	private static boolean isDuplicateRec(SCATable t, SCATableStatsUnit unit) {
		if (t == null || t.getChildren() == null || t.getChildren().size() < 1)
			return false;
		StatsUnitType uType = unit.getUnitType();
		CollectType type = unit.getCollectType();

		if ((uType != StatsUnitType.Index) || (type != CollectType.Cardinality))
			return false;

		List<IStatsOption> children = t.getChildren();
		Iterator iterator = children.iterator();
		while (iterator.hasNext()) {
			IStatsOption c = (IStatsOption) iterator.next();
			if (unit.getName().equals(c.getName()) && uType == c.getUnitType() && type == c.getType())
				return true;
		}
		return false;
	}

	/**
	 * build up SCATable list for the history statistics
	 * 
	 * @param rs
	 * @param records
	 * @throws SQLException
	 */
	public static void buildUpSCAtable(ResultSet rs, List<SCATable> records) throws SQLException {
		if (records == null || rs == null || rs.isClosed())
			return;
		boolean tbChanged = false;
		SCATable tb = null;
		SCATableStatsUnit statUnit = null;
		int type = -1;

		String tbFName = null;
		HashMap<String, ValuePare> rmap = null;
		while (rs.next()) {
			String tbname = rs.getString("TBNAME");
			String tbcreator = rs.getString("TBCREATOR");

			tbChanged = tbFName == null || !tbFName.equals(tbcreator + "." + tbname);
			tbFName = tbcreator + "." + tbname;

			ResultSetMetaData rsmd = rs.getMetaData();

			rmap = new HashMap<String, ValuePare>();

			// As in generateCMDRecords, only the first thirteen columns go into the unit's
			// feedback map. Columns read by name below, such as ID or ADVICE_REASON, are not in it
			// unless they fall within those thirteen.
			for (int i = 1; i < 14; i++) {
				rmap.put(rsmd.getColumnName(i), new ValuePare(rs.getString(i), rsmd.getColumnType(i)));
			}

			if (tbChanged) {
				tb = new SCATable();
				tb.setDBName(rs.getString("DBNAME"));
				tb.setTsName(rs.getString("TSNAME"));
				tb.setTbSchema(tbcreator);
				tb.setTbName(tbname);
				records.add(tb);
			}
			type = DataTypeUtil.getRecType(rs.getString("TYPE").trim());

			statUnit = new SCATableStatsUnit(rmap);
			// TYPE is 1-based: type 3 selects CollectType.values()[2]. A type of 0 or less, or
			// past the enum, fails here.
			statUnit.setCollectType(CollectType.values()[type - 1]);

			String ixCreator = rs.getString("IXCREATOR");
			String ixName = rs.getString("IXNAME");
			int numCols = rs.getInt("NUMCOLUMNS");
			String colName = rs.getString("COLNAME");
			String colGroupNames = rs.getString("COLGROUPCOLNAMES");
			String colGroupNo = rs.getString("COLGROUPCOLNO");
			String reason = rs.getString("ADVICE_REASON");

			int id = rs.getInt("ID");
			statUnit.setID(id);
			statUnit.setReason(reason);

			// Checks run in a fixed order: table type first, then non-blank IXCREATOR, then a
			// non-empty group number, then a single named column. A row that matches none keeps
			// the types set from the map and the line above.
			if (type == CollectType.Table.ordinal() + 1) {
				statUnit.setCollectType(CollectType.Table);
				statUnit.setUnitType(StatsUnitType.Table);
				statUnit.setName(tbcreator + "." + tbname);
			}

			else if (ixCreator != null && ixCreator.trim().length() > 0) {
				statUnit.setCollectType(CollectType.typeOf(type - 1));
				statUnit.setUnitType(StatsUnitType.Index);
				statUnit.setName(ixName);
				statUnit.setQualifier(ixCreator);

				if (colGroupNo != null && colGroupNo.length() > 0) {
					statUnit.setData(colGroupNo);
				}

			} else if (colGroupNo != null && colGroupNo.length() > 0) {
				statUnit.setCollectType(CollectType.typeOf(type - 1));
				statUnit.setUnitType(StatsUnitType.ColumnGroup);
				statUnit.setData(colGroupNo);
				statUnit.setName(colGroupNames);
			}

			else if (numCols == 1 && colName != null && colName.trim().length() > 0) {
				statUnit.setCollectType(CollectType.typeOf(type - 1));
				statUnit.setUnitType(StatsUnitType.Column);
				statUnit.setName(colName);
			}

			// Added with no duplicate check, unlike generateCMDRecords.
			tb.addChild(statUnit);
		}
	}

	/**
	 * Wraps the value in double quotes and doubles any quote inside it, so a"b becomes "a""b". A
	 * null value becomes the quoted text null through String.valueOf.
	 */
	private static String quoteIdentifier(String identifier) {
		return "\"" + String.valueOf(identifier).replace("\"", "\"\"") + "\"";
	}

	/**
	 * Does a linear, case-sensitive search and returns the first table whose qualifier and name
	 * both match. A null list or no match gives null.
	 */
	private static SCATable getSCATableByName(List<SCATable> list, String creator, String name) {
		if (list == null)
			return null;
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			SCATable tb = (SCATable) iterator.next();
			if (tb.getQualifier().equals(creator) && tb.getTbName().equals(name)) {
				return tb;
			}
		}
		return null;
	}

	/**
	 * Groups the stored history rows per table and classifies each row in the same order as
	 * buildUpSCAtable. Units are built with the no-argument constructor, so they carry no feedback
	 * map. Each is added through addChild with false. SQL errors are logged and rethrown, while
	 * close errors are only logged.
	 */
	public static List<SCATable> reviewIgnoredStatsHistory(Connection conn) throws SQLException {
		String methodname = "reviewIgnoredStatsHistory";

		SPLogger.entryLog(className, methodname, new Object[] { conn });

		List<SCATable> tbs = new ArrayList<SCATable>();
		SCATable tb = null;
		SCATableStatsUnit statUnit = null;

		Statement stmt = null;
		ResultSet rs = null;
		try {

			stmt = conn.createStatement();
			rs = stmt.executeQuery(SCASQLs.QUERY_AOC_STATS_HIST_ALL);
			int type = -1;
			boolean tbChanged = false;

			String tbFName = null;
			while (rs.next()) {

				String tbname = rs.getString("TBNAME");
				String tbcreator = rs.getString("TBCREATOR");

				tbChanged = tbFName == null || !tbFName.equals(tbcreator + "." + tbname);
				tbFName = tbcreator + "." + tbname;

				if (tbChanged) {
					tb = new SCATable();
					tb.setDBName(rs.getString("DBNAME"));
					tb.setTsName(rs.getString("TSNAME"));
					tb.setTbSchema(tbcreator);
					tb.setTbName(tbname);
					tbs.add(tb);
				}
				type = DataTypeUtil.getRecType(rs.getString("TYPE").trim());

				statUnit = new SCATableStatsUnit();
				// The 1-based TYPE indexing matches buildUpSCAtable: type 2 selects
				// CollectType.values()[1].
				statUnit.setCollectType(CollectType.values()[type - 1]);

				String ixCreator = rs.getString("IXCREATOR");
				String ixName = rs.getString("IXNAME");
				int numCols = rs.getInt("NUMCOLUMNS");
				String colName = rs.getString("COLNAME");
				String colGroupNames = rs.getString("COLGROUPCOLNAMES");
				String colGroupNo = rs.getString("COLGROUPCOLNO");
				String reason = rs.getString("ADVICE_REASON");

				int id = rs.getInt("ID");
				statUnit.setID(id);
				statUnit.setReason(reason);

				if (type == CollectType.Table.ordinal() + 1) {
					statUnit.setCollectType(CollectType.Table);
					statUnit.setUnitType(StatsUnitType.Table);
					statUnit.setName(tbcreator + "." + tbname);
				}

				else if (ixCreator != null && ixCreator.trim().length() > 0) {
					statUnit.setCollectType(CollectType.typeOf(type - 1));
					statUnit.setUnitType(StatsUnitType.Index);
					statUnit.setName(ixName);
					statUnit.setQualifier(ixCreator);

					if (colGroupNo != null && colGroupNo.length() > 0) {
						statUnit.setData(colGroupNo);
					}

				} else if (colGroupNo != null && colGroupNo.length() > 0) {
					statUnit.setCollectType(CollectType.typeOf(type - 1));
					statUnit.setUnitType(StatsUnitType.ColumnGroup);
					statUnit.setData(colGroupNo);
					statUnit.setName(colGroupNames);
				}

				else if (numCols == 1 && colName != null && colName.trim().length() > 0) {
					statUnit.setCollectType(CollectType.typeOf(type - 1));
					statUnit.setUnitType(StatsUnitType.Column);
					statUnit.setName(colName);
				}

				tb.addChild(statUnit, false);
			}
		} catch (SQLException e) {
			SPLogger.exceptionLog(className, className, e);
			throw e;
		} finally {
			try {
				stmt.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, methodname, e);

			}
		}

		SPLogger.exitTrace(className, methodname, true);

		return tbs;
	}

	/**
	 * Merges one history row for every unit that is not checked, with checked units skipped. Each
	 * unit must hold feedback records for the keys read below, as units built from the candidate
	 * rows in generateCMDRecords do. SQL errors are logged and rethrown.
	 */
	public static int saveToStatsHistory(Connection conn, List<SCATable> tbs) throws SQLException {
		String methodName = "saveToStatsHistory";
		PreparedStatement stmt = null;
		int retValue = 0;

		try {
			stmt = conn.prepareStatement(SCASQLs.MERGE_TO_AOC_STATS_HIST);

			for (SCATable tb : tbs) {
				stmt.setString(1, tb.getQualifier());
				stmt.setString(2, tb.getTbName());

				List<IStatsOption> children = tb.getChildren();
				for (Iterator iterator = children.iterator(); iterator.hasNext();) {
					SCATableStatsUnit statsUnit = (SCATableStatsUnit) iterator.next();
					if (statsUnit.isChecked())
						continue;
					// A null IXCREATOR, IXNAME or COLNAME is bound as an empty string rather than
					// SQL NULL.
					stmt.setString(3, statsUnit.getFeedbackRecord("IXCREATOR").getValue() == null ? "" : statsUnit.getFeedbackRecord("IXCREATOR").getValue());
					stmt.setString(4, statsUnit.getFeedbackRecord("IXNAME").getValue() == null ? "" : statsUnit.getFeedbackRecord("IXNAME").getValue());
					stmt.setString(5, statsUnit.getFeedbackRecord("COLNAME").getValue() == null ? "" : statsUnit.getFeedbackRecord("COLNAME").getValue());

					String numcol = statsUnit.getFeedbackRecord("NUMCOLUMNS").getValue();
					// An empty NUMCOLUMNS is bound as NULL using the SQL type recorded with that
					// feedback value. Anything else must parse as an integer.
					if (DataTypeUtil.isEmptyString(numcol))
						stmt.setNull(6, statsUnit.getFeedbackRecord("NUMCOLUMNS").getType());
					else
						stmt.setInt(6, Integer.parseInt(numcol));

					// Unit data is bound as the bytes of its trimmed hex string. A unit with no
					// data is bound from an empty string.
					if (statsUnit.getData() != null)
						stmt.setBytes(7, DataTypeUtil.convertHexStringToByteArray(statsUnit.getData().toString().trim()));
					else
						stmt.setBytes(7, DataTypeUtil.convertHexStringToByteArray(""));

					// The group name goes into parameter 8 only for column-group units. Every
					// other unit binds an empty string there.
					if (statsUnit.getUnitType() == StatsUnitType.ColumnGroup)
						stmt.setString(8, statsUnit.getName());
					else
						stmt.setString(8, "");

					stmt.setString(9, statsUnit.getCollectType().getCollecTypeChar());
					stmt.setString(10, statsUnit.getFeedbackRecord("DBNAME").getValue());
					stmt.setString(11, statsUnit.getFeedbackRecord("TSNAME").getValue());
					stmt.setString(12, statsUnit.getFeedbackRecord("REASON").getValue());
					stmt.setNull(13, Types.VARCHAR);
					// The timestamp is fetched again through the connection for every merged row.
					stmt.setTimestamp(14, ConnUtil.getCurrentTime(conn));
					stmt.setNull(15, Types.VARCHAR);
					// Keeps only the latest row's update count, not a sum. Three successful merges
					// of one row each return 1, and no merge at all returns 0.
					retValue = stmt.executeUpdate();
				}

			}
		} catch (SQLException e) {
			SPLogger.exceptionLog(className, methodName, e);
			throw e;
		} finally {
			try {
				stmt.clearBatch();
				stmt.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, methodName, e);
			}
		}
		SPLogger.exitTrace(className, methodName, retValue);
		return retValue;
	}

	/**
	 * Deletes the history rows of checked units by ID and returns how many delete statements were
	 * executed. A null list returns 0. On an SQL error the count from batches already run is
	 * returned.
	 */
	public static int removeFromStatsHistory(Connection conn, List<SCATable> tbs) {
		String methodName = "removeFromStatsHistory";
		if (tbs == null)
			return 0;
		PreparedStatement stmt = null;
		int retValue = 0;

		try {
			int count = 0;
			stmt = conn.prepareStatement(SCASQLs.REMOVE_FROM_AOC_STATS_HIST);
			for (SCATable tb : tbs) {
				List<IStatsOption> children = tb.getChildren();
				for (Iterator iterator = children.iterator(); iterator.hasNext();) {
					SCATableStatsUnit statsUnit = (SCATableStatsUnit) iterator.next();
					if (!statsUnit.isChecked())
						continue;

					stmt.setInt(1, statsUnit.getID());
					stmt.addBatch();
					count++;
					// Flushes every 1000 IDs, so 2500 checked units run batches of 1000, 1000 and
					// 500. The remainder is sent after the loop and the method returns 2500.
					if (count == 1000) {
						int[] r = stmt.executeBatch();
						count = 0;
						// Adds the number of batched statements, not the rows they deleted.
						retValue += r.length;
					}
				}
			}

			if (count > 0) {
				int[] r = stmt.executeBatch();
				retValue += r.length;

			}

		} catch (SQLException e) {
			SPLogger.exceptionLog(className, methodName, e);
			// retValue has been set

		} finally {
			try {
				stmt.clearBatch();
				stmt.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, methodName, e);
			}
		}

		return retValue;
	}

	/**
	 * Passes the ID of every checked unit to SCAStaticSQLs.executeUpdate and returns how many were
	 * processed. Any SQLException makes the result -1, even if earlier units were already
	 * processed. For example, 3 checked units with a failure on the second return -1.
	 */
	public static int enableIgnoredStatsToDGTT(Connection conn, List<SCATable> tbs) {
		String methodName = "enableIgnoredStatsToDGTT";
		int retValue = -1;

		SCAStaticSQLs staticExec = new SCAStaticSQLs(conn);

		try {
			int count = 0;
			for (SCATable tb : tbs) {
				List<IStatsOption> children = tb.getChildren();
				for (Iterator iterator = children.iterator(); iterator.hasNext();) {
					SCATableStatsUnit statsUnit = (SCATableStatsUnit) iterator.next();

					if (statsUnit.isChecked()) {
						staticExec.executeUpdate(statsUnit.getID());
						count++;
					}
				}
			}

			retValue = count;

		} catch (SQLException e) {
			e.printStackTrace();
			SPLogger.exceptionLog(className, methodName, e);
		} finally {
			try {
				staticExec.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return retValue;
	}

	/**
	 * Runs the dynamic column-name insert. A failure is logged and not rethrown, so the caller
	 * carries on.
	 */
	public static void addColGroupColumnNamesDynamic(Connection conn) throws DSOESPException {
		String methodname = "addColGroupColumnNamesDynamic";
		SPLogger.entryLog(className, methodname, new Object[] { conn });

		Statement stmt = null;
		List<Object> message = new ArrayList<Object>();

		try {
			stmt = conn.createStatement();
			stmt.executeUpdate(SCASQLs.INSERT_COLUMN_NAMES_CTE);
		} catch (SQLException e) {
			SPLogger.exceptionLog(className, className, e);
			message.add(new DSOESPException(SCAMessages.getMessage("88010113"), 4));
		} finally {
			try {
				stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		SPLogger.exitLog(className, methodname, "statement are consolidate successfully");
	}

/**
* delete statistics records from filter by dropping the filter cache tables
* @param conn
* @param needWrap
*/
public static void cleanUp(Connection conn, boolean needWrap) {
	String methodname = "cleanUp";

	SPLogger.entryLog(className, methodname, new Object[] { conn, needWrap });
	DynamicSQLExecutor dxec = new DynamicSQLExecutor(conn);

	try {
		// drop declare table
		try {
			dropLogicDGTTTable(conn);
		} catch (SQLException e) {
			SPLogger.exceptionLog(className, className, e);
		}
		if (needWrap) {
			try {
				dropWrapperDGTTTable(conn);
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, className, e);
			}
		}
	} catch (Throwable e) {
		SPLogger.exceptionLog(className, className, e);
	} finally {
		try {
			dxec.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	SPLogger.exitLog(className, "cleanUp", "cleanUp is done");
}

/**
 * Marks up column-group names with static statement 2007. A failure is logged and rethrown as
 * DSOESPException. The debug dump runs only after a successful update.
 */
public static void addColGroupColumnNames(Connection conn) throws DSOESPException {
	String methodname = "addColGroupColumnNames";

	SPLogger.entryLog(className, methodname, new Object[] { conn });
	SCAStaticSQLs staticExec = new SCAStaticSQLs(conn);
	SPLogger.infoLog(className, methodname, "begin to mark up column names ");
	try {
		staticExec.executeUpdate(2007);
	} catch (SQLException e) {
		SPLogger.exceptionLog(className, className, e);
		throw new DSOESPException(e);
	} finally {
		if (staticExec != null) {
			try {
				staticExec.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, className, e);
			}
		}
	}
	SPLogger.infoLog(className, methodname, " ------------- after to mark up column names -------------------");
	if (SPLogger.isDebug()) {
		ReportUtils.printResutlSet(conn, SCASQLs.DEBUG_DGTT_FEEDBACK_FILTERED);
	}

	SPLogger.exitTrace(className, methodname, "Mark up colgroup names successfully");
}

/**
 * Runs one SET PROFILE FROM EXISTING STATS RUNSTATS for each table in static query 2009. Failures
 * are only written to the debug log, and messages is returned unchanged. SQL errors are logged,
 * not thrown.
 */
public static List<Object> setProfileFromExistingStats(Connection conn, List<Object> messages) throws SQLException, DSOESPException {
	String methodname = "setProfileFromExistingStats";

	SPLogger.entryLog(className, methodname, new Object[] { conn });
	RunstatsExecutor rExec = null;
	int rcount = -1;
	int tcount = 0;

	List<String> failed = new ArrayList<String>();

	SCAStaticSQLs staticExec = new SCAStaticSQLs(conn);
	SPLogger.infoLog(className, methodname, "begin to setProfileFromExistingStats ");

	try {
		ResultSet rs = staticExec.executeQuery(2009, null);

		String tbCreator;
		String tbName;
		String dbName;
		String tsName;
		String tbFName = null;
		boolean tbChanged = false;
		String runststStmt;

		rExec = new RunstatsExecutor(conn, false);

		while (rs.next()) {
			rcount++;
			rs.getString("PROFILE_ACTION");
			tbCreator = rs.getString("TBCREATOR").trim();
			tbName = rs.getString("TBNAME").trim();
			dbName = rs.getString("DBNAME").trim();
			tsName = rs.getString("TSNAME").trim();

			tbChanged = tbFName == null || !tbFName.equals(tbCreator + "." + tbName);
			tbFName = tbCreator + "." + tbName;

			// Runs when a new table's first row arrives, so unlike generateAndUpdateProfile no
			// trailing call is needed after the loop.
			if (tbChanged) {
				// For db D1, space S1 and table A.T1 this builds RUNSTATS TABLESPACE "D1"."S1"
				// TABLE ("A"."T1")  SET PROFILE FROM EXISTING STATS, with every part quoted by
				// quoteIdentifier.
				runststStmt = "RUNSTATS TABLESPACE " + quoteIdentifier(dbName) + "." + quoteIdentifier(tsName) + " TABLE (" + quoteIdentifier(tbCreator) + "." + quoteIdentifier(tbName) + ")  SET PROFILE FROM EXISTING STATS";
				int c = rExec.execute(runststStmt);
				tcount++;
				if (c > 0) {
					failed.add(tbCreator + "." + tbName);
					if (SPLogger.isDebug()) {
						SPLogger.infoLog(className, methodname, rExec.getResult());
					}
				}
			}
		}

		rs.close();
	} catch (SQLException e) {
		SPLogger.exceptionLog(className, className, e);
	} finally {
		if (staticExec != null) {
			try {
				staticExec.close();
			} catch (SQLException e) {
				SPLogger.exceptionLog(className, className, e);
			}
		}

		if (rExec != null)
			rExec.close();
	}

	if (failed.size() > 0) {
		// tcount counts the tables run, the same counting as in generateAndUpdateProfile.
		if (failed.size() < tcount) {
			String[] tokens = new String[2];
			tokens[0] = failed.size() + "";
			tokens[1] = DataTypeUtil.toStringWithSeparator(failed);
			if (SPLogger.isDebug()) {
				SPLogger.infoLog(className, methodname, SCAMessages.getMessage("88010109", tokens));
			}
		} else {
			if (SPLogger.isDebug()) {
				SPLogger.infoLog(className, methodname, SCAMessages.getMessage("88010107"));
			}
		}
	}

	SPLogger.exitTrace(className, methodname, "generate and update finished");
	return messages;
}

/**
* fill the cardinality for the tables
*
* @param conn
* @param result
* @param isSubsysLevel
*/
private static void fillinTableCard(Connection conn, List<SCATable> result, boolean isSubsysLevel) {
	String methodname = "fillinTableCard";

	SCAStaticSQLs staticExec = new SCAStaticSQLs(conn);
	ResultSet rs = null;
	try {
		if (isSubsysLevel) {
			rs = staticExec.executeQuery(2006, null);
		} else {
			rs = staticExec.executeQuery(2005, null);
		}

		float cardf = -1;
		SCATable scatb = null;

		while (rs.next()) {
			String creator = rs.getString("CREATOR").trim();
			// Appending an empty string turns a null NAME into the text null before trimming, so
			// such a row matches no table rather than failing.
			String name = rs.getString("NAME") + "";
			name = name.trim();
			cardf = rs.getFloat("CARDF");
			scatb = getSCATableByName(result, creator, name);

			if (scatb != null)
				scatb.setCardinality(cardf);
		}

	} catch (SQLException e) {
		e.printStackTrace();
		SPLogger.exceptionLog(className, methodname, e);
	} finally {
		try {
			rs.close();
			staticExec.close();
		} catch (SQLException e) {
			SPLogger.exceptionLog(className, methodname, e);
		}

	}

}

}
