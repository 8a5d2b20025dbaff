package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.wsva.luw.WAQTMart;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAViewType;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor {

	private Connection conn = null;
	private TAMInfo tamInfo = null;
	private WorkloadJoinAnalyzer joinInfo = null;
	private WorkloadJoin joins[] = null;
	// The list of potential Statsviews
	private LinkedList<WSVAView> statsviewList = null;
	// Set for database servers up to version 9.8; cleared for
	// later servers, where performance metrics from the package
	// cache are available.
	boolean preGalileoVersion = true;
	// Set when the database server is older than version 9
	boolean invalidVersion = false;
	// Schema that holds the explain tables.
	String explainTableSchema = null;
	double pageSize = 4096.0;
	double ioAccess = 0.2;
	double cpuPerIOPage = 0.2;
	double cpuOutputRows = 0.001;
	public static final Integer SQLNX_EXPSTA_QUERYTAG_LEN = 20;

	/**
	 * Method to determine the benefit of the different statsviews.
	 */
	public void calculateCostBenefit() {

		String METHOD_NAME = "calculateCostBenefit";
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", METHOD_NAME,
					"Starting to compute cost benefit for statements in the Statsview");

		// Every statsview gets the same fixed benefit of 5.0; statsviewList must not be null here,
		// as this method does not check it.
		double benefit = 5.0;
		
		for (WAQTMart m : statsviewList) {
			WSVAViewImpl mart = (WSVAViewImpl) m;

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME, "Set benefit " + benefit + " for Statsview "
						+ m.getName());

			mart.setCostBenefit(benefit);
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", METHOD_NAME,
					"Finished computing cost benefit for statements in the Statsview");
	}

	
	
	/**
	 * Find the database version running currently which will determine if a WLM license is required
	 * to use the collect actuals feature and if performance metrics from the package cache are
	 * available to be used.
	 * 
	 * @param conn
	 *            A connection to the database
	 */

	private void getDatabaseVersion(Connection conn) {

		String METHOD_NAME = "getDatabaseVersion";
		String productVersion = null;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", METHOD_NAME, "Start of " + METHOD_NAME);

		try {

			if (conn == null)
				return;

			// What version of database is running
			productVersion = conn.getMetaData().getDatabaseProductVersion();
			if (productVersion.startsWith("SQL"))
				conn.rollback();

		} catch (SQLException e) {
			e.printStackTrace();
			return;
		}

		// Assumes a product version string in the form "SQLvvrr...", e.g. "SQL09070" gives main
		// version 9 and minor version 7. A shorter or non-numeric string throws at runtime, since
		// only SQLException is caught above.
		Integer mainVersionNum = Integer.valueOf(productVersion.substring(3, 5));
		Integer minorVersionNum = Integer.valueOf(productVersion.substring(5, 7));

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
					"The release seen by the collect actuals feature is:" + productVersion);

		// The flags below depend only on the version number: below 9 marks the server invalid,
		// above 9.8 clears preGalileoVersion, 9.0 to 9.8 sets it.
		if (mainVersionNum < 9) {

			// This indicates WSVA is running against pre V9 database server
			invalidVersion = true;

		} else if ((mainVersionNum > 9) || (mainVersionNum == 9 && minorVersionNum > 8)) { // Servers after 9.8
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME, "The release does not require a WLM license");
			// The performance metrics from the package cache are
			// available.
			preGalileoVersion = false;

		} else { // Servers 9.0 to 9.8
			preGalileoVersion = true;
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", METHOD_NAME, "End of " + METHOD_NAME);

	}

	/**
	 * Find the total time to do the sum of all the runstats cost for the query
	 */
	private double determineSVTotalTimeAndWeighting() {

		double totalTime = 0.0;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineSVTotalTime", "Get total runstats time");

		// statsviewList must not be null; the caller checks this first.
		for (WAQTMart waqtm : statsviewList) {
			WSVAViewImpl m = (WSVAViewImpl) waqtm;

			determineStatsviewTime(m);
			determineStatsviewWeighting(m);

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineSVTotalTime", "Statsview " + m.getName()
						+ " has runstats time " + m.getRunstatsTime() + " and weight " + m.getWeighting());

			totalTime += m.getRunstatsTime();

			
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineSVTotalTime", "Get total time " + totalTime);
		return totalTime;

	}

	

	/**
	 * Find the width of a row for a table including the columns that might be included in a
	 * Statsview.
	 * 
	 * 
	 * @param statsview
	 *            WSVAViewImpl the statsview being evaluated
	 * @param tab
	 *            WAQTTableRef the table being evaluated
	 * 
	 * 
	 * @return double rowlength the possible length of a reduced row length including only columns
	 *         that might affect a Statsview.
	 */
	public double calculateStatsviewTableRowWidth(WSVAViewImpl statsview, WAQTTableRef tab) {

		double rowWidth = 0;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "calculateStatsviewTableRowWidth",
					"Get rowWidth for statsview " + statsview.getName() + " table " + tab.getTableSchema() + "."
							+ tab.getTableName());

		ArrayList<WorkloadTabColumnImpl> colList = statsview.findAllTableColumns(tab.getTableSchema(),
				tab.getTableName());
		for (int i = 0; i < colList.size(); i++) {
			WorkloadTabColumnImpl column = colList.get(i);
			// Every column the statsview uses on this table must be known to tamInfo; a missing
			// column gives a null TAMColumn here.
			TAMColumn tamColumn = tamInfo.getTAMColumn(tab.getTableSchema(), tab.getTableName(), column.getColName());
			rowWidth = rowWidth + tamColumn.getLength();

			
		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "calculateStatsviewTableRowWidth", "Row width " + rowWidth);
		return rowWidth;

	}

	/**
	 * Find the amount of time it would take to access rows in a table.
	 * 
	 * 
	 * @param statsview
	 *            WSVAViewImpl the statsview being evaluated
	 * @param tab
	 *            WAQTTableRef the table being being evaluated
	 * 
	 * @return double runstats time
	 */
	public double calculateTableAccessTime(WSVAViewImpl statsview, WAQTTableRef tab) {

		double runstatsTime = 0.0;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "calculateTableAccessTime",
					"Get time for statsview " + statsview.getName() + " table " + tab.getTableSchema() + "."
							+ tab.getTableName());

		double rowLength = calculateStatsviewTableRowWidth(statsview, tab);
		// Pages scanned times per-page cost. Example: 100000 rows at a 10% sample with a 40-byte
		// reduced row is 400000 bytes, ceil(400000 / 4096) = 98 pages, times (0.2 + 0.2) gives
		// 39.2.
		runstatsTime = Math.ceil(((tab.getTableCard() * (statsview.getSampleRate() / 100.0)) * rowLength)
				/ pageSize)
				* (ioAccess + cpuPerIOPage);

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "calculateTableAccessTime", "Runstatstime " + runstatsTime);
		return runstatsTime;
	}

	/**
	 * Find the amount of time it would take to access rows from a table given an indicated fact
	 * table.
	 * 
	 * 
	 * @param statsview
	 *            WSVAViewImpl the statsview being evaluated
	 * @param table
	 *            WAQTTableRef the table joined to the main fact table
	 * @param fact
	 *            WAQTTableRef the main fact table in the statsview join
	 * @param joinID
	 *            Integer the join connecting fact and table
	 * @param leftRowWidth
	 *            double the total row length from the left side of the join
	 * 
	 * @return double runstats time
	 */
	public double calculateJoinTime(WSVAViewImpl statsview, WAQTTableRef table, WAQTTableRef fact,
			Integer joinID, double leftRowWidth) {

		double runstatsTime = 0.0;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "calculateJoinTime", "Get time for statsview " + statsview.getName()
					+ " primary table " + table.getTableSchema() + "." + table.getTableName() + " for join "
					+ joinID);

		// See if table is either side of the join
		int tableJoinSide = joins[joinID].findTableInJoin(table.getTableSchema(), table.getTableName());
		// A return of 0 means the table is on neither side of this join, so it adds no cost.
		if (tableJoinSide == 0) {
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "calculateJoinTime", "Table not in join");
			return runstatsTime;
		}

		boolean factOnLeft = true;
		// The fact table counts as on the left of the join only when it is the statsview's main
		// fact table; otherwise extra leaf-page costs are added below.
		if (!statsview.getMainFactTab().equals(fact))
			factOnLeft = false;

		// Get the index and join fetches
		ArrayList<Integer> joinCols = joins[joinID].getJoinColumns(tableJoinSide);
		TAMTable tamTable = tamInfo.getTAMTable(table.getTableSchema(), table.getTableName());
		TAMIndex tamIndex = this.findIndexOnJoinCols(tamTable, joinCols);

		if (tamIndex != null) {
			double numLevels = tamIndex.getLevels();
			double numLeafs = tamIndex.getLeafPages();
			// If levels or leaf pages are below 1 then use at least one io
			if (numLevels < 1)
				numLevels = 1;
			if (numLeafs < 1)
				numLeafs = 1;

			// Index pages read
			runstatsTime = runstatsTime
					+ ((fact.getTableCard() * (statsview.getSampleRate() / 100.0)) * (numLevels + 1))
					* (ioAccess + cpuPerIOPage)
					+

					(fact.getTableCard() * (statsview.getSampleRate() / 100.0))
					* (leftRowWidth + calculateStatsviewTableRowWidth(statsview, table)) * cpuOutputRows;

			// Add some leaf page costs when the fact table is not
			// the statsview's main fact table
			if (!factOnLeft) {
				// Leaf pages per fact row; the first page is already paid for by the probe above,
				// so only (numLeafsPerValue - 1) extra pages are charged, and nothing when it is
				// at most 1.
				double numLeafsPerValue = numLeafs / fact.getTableCard();
				if (numLeafsPerValue < 1)
					numLeafsPerValue = 1;
				runstatsTime = runstatsTime + (fact.getTableCard() * (statsview.getSampleRate() / 100.0))
						* (numLeafsPerValue - 1) * (ioAccess + cpuPerIOPage);
			}

		} else {
			// Process the table by a sequential scan for each row in
			// the fact table
			runstatsTime = runstatsTime
					+ ((fact.getTableCard() * (statsview.getSampleRate() / 100.0))
							* (Math.ceil(table.getTableCard() / (4.0 * 1024.0)))
							* (ioAccess + cpuPerIOPage));

		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "calculateJoinTime", "Runstatstime " + runstatsTime);

		return runstatsTime;

	}

	/**
	 * Do an explain on all Statsviews and get its explain cost. Save the cost in the Statsview
	 * object.
	 * 
	 * 
	 */
	public void obtainAllStatsviewTotalCosts() {

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Get the explain cost for all statsviews");

		if (statsviewList == null) {
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "StatsviewList is null");
			return;
		}

		// Make sure time is set for all statsviews
		determineSVTotalTimeAndWeighting();

		for (int i = 0; i < statsviewList.size(); i++) {

			try {

				WSVAViewImpl statsview = (WSVAViewImpl) statsviewList.get(i);
				// Used unmerged existing statsviews are skipped: obtainStatsviewTotalCost needs
				// their query string and returns -1 without it.
				if (statsview.getType() != WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV) {
					double totCost = this.obtainStatsviewTotalCost(statsview, null);
					// Only a positive cost replaces the initial total cost and rescales, so -1
					// from a failed explain leaves the statsview as it was.
					if (totCost > 0) {
						statsview.setInitTotCost(totCost);
						statsview.setScaleFactorFromEstimate();
					}
				}

			} catch (SQLException e) {
			}

		}

	}

	/**
	 * Do an explain on a Statsview and return its explain cost.
	 * 
	 * @param statsview
	 *            the statsview
	 * @param queryStr
	 *            the select string of an existing unmerged statsview, can be null
	 * 
	 */
	public double obtainStatsviewTotalCost(WSVAViewImpl statsview, String queryStr) throws SQLException {

		ResultSet rs = null;
		String sqlStr = null;
		double totalCost = -1;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Get the explain cost for statsview");

		if (statsview == null) {

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Statsview is null");
			return -1;
		}

		if (explainTableSchema == null) {

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Explain table schema is null");
			return -1;
		}

		// An existing unmerged statsview has no generated select script, so its cost can only be
		// estimated from a supplied query string.
		if (statsview.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV && queryStr == null) {
			// for existing unmerged Statsview, the queryStr should be provided. For non-existing
			// statsview, do not recalculate its cost.
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost",
						"Do not recalculate runstats estimate for a used unmerged existing statsview "
								+ statsview.getName());
			return -1;
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Get the explain cost for statsview :"
					+ statsview.getName());

		PreparedStatement sqlStmt = null;

		if (statsview.getType() != WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV) {

			// Get the select string
			sqlStr = statsview.makeSelectScript(tamInfo, joinInfo);

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost",
						"Generate the sql statement used in a statsviews CREATE VIEW");

		} else {

			sqlStr = queryStr;

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost",
						"SQL for existing unmerged statsview ");

		}

		if (sqlStr == null) {

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Empty select string");
			return -1;

		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Statsview select string: " + sqlStr);

		try {

			// Do an explain
			// With autocommit off commit pending work first

			if (!conn.getAutoCommit())
				conn.commit();

			// Do an explain instance on the plan for the temp sv and
			// delete the instance
			String timeStmp = null;
			String queryTag = "";
			String timeStr = "VALUES (CURRENT TIMESTAMP)";
			sqlStmt = conn.prepareStatement(timeStr);
			rs = sqlStmt.executeQuery();
			if (rs.next()) {
				timeStmp = rs.getString(1);
				int i = 0;
				// Build the query tag from the digits of the timestamp
				while (i < timeStmp.length()) {
					if (timeStmp.charAt(i) != '-' && timeStmp.charAt(i) != '.' && timeStmp.charAt(i) != ' '
							&& timeStmp.charAt(i) != ':') {
						queryTag = queryTag + timeStmp.charAt(i);
					}
					if (queryTag.length() >= SQLNX_EXPSTA_QUERYTAG_LEN)
						break;
					i++;
				}
				// The query tag ties the explain rows to this call; the TOTAL_COST lookup and the
				// EXPLAIN_INSTANCE delete both filter on it, so all three statements must use the
				// same tag.
				sqlStr = "EXPLAIN PLAN SET QUERYTAG = '" + queryTag + "' FOR " + sqlStr;
				sqlStmt = conn.prepareStatement(sqlStr);
				sqlStmt.executeUpdate();
				if (sqlStmt != null) {

					try {
						sqlStmt.close();
						sqlStmt = null;
					} catch (Exception e) {

						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Bad close of sqlStmt");
						sqlStmt = null;
					} finally {
						sqlStmt = null;
					}
				}
				// Get the total cost
				sqlStr = "SELECT TOTAL_COST FROM " + explainTableSchema + ".EXPLAIN_STATEMENT WHERE "
						+ "EXPLAIN_LEVEL = 'P' AND QUERYTAG = '" + queryTag + "'";
				sqlStmt = conn.prepareStatement(sqlStr);
				rs = sqlStmt.executeQuery();
				// If no row matches the tag, totalCost stays -1, which callers treat as "no
				// estimate".
				if (rs.next()) {
					totalCost = rs.getDouble(1);
				}
				// Drop the explain instance prepared
				sqlStr = "DELETE FROM " + explainTableSchema + ".EXPLAIN_INSTANCE WHERE EXPLAIN_TIME " + "IN"
						+ " (SELECT EXPLAIN_TIME FROM " + explainTableSchema + ".EXPLAIN_STATEMENT WHERE "
						+ "QUERYTAG" + " = '" + queryTag + "')";
				sqlStmt = conn.prepareStatement(sqlStr);
				sqlStmt.executeUpdate();
			} else {
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "No timestamp");
				return -1;
			}


		} catch (SQLException se) {

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Error explaining statsview statement");
			se.printStackTrace();
			return totalCost;

		} finally {

			// Closing the result set may throw SQLException from the finally block, which replaces
			// any return value; the statement close below swallows its own errors instead.
			if (rs != null)
				rs.close();
			// If can not close just lose the object
			if (sqlStmt != null)
				try {
					sqlStmt.close();
					sqlStmt = null;
				} catch (Exception e) {

					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Bad sqlstmt");
					sqlStmt = null;
				} finally {
					sqlStmt = null;
				}
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "End of method");

		return totalCost;
	}

}
