/*
 * Estimates catalog-style statistics for hypothetical indexes: leaf and non-leaf pages, levels,
 * page size and total size. analyze must be called first because it sets the shared conn and
 * wiaInfo fields, which later steps use for intermediate commits and stop checks. Under a lock on
 * the connection it runs findIndexes, which reads column and table statistics per table, then the
 * list form of buildStatsInfo. That step gathers free-space and table-size properties through
 * findIndexProperty and estimates missing full key cardinalities. It then fills each index through
 * the single-index buildStatsInfo, which can also be called on its own. A stop request between
 * phases ends the run and leads to a rollback.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.da.IAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAVICStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.ia.zos.vic.FullKeyCardEstimater;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class WIFAVirtualIndexCreator {
	private static final String className = WIFAVirtualIndexCreator.class.getName();

	static final int DEFAULT_FIRST_KEY_CARD = 25;

	static final int DEFAULT_COL_CARD = 25;

	static final int DEFAULT_TABLE_CARD = 10000;

	private static final int DEFAULT_PCTFREE = 10;

	private static final int DEFAULT_FREEPAGE = 0;

	/**
	 * Usable bytes of a 4K index page; the single-index buildStatsInfo compares it with multiples
	 * of the key length to pick the page size.
	 */
	public final static int MAX_USABLE_PGSIZE_4K = 4032;

	public final static int MAX_USABLE_PGSIZE_32k = 32704;

	/**
	 * Set by analyze and read only by isToStop, so a pause or cancel on the analysis can end the
	 * run between phases.
	 */
	private WorkloadIndexAnalysisInfoImpl wiaInfo;
	/**
	 * Set by analyze; findIndexes and findIndexProperty commit on it after each catalog query when
	 * auto-commit is off.
	 */
	private Connection conn;

	public WIFAVirtualIndexCreator() {
	}

	public void analyze(Connection conn, SQL sql, WIFAIndex[] wiafIndexes, WIAConfiguration wiaConfiguration, WorkloadIndexAnalysisInfo wiaInfo) throws SQLException, StaticSQLExecutorException, OSCSQLException, ConnectionFailException {

		String methodName = "analyze";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logEntry(className, methodName, null);

		this.wiaInfo = (WorkloadIndexAnalysisInfoImpl) wiaInfo;
		this.conn = conn;

		com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor sExecutor = null;
		com.ibm.datatools.dsoe.common.da.StaticSQLExecutor realSExecutor = null;
		boolean isFinished = false;

		try {

			// The session-bound executor feeds FullKeyCardEstimater, and the other executor runs
			// catalog queries 700 and 701; only the first is released in the finally block.
			sExecutor = (com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor) SQLExecutorFactory.newStaticSQLExecutor(conn, WIAVICStaticSQLExecutorImpl.class.getName(), wiaConfiguration.getCurrentSessionID());
			realSExecutor = com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.newStaticSQLExecutor(conn, IAStaticSQLExecutorImpl.class.getName());

			// Holding the connection's monitor keeps other users of the same connection from
			// interleaving statements between the queries and the commit.
			synchronized (conn) {

				// Both branches run the same two phases and differ only in how the final commit is
				// issued.
				if (conn.getAutoCommit()) {

					ArrayList indexesAry = findIndexes(wiafIndexes, wiaConfiguration, realSExecutor);
					// Returning here leaves isFinished false, so the finally block rolls back
					// whatever was done.
					if (isToStop())
						return;
					buildStatsInfo(indexesAry, wiaConfiguration, sExecutor, realSExecutor);
					if (isToStop())
						return;

					// temporarily turn auto commit off to commit explicitly
					conn.setAutoCommit(false);
					conn.commit();
					// restore auto commit
					conn.setAutoCommit(true);

				} else {

					ArrayList indexesAry = findIndexes(wiafIndexes, wiaConfiguration, realSExecutor);
					if (isToStop())
						return;
					buildStatsInfo(indexesAry, wiaConfiguration, sExecutor, realSExecutor);
					if (isToStop())
						return;

					conn.commit();

				}

			}

			// Set only after the commit, so the rollback in finally runs just on an exception or
			// an early stop.
			isFinished = true;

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
			// A failure while releasing or rolling back is only traced, so it cannot replace an
			// exception already propagating from the try block.
			try {
				SQLExecutorFactory.releaseSQLExecutor((StaticSQLExecutor) sExecutor);
				if (!isFinished) {
					conn.rollback();
				}
			} catch (SQLException e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
		}

	}

	/**
	 * Load the column statistics of each index's table and initialize the
	 * table and key fields of the indexes
	 * 
	 * @param wiafIndexes
	 *            WIFAIndex objects
	 * @param wiaConfiguration
	 *            WIAConfiguration
	 * @param sExecutor
	 *            StaticSQLExecutor
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private ArrayList findIndexes(WIFAIndex[] wiafIndexes, WIAConfiguration wiaConfiguration, com.ibm.datatools.dsoe.common.da.StaticSQLExecutor sExecutor) throws ConnectionFailException, OSCSQLException, SQLException {

		final String methodName = "findIndexes";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		/**
		 * WIFAIndex objects
		 */
		ArrayList indexes = new ArrayList(wiafIndexes.length);
		/**
		 * Key is the full table name, value is a map of the table's column info
		 */
		HashMap fullTbnameColInfo = new HashMap();

		for (int j = 0; j < wiafIndexes.length; j++) {

			indexes.add(wiafIndexes[j]);

			String fullTableName = wiafIndexes[j].getFullTbname();

			HashMap colInfo;

			// Query 700 runs once per distinct table name; for example, two indexes on the same
			// table share one query, and the second copies the cached cardinalities at the else
			// branch.
			if ((colInfo = (HashMap) fullTbnameColInfo.get(fullTableName)) == null) {

				// The first index of a table has its map cleared and then stored under
				// ColCardsMap, so later indexes on that table copy this same map.
				wiafIndexes[j].getColCardsMap().clear();
				colInfo = new HashMap();
				fullTbnameColInfo.put(fullTableName, colInfo);

				ResultSet rs = sExecutor.executeQuery(700, new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR }, new Object[] { wiafIndexes[j].getTabCreator(), wiafIndexes[j].getTabName() });

				while (rs.next()) {
					// Column values are keyed as column name plus suffix, for example a column C
					// gives C.OLENGTH, C.OCOLCARDF and C.OCOLNO.
					colInfo.put(rs.getString("ONAME") + "." + "OLENGTH", rs.getString("OLENGTH"));
					colInfo.put(rs.getString("ONAME") + "." + "OCOLCARDF", rs.getString("OCOLCARDF"));
					colInfo.put(rs.getString("ONAME") + "." + "OCOLNO", rs.getString("OCOLNO"));
					// Table-level values repeat on every row, so only the first row's are kept.
					if (colInfo.get("BCARDF") == null) {
						colInfo.put("BCARDF", rs.getString("BCARDF"));
						colInfo.put("BSPLIT_ROWS", rs.getString("BSPLIT_ROWS"));
					}
					if (colInfo.get("ColCardsMap") == null) {
						colInfo.put("ColCardsMap", wiafIndexes[j].getColCardsMap());
					}
					wiafIndexes[j].getColCardsMap().put(rs.getString("OCOLNO"), rs.getString("OCOLCARDF"));
				}

				rs.close();
				// When auto-commit is off, this ends the transaction the query opened.
				if (!conn.getAutoCommit())
					conn.commit();

			} else {
				wiafIndexes[j].getColCardsMap().putAll((Hashtable) colInfo.get("ColCardsMap"));
			}
			/**
			 * Initialize index fields
			 */

			wiafIndexes[j].setTableCard(Double.valueOf((String) colInfo.get("BCARDF")));

			wiafIndexes[j].setVolatileTable("Y".equals((String) colInfo.get("BSPLIT_ROWS")));

			WIFAIndexKey[] keys = wiafIndexes[j].getKeys();

			for (int i = 0; i < keys.length; i++) {
				// Each key column must appear in the query result under its exact name, or the
				// lookup gives null and the conversion throws.
				keys[i].setColCard(Double.valueOf((String) colInfo.get(keys[i].getColName() + "." + "OCOLCARDF")));
				keys[i].setLength(Integer.valueOf((String) colInfo.get(keys[i].getColName() + "." + "OLENGTH")));
				keys[i].setColNo(Integer.valueOf((String) colInfo.get(keys[i].getColName() + "." + "OCOLNO")));

				// The table's first-key cardinality replaces the index's value only when that
				// value is not positive; either way the value is marked as not derived.
				if (i == 0) {
					if (wiafIndexes[j].getFirstKeyCard() <= 0.0D) {
						wiafIndexes[j].setFirstKeyCard(keys[i].getColCard());
					}
					wiafIndexes[j].setFirstKeyCardDerived(false);
				}

			}

		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return indexes;
	}

	/**
	 * Build the index object according to data retrieved from DB.
	 * 
	 * @param indexes
	 *            ArrayList
	 * @param wiaConfiguration
	 *            WIAConfiguration
	 * @param sExecutor
	 *            StaticSQLExecutor
	 * @param realSExecutor
	 *            StaticSQLExecutor
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void buildStatsInfo(ArrayList indexes, WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor, com.ibm.datatools.dsoe.common.da.StaticSQLExecutor realSExecutor) throws ConnectionFailException, OSCSQLException, SQLException {
		final String methodName = "buildStatsInfo";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		// find index properties according to same tables
		HashMap indexPropertyMap = findIndexProperty(indexes, realSExecutor);

		// call utility to estimate the full key cardinalities for the indexes
		// which do not have from system
		ArrayList fkceIndexes = new ArrayList(indexes);
		// Indexes that already have a positive full key cardinality are dropped from the copy, and
		// i-- keeps the next element from being skipped. For example, [A with 50, B with 0] leaves
		// only B for the estimator.
		for (int i = 0; i < fkceIndexes.size(); i++) {
			WIFAIndex index = (WIFAIndex) fkceIndexes.get(i);
			if (index.getFullKeyCard() > 0d) {
				index.setFullKeyCardDerived(false);
				fkceIndexes.remove(i);
				i--;
			}
		}
		if (fkceIndexes.size() > 0) {
			FullKeyCardEstimater.estimate(sExecutor, fkceIndexes);
		}

		for (int i = 0; i < indexes.size(); i++) {

			WIFAIndex index = (WIFAIndex) indexes.get(i);

			/*
			 * a value from the configuration has a priority higher than the
			 * value found for the table
			 */
			if (!(index.getFreePage() >= 0d)) {

				if (wiaConfiguration.getFreePage() >= 0) {
					index.setFreePage(wiaConfiguration.getFreePage());
				} else {
					String tStr = (String) indexPropertyMap.get(index.getFullTbname() + "_FREEPAGE");
					if (tStr != null)
						index.setFreePage(Integer.parseInt(tStr));
					else
						index.setFreePage(0d);
				}

			}

			// The same precedence applies as for free page, with a fixed default of 10 percent.
			if (!(index.getPctFree() >= 0d)) {

				if (wiaConfiguration.getPCTFree() >= 0) {
					index.setPctFree(wiaConfiguration.getPCTFree());
				} else {
					String tStr = (String) indexPropertyMap.get(index.getFullTbname() + "_PCTFREE");
					if (tStr != null)
						index.setPctFree(Integer.parseInt(tStr));
					else
						index.setPctFree(10d);
				}

			}

			// set rid length according the table_size of corresponding table
			String tStr = (String) indexPropertyMap.get(index.getFullTbname() + "_LARGETS");
			// A large table space gets a 5-byte RID; every other case, including no catalog row,
			// gets 4.
			if (tStr != null && tStr.equals("Y")) {
				index.setRidLength(5);
			} else {
				index.setRidLength(4);
			}

			// rebuild the statistics infomation of indexes
			buildStatsInfo(index, wiaConfiguration);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

	}

	/**
	 * Estimate the page size, leaf/non-leaf pages, levels and size of an index.
	 * 
	 * @param index
	 *            WIFAIndex
	 * @param wiaConfiguration
	 *            WIAConfiguration
	 */
	void buildStatsInfo(WIFAIndex index, WIAConfiguration wiaConfiguration) {

		final String methodName = "buildStatsInfo";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		int pgsize = -1;

		int nLeaf = -1;
		int nNonLeaf = -1;
		int nLevels = -1;

		int size = -1;

		final int length = index.getLength();
		final double tableCard = index.getTableCard();
		final double freePage = index.getFreePage();
		final double pctFree = index.getPctFree();
		// rid length included, 4 for normal tablespace, 5 for larget tablespace
		final int ridLength = index.getRidLength();

		final double UP_4 = MAX_USABLE_PGSIZE_4K;
		final double UP_8 = 8128;
		final double UP_16 = 16320;
		final double UP_32 = 32704;

		int pgSizeConst_1; // useable page size
		int pgSizeConst_2; // page size used for non-leaf pages
		int pgSizeConst_3; // useable space page size for space map page

		// Without large index pages only 4K is allowed, for keys up to 2016 bytes. With them, the
		// size is 4K up to 1008 bytes, 8K up to 2032, 16K up to 4080, and 32K up to 16352. For
		// example, a 1500-byte key gets 8K; anything longer throws.
		if ((wiaConfiguration.isEnableLargeIndexPage() && UP_4 >= 4 * length) || (!wiaConfiguration.isEnableLargeIndexPage() && UP_4 >= 2 * length)) {
			pgsize = 4;
			pgSizeConst_1 = 4032;
			pgSizeConst_2 = 4046;
			pgSizeConst_3 = 8131;
		} else if (wiaConfiguration.isEnableLargeIndexPage() && UP_8 >= 4 * length) {
			pgsize = 8;
			pgSizeConst_1 = 8128;
			pgSizeConst_2 = 8142;
			pgSizeConst_3 = 16323;
		} else if (wiaConfiguration.isEnableLargeIndexPage() && UP_16 >= 4 * length) {
			pgsize = 16;
			pgSizeConst_1 = 16320;
			pgSizeConst_2 = 16334;
			pgSizeConst_3 = 32707;
		} else if (wiaConfiguration.isEnableLargeIndexPage() && UP_32 >= 2 * length) {
			pgsize = 32;
			pgSizeConst_1 = 32704;
			pgSizeConst_2 = 32718;
			pgSizeConst_3 = 65475;
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, methodName, "ERROR: Index key length is too long!");
			throw new IllegalArgumentException("Index key length is too long!");
		}

		final double KC = index.getFullKeyCard();
		// Without both cardinalities no page counts can be computed: the page size is filled only
		// if unset, NNonleaf and size become -1, and the leaf and level values stay unchanged.
		if (KC <= 0.0 || tableCard <= 0.0) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, methodName, "WARNING: table card: " + tableCard + "index full key card: " + KC);

			if (index.getPgsize() <= 0) {
				index.setPgsize(pgsize);
			}
			index.setNNonleaf(-1);
			index.setSize(-1);

			return;
		}

		final double NR = tableCard;
		final double NU = KC;

		final double avgRowPerKey = NR / NU;

		// Example: pctFree 10 on a 4K page gives floor(90 * 4032 / 100) = 3628 bytes.
		final double useableSpacePerPageLeaf = Math.floor((100 - pctFree) * pgSizeConst_1 / 100.0);
		double spacePerKeyNonLeaf;
		if (index.isUnique()) {
			/*
			 * RID length + 3 bytes overhead for unique index
			 */
			double spacePerKeyLeaf = length + ridLength + 3;
			// Example: key length 10 and RID length 4 give 17 bytes per entry, floor(3628 / 17) =
			// 213 entries, and ceil(10000 / 213) = 47 leaf pages.
			final double entriesPerPageLeaf = Math.floor(useableSpacePerPageLeaf / spacePerKeyLeaf);
			nLeaf = new Double(Math.ceil(tableCard / entriesPerPageLeaf)).intValue();
			spacePerKeyNonLeaf = length + 7;
		} else {
			/*
			 * non-unique index: each key holds the RIDs of all its rows, which
			 * may be split into partial entries
			 */
			double spacePerKeyLeaf = 4 + length + avgRowPerKey * (ridLength + 1);
			// Counts RIDs, not keys, per page. Example: length 10, RID 4, 100 rows per key gives
			// 514 bytes per key, floor(3628 / 514) = 7 keys, so 700 RIDs. The leftover (3628 -
			// 3598 - 14) / 5 gives 3 RIDs in a partial entry.
			final double keyEntriesPerPage = avgRowPerKey * Math.floor(useableSpacePerPageLeaf / spacePerKeyLeaf);
			final double recordsPerPartialEntry = Math.floor((useableSpacePerPageLeaf - keyEntriesPerPage / avgRowPerKey * spacePerKeyLeaf - (length + 4)) / 5);
			final double partialEntriesPerPage;
			if (recordsPerPartialEntry >= 1) {

				// Continuing the example: 100 / ceil(100 / 3) is about 2.94 extra RIDs, so about
				// 702.94 per page and ceil(10000 / 702.94) = 15 leaf pages.
				partialEntriesPerPage = avgRowPerKey / Math.ceil(avgRowPerKey / recordsPerPartialEntry);
			} else {
				partialEntriesPerPage = 0.0;
			}
			// The floor of 1 keeps the division by entries per page finite when not even one key's
			// RIDs fit on a page.
			final double entriesPerPageLeaf = Math.max(1, keyEntriesPerPage + partialEntriesPerPage);
			nLeaf = new Double(Math.ceil(tableCard / entriesPerPageLeaf)).intValue();
			spacePerKeyNonLeaf = length + ridLength + 7;
		}

		// Non-leaf pages are filled at least 90 percent whatever pctFree is. Example: floor(90 *
		// 4046 / 100) = 3641 bytes, or 214 entries of 17 bytes, so each parent covers 215
		// children.
		final double useableSpacePerPageNonLeaf = Math.floor(Math.max(90, (100 - pctFree)) * pgSizeConst_2 / 100.0);
		final double entriesPerPageNonLeaf = Math.floor(useableSpacePerPageNonLeaf / spacePerKeyNonLeaf);

		// should consider branch X function
		final double minimumChildPages = Math.max(2, entriesPerPageNonLeaf + 1);
		// Levels are counted by dividing the page count by the fan-out until one root page
		// remains. Example: 47 leaves with a fan-out of 215 give 1 non-leaf page and 2 levels. A
		// single leaf page is also counted as 1 non-leaf page and 2 levels.
		if (nLeaf > 1) {
			nNonLeaf = 0;
			double levelXPages = nLeaf;
			nLevels = 1;

			while (levelXPages != 1) {
				levelXPages = Math.ceil(levelXPages / minimumChildPages);
				nNonLeaf += levelXPages;
				nLevels++;

			}
		} else {
			nNonLeaf = 1;
			nLevels = 2;
		}

		// free page number
		double freePages;
		// one free page for every freePage leaf pages
		if (freePage != 0) {
			// Example: 47 leaf pages with freePage 10 give floor(4.7) = 4 free pages.
			freePages = Math.floor(nLeaf / freePage);
		} else {
			freePages = 0;
		}

		// tree page number include non-leaf and leaf page
		final double treePages = Math.max(2, nLeaf + nNonLeaf);
		// Example: 48 tree pages and 4 free pages fit in ceil(52 / 8131) = 1 space map page, so
		// there are max(4, 1 + 48 + 4 + 1) = 54 pages in total and size = 4 * (54 + 2) = 224.
		final double spaceMapPages = Math.ceil((treePages + freePages) / pgSizeConst_3);
		// total pages
		final double totalPases = Math.max(4, (double) 1 + treePages + freePages + spaceMapPages);

		size = new Double(pgsize * (totalPases + 2)).intValue();

		/********************************************************
		 * For the input indexes: already have the value of some fields, 
		 * we'll not change its value, just set the others. 
		 ********************************************************/
		if (index.getNLeaf() < 0) {
			index.setNLeaf(nLeaf);
		}
		index.setNNonleaf(nNonLeaf);
		if (index.getNLevels() < 0) {
			index.setNLevels(nLevels);
		}
		if (index.getPgsize() < 0) {
			index.setPgsize(pgsize);
		}
		index.setSize(size);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

	}

	/**
	 * Find the property of indexes(tables) to decide the pctfree and freepage
	 * 
	 * @param indexes
	 *            WIFAIndex objects
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private HashMap findIndexProperty(ArrayList indexes, com.ibm.datatools.dsoe.common.da.StaticSQLExecutor sExecutor) throws ConnectionFailException, OSCSQLException, SQLException {
		final String methodName = "findIndexProperty";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		HashMap indexPropertyMap = new HashMap(20);
		// find pctfree, freepage and table size for table which have indexes
		// processed

		for (int i = 0; i < indexes.size(); i++) {

			WIFAIndex index = (WIFAIndex) indexes.get(i);
			String fullTbname = index.getFullTbname();

			ResultSet rs = sExecutor.executeQuery(701, new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR }, new Object[] { index.getTabCreator(), index.getTabName() });

			// Only the first row is read; when there is none, no keys are stored, and the caller
			// falls back to its defaults and a 4-byte RID.
			if (rs.next()) {
				indexPropertyMap.put(fullTbname + "_FREEPAGE", rs.getString("PFREEPAGE"));
				indexPropertyMap.put(fullTbname + "_PCTFREE", rs.getString("PPCTFREE"));
				// A data set size of at least 4194304 or an STYPE of "O" marks the table space as
				// large.
				if (rs.getInt("SDSSIZE") >= 1024 * 1024 * 4 || "O".equals(rs.getString("STYPE"))) {
					indexPropertyMap.put(fullTbname + "_LARGETS", "Y");
				}
			}
			rs.close();
			if (!conn.getAutoCommit())
				conn.commit();
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return indexPropertyMap;

	}

	private boolean isToStop() {
		final String methodName = "isToStop";

		// With no analysis info the run never stops; otherwise a forced pause or a status of
		// CANCELLING stops it.
		if (wiaInfo != null && (wiaInfo.isForcePause() || (EventStatusType.CANCELLING.equals(wiaInfo.getStatus())))) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, methodName, "To stop the phase.");
			return true;
		}

		return false;
	}

}
