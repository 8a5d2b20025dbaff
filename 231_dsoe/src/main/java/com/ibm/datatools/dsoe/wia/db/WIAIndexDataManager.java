/*
 * Reads and writes index records through one shared BatchStaticSQLExecutor, where each operation
 * is a numbered statement run with a ParaType array and a value array that must match position by
 * position. The single-index methods read an "ID" column from the result set and usually write it
 * back onto the WIAIndexData they were given, with -1 when no row comes back. The table-level
 * selects pass their result sets to one private helper, which groups rows by index ID, sorts the
 * indexes by key length and attaches table-reference data to each. calcIndexesIUDCost reads
 * per-index statistics for a session, sums a modeled insert/update/delete cost per index and
 * writes the costs back in one batch.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.IndexDiscardedReason;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Index table manager
 */
public class WIAIndexDataManager {
	/**
	 * Class name passed to every trace call so trace entries can be attributed to this manager.
	 */
	private static final String CLASS_NAME = WIAIndexDataManager.class.getName();

	/**
	 * The only state: every method sends its statement through this executor, so its connection
	 * and statement set decide where the data goes.
	 */
	private BatchStaticSQLExecutor sqlExec;

	/**
	 * The executor is kept as given; nothing here opens or closes it.
	 */
	public WIAIndexDataManager(BatchStaticSQLExecutor sqlExec) {
		this.sqlExec = sqlExec;
	}

	/**
	 * Insert an index into db table, and assign a new ID back to the index
	 * 
	 * @param index
	 * @return the new index ID
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws SQLException
	 */
	public int insert(WIAIndexData index) throws ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "insert(Connection,WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to insert a new index " + index.getCreator() + "." + index.getName() + " with table ID "
							+ index.getTableID() + " in session with ID " + index.getSessionID());
		}

		// Position matters: the i-th type describes the i-th value in paras below, so a column
		// added here needs a value at the same index there.
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, // SESSION_ID
				ParaType.INTEGER, // TABLE_ID
				ParaType.DOUBLE, // WEIGHT
				ParaType.CHAR, // TYPE
				ParaType.VARCHAR, // VI_CREATOR
				ParaType.VARCHAR, // VI_NAME
				ParaType.VARCHAR, // KEY_COL_NOS
				ParaType.INTEGER, // REF_COUNT
				ParaType.CHAR, // TRIMMED
				ParaType.INTEGER, // NO_KEYS
				ParaType.CHAR, // VI_UNIQUE_RULE
				ParaType.CHAR, // VI_CLUSTER_TYPE
				ParaType.INTEGER, // VI_NLEAF
				ParaType.INTEGER, // VI_NLEVELS
				ParaType.CHAR, // INDEX_TYPE
				ParaType.INTEGER, // VI_NPAGES
				ParaType.DOUBLE, // VI_FIRSTKEYCARDF
				ParaType.DOUBLE, // VI_FULLKEYCARDF
				ParaType.INTEGER, // INDEX_SIZE
				ParaType.VARCHAR, // KEY_COL_ORDER
				ParaType.VARCHAR, // PROPERTIES
				ParaType.CHAR // EXISTING_INDEX_TYPE
		};
		// Flags and enum types are stored as one-character codes; a missing candidate or index
		// type is written as "N" instead of null.
		String trimmed = index.isTrimmed() ? "Y" : "N";
		String cluster = index.isCluster() ? "Y" : "N";
		String candidateIxType = index.getCandidateIndexType() == null ? "N" : index.getCandidateIndexType()
				.toString();
		String ixType = index.getIndexType() == null ? "N" : index.getIndexType().toString();
		// Key column numbers are converted to bytes by MathUtil before being bound, while the
		// array above declares that position as VARCHAR.
		byte[] keyColNoBytes = MathUtil.keyColBytes(index.getKeyColumnNos());
		// getUniqueRule() must be non-null, since toString() is called on it without a check;
		// getExistingIxType() is bound as returned.
		Object[] paras = new Object[] { new Integer(index.getSessionID()), //
				new Integer(index.getTableID()), //
				new Double(index.getWeight()), //
				candidateIxType, //
				index.getCreator(), //
				index.getName(), //
				keyColNoBytes, //
				new Integer(index.getRefCount()), //
				trimmed, //
				new Integer(index.getNumberOfKeys()), //
				index.getUniqueRule().toString(), //
				cluster, //
				new Integer(index.getNumberOfLeafs()), //
				new Integer(index.getNumberOfLevels()), //
				ixType, //
				new Integer(index.getPageSize()), //
				new Double(index.getFirstKeyCard()), //
				new Double(index.getFullKeyCard()), //
				new Integer(index.getIndexSize()), //
				index.getKeyColumnOrder(), //
				index.getPropertiesString(), //
				index.getExistingIxType() };

		// Stays -1 when the statement returns no row, and -1 is then also written into the index
		// as its ID.
		int indexID = -1;
		ResultSet rs = sqlExec.executeQuery(6, paraTypes, paras);

		// If several rows come back, the last one's ID wins.
		while (rs.next()) {
			indexID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new index inserted successfully with ID "
						+ indexID);
			}
		}
		rs.close();

		// The caller's object is changed in place, so the returned value and index.getID() agree
		// afterwards.
		index.setID(indexID);
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new index ID " + indexID + " for index "
					+ index.getCreator() + "." + index.getName() + " with table ID " + index.getTableID()
					+ " in session with ID " + index.getSessionID());
		}

		return indexID;
	}

	/**
	 * Delete an index with specified index ID
	 * 
	 * @param indexID
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 */
	public int deleteByID(int indexID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		String METHOD_NAME = "deleteByID(Connection,int)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to delete index by ID " + indexID);
		}

		// Single key parameter; the return value is the executor's affected-row count, so 0 means
		// no row had this ID.
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER //INDEXES.ID
		};
		Object[] paras = new Object[] { new Integer(indexID) };

		int rows = sqlExec.executeUpdate(49, paraTypes,
				paras);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rows + " row deleted with ID " + indexID);
		}

		return rows;
	}

	/**
	 * Insert a new index based on existing index with new key column sequence, and assign a new ID back
	 * to the new index
	 * 
	 * @param reorderIndex a new index with existing index ID and new key column sequence
	 * @return the new index ID
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 */
	public int insertByExistingIndex(WIAIndexData reorderIndex) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "insertByExistingIndex(Connection,WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to insert a new index by existing index with ID " + reorderIndex.getID());
		}

		// The incoming object carries the ID of the index being copied; it is replaced only if
		// both steps below succeed.
		int existingIndexID = reorderIndex.getID();

		ParaType[] paraTypes1 = new ParaType[] { ParaType.INTEGER //VIRTUAL_CANDIDATE_INDEXES.ID
		};
		Object[] paras1 = new Object[] { new Integer(existingIndexID) };

		int indexID = -1;
		// Step one: statement 32 is run with the existing ID and must return the new row's "ID";
		// the last returned row wins.
		ResultSet rs = sqlExec.executeQuery(32,
				paraTypes1, paras1);
		while (rs.next()) {
			indexID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new index inserted successfully with ID "
						+ indexID);
			}
		}
		rs.close();

		// An ID of 0 or less counts as failure, so the key update is skipped and the method falls
		// through to return -1.
		if (indexID > 0) {
			// Step two overwrites the key columns and their order on the new row, giving it
			// reorderIndex's column sequence.
			ParaType[] paraTypes2 = new ParaType[] { ParaType.VARCHAR, // KEY_COL_NOS
					ParaType.VARCHAR, // KEY_COL_ORDER
					ParaType.INTEGER //ID
			};
			byte[] keyColNoBytes = MathUtil.keyColBytes(reorderIndex.getKeyColumnNos());
			Object[] paras2 = new Object[] { keyColNoBytes, reorderIndex.getKeyColumnOrder(),
					indexID };

			int updateRow = sqlExec.executeUpdate(33,
					paraTypes2, paras2);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, updateRow + " row updated for index ID "
						+ indexID);
			}
			// Only when the update touched a row is the new ID stored in reorderIndex; otherwise
			// reorderIndex keeps the existing ID and -1 is returned.
			if (updateRow > 0) {
				reorderIndex.setID(indexID);
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new index ID " + indexID
							+ " inserted by existing index with ID " + existingIndexID + " and new key columns "
							+ reorderIndex.getKeyColumnNos());
				}

				return indexID;
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns -1 to indicate failed to insert new index with existing index ID "
							+ existingIndexID + " and new key columns " + reorderIndex.getKeyColumnNos());
		}

		return -1;
	}

	/**
	 * Two-step variant of insertByExistingIndex with no tracing: one update with the name, key
	 * columns, ordering and unique rule of the reordered index plus the existing ID, then a
	 * parameterless query whose last "ID" row is returned, or -1 if it has none. Unlike
	 * insertByExistingIndex it does not write the new ID back into reorderIndex and does not check
	 * the update count.
	 */
	public int insertByExistingIndexForDerby(WIAIndexData reorderIndex) throws ConnectionFailException,
			OSCSQLException, SQLException {
		int existingIndexID = reorderIndex.getID();

		ParaType[] paraTypes1 = new ParaType[] { ParaType.VARCHAR,
				ParaType.VARCHAR,
				ParaType.VARCHAR,
				ParaType.VARCHAR,
				ParaType.INTEGER //EXISTING_INDEX_ID
		};

		// Each value is wrapped in single quotes, and key column numbers also get an x prefix,
		// before being bound as VARCHAR.
		String ixName = "'" + reorderIndex.getName() + '\'';
		String colnos = "x'" + reorderIndex.getKeyColumnNos() + '\'';
		String uniqueRule = '\'' + reorderIndex.getUniqueRule().toString() + '\'';
		String orderings = '\'' + reorderIndex.getKeyColumnOrder() + '\'';
		// Binding order is name, key columns, orderings, unique rule and existing ID, which
		// differs from the order the strings are built in above.
		Object[] paras1 = new Object[] { ixName, colnos, orderings, uniqueRule, existingIndexID };

		sqlExec.executeUpdate(1010, paraTypes1,
				paras1);

		int indexID = -1;
		ResultSet rs = sqlExec.executeQuery(1011,
				new ParaType[] {}, new Object[] {});
		while (rs.next()) {
			indexID = rs.getInt("ID");
		}
		rs.close();
		return indexID;
	}

	/**
	 * Update index type with specified ID
	 * 
	 * @param indexID
	 * @param type
	 * @return
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 */
	public int updateCandidateIndexType(int indexID, CandidateIndexType type)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "updateCandidateIndexType(Connection,int,CandidateIndexType)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to update index with ID " + indexID
					+ " to type " + type.toString());
		}

		// type must be non-null because toString() is called on it while building the parameters,
		// even when tracing is off.
		ParaType[] paraTypes = new ParaType[] { ParaType.CHAR, // INDEXES.TYPE
				ParaType.INTEGER }; //INDEXES.ID
		Object[] paras = new Object[] { type.toString(), new Integer(indexID) };

		int row = sqlExec.executeUpdate(46, paraTypes,
				paras);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, row + " row updated to type "
					+ type.toString() + " with ID " + indexID);
		}

		return row;
	}

	/**
	 * Select one index with full name
	 * 
	 * @param index index created by full name
	 * @return the selected index ID
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 */
	public int selectByFullName(WIAIndexData index) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "selectByFullName(Connection,WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to select an index with full name " + index.getCreator() + "." + index.getName()
							+ " in session with ID " + index.getSessionID());
		}

		// An index is identified by session plus creator plus name; the ID is not used for the
		// lookup.
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, // SESSION_ID
				ParaType.VARCHAR, // VI_CREATOR
				ParaType.VARCHAR }; //VI_NAME

		Object[] paras = new Object[] { new Integer(index.getSessionID()), index.getCreator(),
				index.getName() };

		// -1 when no index has this name; the value, found or not, is also written into index.
		int indexID = -1;
		ResultSet rs = sqlExec.executeQuery(27,
				paraTypes, paras);

		while (rs.next()) {
			indexID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "index selected with ID " + indexID);
			}
		}
		rs.close();

		index.setID(indexID);
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns existing index ID " + indexID
					+ " for index with full name " + index.getCreator() + "." + index.getName()
					+ " in session with ID " + index.getSessionID());
		}

		return indexID;
	}

	/**
	 * Builds light index objects for one table: each row gives ID, key column numbers and unique
	 * rule, the index type is always TYPE_2, and TYPE "B" maps to BASIC_INDEX while any other
	 * value, null included, maps to EXISTING_INDEX. Returns an empty array when no rows match;
	 * rows keep the order of the result set.
	 */
	public WIAIndexData[] selectBasicIndexesByTableID(int tableID) throws StaticSQLExecutorException,
	ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "selectBasicIndexesByTableID(Connection,int)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to select basic indexes with table ID " + tableID);
		}

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };

		Object[] paras = new Object[] { new Integer(tableID) };

		LinkedList<WIAIndexData> indexList = new LinkedList<WIAIndexData>();

		ResultSet rs = sqlExec.executeQuery(24,
				paraTypes, paras);

		while (rs.next()) {
			int indexID = rs.getInt("ID");
			String keyColNos = rs.getString("KEY_COL_NOS");
			String uniqueRule = rs.getString("VI_UNIQUE_RULE");

			WIAIndexData index = (WIAIndexData) WIAObjectFactory.generate(WIAIndexData.class.getName());
			index.setID(indexID);
			index.setTableID(tableID);
			index.setIndexType(WIAIndexType.TYPE_2);
			index.setKeyColumnNos(keyColNos);
			// valueOf is applied to the stored unique-rule text, so that text must name a valid
			// WIAIndexUniqueRule.
			index.setUniqueRule(WIAIndexUniqueRule.valueOf(uniqueRule));

			CandidateIndexType indexType = "B".equals(rs.getString("TYPE")) ? CandidateIndexType.BASIC_INDEX
					: CandidateIndexType.EXISTING_INDEX;
			index.setCandidateIndexType(indexType);

			indexList.add(index);

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "index selected with ID " + indexID);
			}
		}
		rs.close();

		// Array is sized from the list so toArray fills it and returns it.
		WIAIndexData[] basicIndexes = new WIAIndexData[indexList.size()];
		basicIndexes = indexList.toArray(basicIndexes);
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + basicIndexes.length
					+ " basic indexes in table ID " + tableID);
		}

		return basicIndexes;
	}

	/**
	 * Select candidate indexes with statement ID
	 * 
	 * @param stmtID statement ID
	 * @return all selected index ID
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 */
	public Collection<Integer> selectCandidateIndexIDsByStmtID(int stmtID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "selectCandidateIndexIDsByStmtID(Connection,WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to select candidate index IDs with statement ID " + stmtID);
		}

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };

		Object[] paras = new Object[] { new Integer(stmtID) };

		LinkedList<Integer> indexList = new LinkedList<Integer>();
		ResultSet rs = sqlExec.executeQuery(30,
				paraTypes, paras);
		while (rs.next()) {
			// JDBC getInt returns 0 for SQL NULL, so a row without a replacement reads as 0 and
			// falls to the else branch below.
			int indexID = rs.getInt("INDEXES_ID");
			int replaceIndexID = rs.getInt("REPLACE_BY_IDX_ID");

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get INDEXES_ID: " + indexID
						+ " and REPLACE_BY_INDEXES_ID: " + replaceIndexID);
			}

			int candidateIndexID;
			// A replacing index takes the place of the one it replaces. Example rows (5,0), (6,5),
			// (7,0) give candidate IDs 5, 5, 7, returned as [5, 7].
			if (replaceIndexID > 0) {
				candidateIndexID = replaceIndexID;
			} else {
				candidateIndexID = indexID;
			}

			// Duplicates are dropped with a linear contains check, keeping the order in which IDs
			// were first seen.
			if (!indexList.contains(new Integer(candidateIndexID))) {
				indexList.add(new Integer(candidateIndexID));
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get a new candidate index ID "
							+ candidateIndexID);
				}
			}
		}
		rs.close();

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + indexList.size()
					+ " candidate index IDs for statement ID " + stmtID);
		}

		return indexList;
	}

	/**
	 * Table ID and session ID are bound twice, in table, session, table, session order, because
	 * the statement takes four parameters; row grouping is done by selectIndexesByTableID.
	 */
	public List<WIAIndexData> selectWinnerCandidateIndexesByTableID(int tableID, int sessionID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER };

		Object[] paras = new Object[] { tableID, sessionID, tableID, sessionID };

		ResultSet rs = sqlExec.executeQuery(29,
				paraTypes, paras);

		LinkedList<WIAIndexData> winnerIdxList = selectIndexesByTableID(rs, sessionID, tableID);

		return winnerIdxList;
	}

	/**
	 * Turns rows of index joined with table-reference data into one WIAIndexData per INDEX_ID,
	 * sorted by key length from short to long. The first row for an index sets its key columns,
	 * order and type; later rows for that index only add table-reference links. Closes the result
	 * set.
	 */
	private LinkedList<WIAIndexData> selectIndexesByTableID(ResultSet rs, int sessionID, int tableID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "selectWinnerCandidateIndexesByTableID(Connection,int,int)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");
		}

		HashMap<Integer, WIAIndexData> indexMap = new HashMap<Integer, WIAIndexData>();
		LinkedList<Integer> indexIDList = new LinkedList<Integer>();

		while (rs.next()) {
			int tabRefID = rs.getInt("TABREF_ID");
			int stmtID = rs.getInt("STMT_ID");
			int qblockNo = rs.getInt("QBLOCKNO");
			int tabNo = rs.getInt("TABNO");
			String accessType = rs.getString("ACCESS_TYPE");

			int indexID = rs.getInt("INDEX_ID");
			String keyColNos = rs.getString("KEY_COL_NOS");
			String keyColOrder = rs.getString("KEY_COL_ORDER");
			int tabrefIdxID = rs.getInt("TABREF_IDX_ID");
			int nLocalEqual = rs.getInt("NO_LOCAL_EQUAL");
			int nJoin = rs.getInt("NO_JOIN");
			int rangeLoc = rs.getInt("LOC_RANGE");
			int inLoc = rs.getInt("LOC_IN");
			int nScreening = rs.getInt("NO_SCREENING");
			int nSortAvoid = rs.getInt("NO_SORT_AVOID");
			String recommendType = rs.getString("TYPE");
			String indexType = rs.getString("INDEX_TYPE");
			int matchingCols = rs.getInt("MATCH_COLS");

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get result set: TABREF_ID: " + tabRefID
						+ ", STMT_ID: " + stmtID + ", QBLOCKNO: " + qblockNo + ", TABNO: " + tabNo
						+ ", INDEX_ID: " + indexID + ", KEY_COL_NOS: " + keyColNos + ", KEY_COL_ORDER: "
						+ keyColOrder + ", TABREF_IDX_ID: " + tabrefIdxID + ", NO_LOCAL_EQUAL: " + nLocalEqual
						+ ", NO_JOIN: " + nJoin + ", LOC_RANGE: " + rangeLoc + ", NO_SORT_AVOID: " + nSortAvoid
						+ ", TYPE: " + recommendType);
			}

			// Index-level fields are taken from the first row seen for each INDEX_ID; later rows
			// with different values there are ignored.
			WIAIndexData indexData = indexMap.get(new Integer(indexID));
			if (indexData == null) {
				//Order indexes by key column numbers length, from short to long
				boolean stop = false;
				// Insertion sort on the length of the key-column string, not on a column count.
				// The new ID goes before the first listed index whose length is equal or greater.
				// Example: lengths [2, 4, 4] and a new 4 give i = 1, so the new index goes ahead
				// of the earlier length-4 indexes.
				int i = 0;
				ListIterator<Integer> idItr = indexIDList.listIterator();
				while (idItr.hasNext() && !stop) {
					int idxID = idItr.next().intValue();
					int keyLen = indexMap.get(new Integer(idxID)).getKeyColumnNos().length();
					if (keyLen >= keyColNos.length()) {
						stop = true;
					} else {
						i++;
					}
				}
				indexIDList.add(i, new Integer(indexID));

				indexData = new WIAIndexData();
				// Marked unmodified because it mirrors stored data; the modified flag is left for
				// callers to set.
				indexData.setModified(false);
				indexData.setID(indexID);
				indexData.setTableID(tableID);
				indexData.setSessionID(sessionID);
				indexData.setKeyColumnNos(keyColNos);
				indexData.setKeyColumnOrder(keyColOrder);
				indexData.setIndexType(WIAIndexType.valueOf(indexType));

				indexMap.put(new Integer(indexID), indexData);
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"a new winner candidate index is generated with ID " + indexData.getID()
									+ " and key columns: " + indexData.getKeyColumnNos());
				}
			}

			// Rows with no table reference (TABREF_ID 0 or NULL) only add the index itself, with
			// no link.
			if (tabRefID > 0) {
				WIATableRefData tabRefData = (WIATableRefData) WIAObjectFactory
						.generate(WIATableRefData.class.getName());
				tabRefData.setID(tabRefID);
				tabRefData.setSessionID(sessionID);
				tabRefData.setStmtID(stmtID);
				tabRefData.setQBlockNo(qblockNo);
				tabRefData.setTabRefNo(tabNo);
				tabRefData.setAccessType(TabRefAccessType.valueOf(accessType));
				tabRefData.setNumberOfMatchCols(matchingCols);
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a new table reference generated with ID "
							+ tabRefData.getID() + " statement ID " + tabRefData.getStmtID());
				}

				WIATabRefIndexData tabrefIdxData = (WIATabRefIndexData) WIAObjectFactory
						.generate(WIATabRefIndexData.class.getName());
				tabrefIdxData.setID(tabrefIdxID);
				// When the link row has no TABREF_IDX_ID, the link object keeps only its ID and
				// the session, index and table-reference fields set below, and the usage counts
				// stay at their defaults.
				if (tabrefIdxID > 0) {
					tabrefIdxData.setNumberOfLocalEqualCols(nLocalEqual);
					tabrefIdxData.setNumberOfJoinCols(nJoin);
					tabrefIdxData.setNumberOfSortAvoidCols(nSortAvoid);
					tabrefIdxData.setRangeColLoc(rangeLoc);
					tabrefIdxData.setInColLoc(inLoc);
					tabrefIdxData.setNumberOfScreeningCols(nScreening);
					tabrefIdxData.setRecommendIndexType(WIAIndexRecommendReason.parse(recommendType));
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								"an empty tabref_idx with ID -1 is generated for winner index ID "
										+ indexID + " on table reference ID " + tabRefID);
					}
				}
				tabrefIdxData.setSessionID(sessionID);
				tabrefIdxData.setIndexID(indexID);
				tabrefIdxData.setIndexData(indexData);
				tabrefIdxData.setTableRefID(tabRefID);
				tabrefIdxData.setTableRefData(tabRefData);

				// Each qualifying row adds one link, so an index used by several table references
				// collects one link per row.
				indexData.addTabRefIdxData(tabrefIdxData);
			}

		}
		rs.close();

		// Built from indexIDList, not the map, so the returned list keeps the key-length order.
		LinkedList<WIAIndexData> winnerIdxList = new LinkedList<WIAIndexData>();
		ListIterator<Integer> idItr = indexIDList.listIterator();
		while (idItr.hasNext()) {
			Integer id = idItr.next();
			winnerIdxList.add(indexMap.get(id));
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add winner index ID " + id.intValue());
			}
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		}

		return winnerIdxList;
	}

	/**
	 * Same grouping as the winner select, but with two parameters (table, session); every returned
	 * index is then marked EXISTING_INDEX, overriding nothing else.
	 */
	public LinkedList<WIAIndexData> selectExistingIndexesByTableID(int tableID, int sessionID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };

		Object[] paras = new Object[] { tableID, sessionID };

		ResultSet rs = sqlExec.executeQuery(62,
				paraTypes, paras);

		LinkedList<WIAIndexData> ret = selectIndexesByTableID(rs, sessionID, tableID);

		for (WIAIndexData idx : ret) {
			idx.setCandidateIndexType(CandidateIndexType.EXISTING_INDEX);
		}

		return ret;
	}

	/**
	 * Parameters are bound replacing ID first, then existing ID, the reverse of the method's
	 * argument order.
	 */
	public void replaceExistingIndexeWith(int eixId, int replaceById) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		sqlExec.executeUpdate(63, paraTypes, new Object[] {
				replaceById, eixId });
	}

	/**
	 * update indexes IUD cost
	 */
	public void calcIndexesIUDCost(WIAConfiguration config, int sessionID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "calcIndexesIUDCost";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to calculate index IUD Cost");
		}

		// The session ID is bound twice because the statement takes it in two places.
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, // %VICI.SESSION_ID%
				ParaType.INTEGER }; //%VICI.SESSION_ID%
		Object[] paras = new Object[] { sessionID, sessionID };

		ResultSet rs = sqlExec.executeQuery(66,
				paraTypes, paras);

		// Result set is fully read by the helper before it is closed here.
		HashMap<Integer, Double> penaltyMap = calcPenaltyPerCandidate(config, rs);

		rs.close();

		// The batch update is skipped when no index got a positive cost, so an empty batch is
		// never sent.
		if (penaltyMap.size() > 0) {
			LinkedList<Object> paraList = new LinkedList<Object>();
			// Values are flattened into (cost, ID) pairs matching paraTypes2, one pair per batch
			// row.
			for (Map.Entry<Integer, Double> en : penaltyMap.entrySet()) {
				Double iudCost = en.getValue();
				// Costs are capped at 100000000.0; for example 2.5E8 is written as 1.0E8, although
				// the trace below logs the uncapped value.
				if (iudCost > 100000000.0) {
					paraList.add(new Double(100000000.0));
				} else {
					paraList.add(iudCost);
				}
				Integer iid = en.getKey();
				paraList.add(iid);

				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Add index ID " + iid + " with IUD cost "
							+ iudCost + "ms");
				}
			}

			ParaType[] paraTypes2 = new ParaType[] { ParaType.DOUBLE, ParaType.INTEGER //INDEXES.IUD_COST, INDEXES.ID
			};
			sqlExec.executeBatchUpdate(67, paraTypes2,
					paraList.toArray());
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Starts to calculate index IUD Cost");
		}

	}

	/**
	 * Sums FREQUENCY times the modeled per-execution cost for every row of the same IID, using the
	 * configured MIPS and cache hit ratio. Only indexes whose running total is positive get an
	 * entry, so an index whose rows all cost 0 is absent from the map.
	 */
	private HashMap<Integer, Double> calcPenaltyPerCandidate(WIAConfiguration config, ResultSet rs)
			throws SQLException {

		HashMap<Integer, Double> penaltyMap = new HashMap<Integer, Double>();
		double p;
		while (rs.next()) {
			int iid = rs.getInt("IID");
			if (penaltyMap.containsKey(iid)) {
				p = penaltyMap.get(iid);
			} else {
				p = 0;
			}

			int freq = rs.getInt("FREQUENCY");
			int rows = rs.getInt("QUALIFITIED_ROWS");
			int nlevel = rs.getInt("VI_NLEVELS");
			// The first character of TYPE picks the cost formula; a null or empty TYPE would throw
			// here.
			char type = rs.getString("TYPE").charAt(0);

			p += freq * calcIUDCost(config.getMips(), rows, nlevel, type, config.getCacheHitRatio());

			if (p > 0) {
				penaltyMap.put(iid, new Double(p));
			}
		}
		return penaltyMap;
	}

	/**
	 * Models one statement's index maintenance cost from affected rows and index levels. Example:
	 * mips 100, rows 10, level 3, hit ratio 50 gives cpu 10*(2000+330) = 23300, io 10*0.7*0.5 =
	 * 3.5, cpu 23300 + 3.5*7000 = 47800, then I/D cost 3.5*2 + 47800/1000/100 = 7.478, while U/M
	 * cost 14 + (95600-20000)/100000 = 14.756.
	 */
	private double calcIUDCost(int mips, int rows, int level, char type, double hitRatio) {
		// No rows or no levels means no maintenance work, so the cost is 0.
		if (level <= 0 || rows <= 0) {
			return 0.0;
		}

		final int CPUIOPGCOST = 5000;
		final int CPUPGCOST = 2000;
		final int IXBASE = 2000;
		final int IXREC = 110;
		final int IOPGCOST = 2;
		double cpuCost = 0.0;
		double ioCost = 0.0;
		double iudCost = 0.0;

		//cost
		cpuCost = rows * (IXBASE + level * IXREC);

		// Levels 1 and 2 add no I/O; level 4 and up charge level - 4 + 1.6 pages per row, so level
		// 5 charges 2.6.
		if (level < 3) {
			ioCost = 0;
		} else if (level == 3) {
			ioCost = rows * 0.7;// Assume last level of index isn't cached.
		} else if (level >= 4) {
			ioCost = rows * (level - 4 + 1.6); //Assume levels below 4 are cached.
		}
		// hitRatio is read as a percentage: 100 removes all I/O cost and 0 keeps all of it.
		ioCost = ioCost * (1.0 - hitRatio / 100.0);

		// add cpu costs for synchronous page requests
		cpuCost = cpuCost + ioCost * (CPUPGCOST + CPUIOPGCOST);

		//calculate index IUD cost
		if (type == 'I' || type == 'D') {
			// Update and merge types are charged twice (delete plus insert) less one IXBASE per
			// row; any other type character leaves the cost at 0.
			iudCost = ioCost * IOPGCOST + cpuCost / 1000.0 / mips;
		} else if (type == 'U' || type == 'M') {
			//+IXBASE of d cost
			iudCost = 2.0 * ioCost * IOPGCOST + (2.0 * cpuCost - rows * IXBASE) / 1000.0 / mips;
		}

		// With mips 0, cpuCost/0 becomes infinite and is reset to 0 here, as are negative results.
		if (iudCost < 0 || Double.isInfinite(iudCost)) {
			iudCost = 0;
		}
		return iudCost;
	}

	/**
	 * Writes one discard reason per index ID in a single batch; a null or empty map returns
	 * without touching the database.
	 */
	public void addIndexLostReason(Map<Integer, IndexDiscardedReason> indexesMap)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		if ((indexesMap == null) || (indexesMap.size() == 0)) {
			return;
		}

		ParaType[] type = new ParaType[] { ParaType.INTEGER, ParaType.CHAR };

		LinkedList<Object> data = new LinkedList<Object>();
		// Each map entry is added as (reason text, index ID), matching the INTEGER, CHAR type
		// array only in length; the value order follows the statement's parameters.
		for (Map.Entry<Integer, IndexDiscardedReason> en : indexesMap.entrySet()) {
			data.add(en.getValue().toString());
			data.add(en.getKey());
		}
		sqlExec.executeBatchUpdate(68, type,
				data.toArray());

	}

	/**
	 * Like the winner select but limited by index ID too: the values are bound as table, index,
	 * session, repeated twice for the six parameters, and the rows are grouped by
	 * selectIndexesByTableID.
	 */
	public List<WIAIndexData> selectNewlyCreatedWinnerIndexesByID(final Integer tableID,
			final Integer sessionID, final Integer indexID) throws ConnectionFailException, OSCSQLException,
			StaticSQLExecutorException, SQLException {

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };

		Object[] paras = new Object[] { tableID, indexID, sessionID, tableID, indexID, sessionID };

		System.out.println("tableID " + tableID + " " + sessionID + " tableID " + tableID + "sessionID"
				+ sessionID);
		ResultSet rs = sqlExec.executeQuery(83, paraTypes,
				paras);

		LinkedList<WIAIndexData> winnerIdxList = selectIndexesByTableID(rs, sessionID, tableID);

		return winnerIdxList;
	}

}
