package com.ibm.datatools.dsoe.wia.cic;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.TabRefAccessType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.db.WIAKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAKeyDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.HashHashSet;
import com.ibm.datatools.dsoe.wia.util.IndexDDLUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.LinkedList;

/**
 * The purpose of this class is to create include columns when an existing index or winner index is
 * used for index only or can turned into index only with adding include columns
 * 
 *
 */
class IncludeColumnConsolidator extends AbstractIndexConsolidator {

	public IncludeColumnConsolidator(RuntimeContext context, CICDataPool dataPool, int tableId) throws SQLException {
		super(context, dataPool, tableId);
		CLASS_NAME = IncludeColumnConsolidator.class.getName();
	}

	/**
	 * consolidate index
	 * 
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws WIAInternalException
	 */
	@Override
	void consolidate()
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, WIAInternalException {
		Collection<WIAIndexData> winners = getWinnerIndexesWithRefresh(this.tableID, context.tableCache.getCurrentSessionID());
		// Existing indexes are processed first, then winners. Both are treated the same way until
		// the insert or update step.
		final Collection<WIAIndexData> inputIndexes = new LinkedList<WIAIndexData>();
		inputIndexes.addAll(dataPool.getExisingIndexes());
		inputIndexes.addAll(winners);
		for (final WIAIndexData ix : inputIndexes) {
			// This skips indexes already handled, whether here or by an earlier consolidator.
			if (ix.isModified()) {
				continue;
			}

			// The key count is the length of the order string, one character per key. Marking the
			// index as modified makes later consolidators skip it too.
			if (ix.getKeyColumnOrder().length() > context.config.getMaxKeyPerIndex()) {
				// index already has more keys than allowed
				ix.setModified(true);
				continue;
			}
			if (!supportIndexOnlyInWorkload(ix)) {
				// not every access type is index only
				// the include column could not from use only usage, it can only come from
				// column referenced by table in the workload as these columns may be the filtering column
				continue;
			}
			// Zero means no trailing key can become an include column, so there is nothing to
			// change.
			final int includeColumnsCnt = calcIncludColumnsCount(ix);
			if (includeColumnsCnt == 0) {
				continue;
			}
			// The new index exists only in memory here. Its last includeColumnsCnt orders are
			// turned into include columns.
			final WIAIndexData newIx = bulidNewIndex(ix, includeColumnsCnt);

			final boolean hasUniqueConstrains = hasUniqueConstrainsOnUniqueCols(newIx);
			if (!hasUniqueConstrains) {
				// do not care about integrity of data for an existing index
				continue;
			}
			// The result is -1 when no unique index has the same key columns, so only a positive
			// value counts.
			final Integer uniIxId = getUniqueIndexId(newIx);
			if (ix.getCandidateIndexType() == CandidateIndexType.EXISTING_INDEX) {
				int newIxId = -1;
				// An index with the same columns, order and type already in the cache is reused,
				// so no duplicate is inserted.
				if ( context.tableCache.getIndexId(tableID,newIx.getKeyColumnNos(), newIx.getKeyColumnOrder(),ix.getIndexType().toString()) > 0){
					newIxId = context.tableCache.getIndexId(tableID,newIx.getKeyColumnNos(), newIx.getKeyColumnOrder(),ix.getIndexType().toString());
				}else {
					// for a existing index, we have to create a new index
					buildIndexKeys(ix.getID(), newIx, includeColumnsCnt);
					newIxId = insertNewIndex(newIx);
					// The table-reference row needs the new ID. It is only queued and gets written
					// by the main analyze at the end.
					buildTabRef(newIx, newIxId);
					// Caching the new index lets later indexes or tables reuse it.
					context.tableCache.addIndex(tableID, newIx.getKeyColumnNos(), newIx.getKeyColumnOrder(), newIx.getIndexType().toString(), newIxId, false);
					dataPool.getNewlyCreateIndexIDs().add(newIxId);
				}
				WIAIndexDataManager idxManager = new WIAIndexDataManager(this.cicExec);
				// The existing index is replaced by the new one, and table references that chose
				// it as winner are moved too.
				idxManager.replaceExistingIndexeWith(ix.getID(), newIxId);

				WIATableRefDataManager tabRefMgr = new WIATableRefDataManager(this.cicExec);
				tabRefMgr.replaceWinnerIndex(ix.getID(), newIxId);
				if (uniIxId > 0) {
					idxManager.replaceExistingIndexeWith(uniIxId, newIxId);
					// The existing index is marked modified only when a unique index was also
					// replaced.
					ix.setModified(true);
				}
			} else {
				final WIAKeyDataManager keyMgr = new WIAKeyDataManager(this.cicExec);
				// A winner is changed in place: its last includeColumnsCnt keys become non-key.
				keyMgr.changeToNonkey(ix.getID(), ix.getKeyColumnOrder(), includeColumnsCnt);
				if (uniIxId > 0) {
					// the index is an unique index, it is not valid to discard this index (lost) because
					// as long as this index exist, a transaction or analyze will build an unique index for it
					// before updating the data.
					// so if an unique constrain could be built, it is better to mark it as replace
					final WIAIndexDataManager idxManager = new WIAIndexDataManager(this.cicExec);
					idxManager.replaceExistingIndexeWith(uniIxId, ix.getID());
					ix.setModified(true);
				}
			}
		}
	}

	private Integer getUniqueIndexId(WIAIndexData ix) {
		final WIATableData tb = dataPool.getTableMap().get(this.tableID);
		final String tbCreator = tb.getCreator();
		final String tbName = tb.getName();
		final String orderings = ix.getKeyColumnOrder();
		final String colnos = ix.getKeyColumnNos();
		final String unicolnos = IndexDDLUtil.buildUniKeyOrder(orderings, colnos);
		final Integer id = context.tableCache.isSameKeyColumnsWithUniqueIndex(tbCreator, tbName, unicolnos);
		// Both null and zero mean no matching unique index.
		if (id == null) {
			return -1;
		} else if (id == 0) {
			return -1;
		} else {
			return id;
		}
	}

	private boolean supportIndexOnlyInWorkload(WIAIndexData ix) {
		// An empty list means no table reference uses the index, so it is not treated as index
		// only.
		if (ix.getTabRefIdxDatas().length == 0) {
			// make sure  the index is not just created by System
			return false;
		}
		// every table reference must use the index as index only
		for (final WIATabRefIndexData tri : ix.getTabRefIdxDatas()) {
			final WIATableRefData tr = tri.getTableRefData();
			if (tr.getAccessType() != TabRefAccessType.INDEX_ONLY) {
				return false;
			}
		} 
		return true;
	}

	private boolean hasUniqueConstrainsOnUniqueCols(WIAIndexData ix) {
		final WIATableData tb = dataPool.getTableMap().get(this.tableID);
		final String tbCreator = tb.getCreator();
		final String tbName = tb.getName();
		final String orderings = ix.getKeyColumnOrder();
		final String colnos = ix.getKeyColumnNos();
		final String unicolnos = IndexDDLUtil.buildUniKeyOrder(orderings, colnos);

		// Without a unique key order string, the index cannot match a unique index.
		if (unicolnos == null) {
			return false;
		}

		return context.tableCache.isUniqueIndex(tbCreator, tbName, unicolnos);
	}

	private HashHashSet<Integer, String> getColRefType(int id)
			throws ConnectionFailException, OSCSQLException, SQLException {
		final ParaType[] paraTypes = new ParaType[]{ParaType.INTEGER };
		final Object[] paras = new Object[]{id };

		final HashHashSet<Integer, String> colRefTypeMap = new HashHashSet<Integer, String>();
		// Each returned COL_NO is mapped to every TYPE returned for this index ID.
		final ResultSet rs = this.cicExec.executeQuery(74, paraTypes, paras);
		while (rs.next()) {
			colRefTypeMap.put(rs.getInt("COL_NO"), rs.getString("TYPE"));
		}
		rs.close();
		return colRefTypeMap;
	}

	private boolean isNotFilteringCol(HashHashSet<Integer, String> colRefTypeMap, Integer colno) {
		final Collection<String> typeSet = colRefTypeMap.get(colno);
		// The result is true as soon as one type is neither "S" nor "2". If every type is one of
		// those, it is false.
		for (final String type : typeSet) {
			if (type.equals("S") || type.equals("2")) {
				continue;
			}
			return true;
		}
		return false;
	}

	private WIAIndexData bulidNewIndex(WIAIndexData origIx, int includeColumnsCnt)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		final WIAIndexData newIx = new WIAIndexData();
		// The new index keeps the original ID and key columns but always gets the UNIQUE rule.
		newIx.setID(origIx.getID());
		newIx.setKeyColumnNos(origIx.getKeyColumnNos());
		newIx.setUniqueRule(WIAIndexUniqueRule.UNIQUE);
		String order = origIx.getKeyColumnOrder();
		// Example: order "AAD" with a count of 1 becomes "AAI".
		order = order.substring(0, order.length() - includeColumnsCnt);
		for (int i = 0; i < includeColumnsCnt; i++) {
			order = order + "I";
		}
		newIx.setKeyColumnOrder(order);
		final String tbName = dataPool.getTableMap().get(this.tableID).getName();
		newIx.setName(IndexDDLUtil.generateIndexName(tbName));
		// Only the first table reference is copied. The list is never empty here, because
		// supportIndexOnlyInWorkload returned true.
		newIx.addTabRefIdxData(origIx.getTabRefIdxDatas()[0]);
		newIx.setDefaultPreoperties(context.config);

		return newIx;
	}

	private void buildIndexKeys(int origId, WIAIndexData newIx, int includeColumnsCnt)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		final WIAKeyData[] keys = new WIAKeyDataManager(this.cicExec).selectByIndexID(origId);
		for (int i = 0; i < keys.length; i++) {
			// Example: with 4 keys and a count of 2, keys 2 and 3 become INCLUDE.
			if (i >= (keys.length - includeColumnsCnt)) {
				keys[i].setOrder(WIAKeyOrder.INCLUDE);
			}
			newIx.addKeyData(keys[i]);
		}
	}

	private int insertNewIndex(WIAIndexData newIx)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		final WIAIndexDataManager indexManager = new WIAIndexDataManager(context.getExecutor("apa"));
		int newIndexID;
		// Derby uses its own insert path. In both cases, keys are written only after the new ID is
		// known.
		if (context.isUsingDerby()) {
			newIndexID = indexManager.insertByExistingIndexForDerby(newIx);
		} else {
			newIndexID = indexManager.insertByExistingIndex(newIx);
		}
		new WIAKeyDataManager(this.apaExec).insert(newIndexID, newIx.getKeyDatas());
		return newIndexID;
	}

	private void buildTabRef(WIAIndexData newIx, int newIndexID) {
		final WIATabRefIndexData trIx = new WIATabRefIndexData();
		trIx.setSessionID(context.tableCache.getCurrentSessionID());
		trIx.setIndexID(newIndexID);
		// The row uses the table reference of the first (and only) copied entry and is recommended
		// as index only.
		trIx.setTableRefID(newIx.getTabRefIdxDatas()[0].getTableRefID());
		trIx.setRecommendIndexType(WIAIndexRecommendReason.INDEX_ONLY);
		dataPool.getTabrefIndexList().add(trIx);
	}

	private int calcIncludColumnsCount(WIAIndexData ix) throws ConnectionFailException, OSCSQLException, SQLException {
		/*
		 * if the existing indexs is unique, datapool. existingunqiueindex
		 * loop each key:
		 * unique(key)--->include;
		 */
		final WIATableData tb = dataPool.getTableMap().get(this.tableID);
		final String tbCreator = tb.getCreator();
		final String tbName = tb.getName();
		String colNos = ix.getKeyColumnNos();
		final char[] orderingAry = ix.getKeyColumnOrder().toCharArray();
		int keyPos = orderingAry.length - 1;
		int origNonkeyNum = 0;
		final HashHashSet<Integer, String> colRefTypeMap = getColRefType(ix.getID());
		// This walks from the last key backward while the remaining columns are still a unique
		// index. The uniqueness check runs before the empty test.
		while (context.tableCache.isUniqueIndex(tbCreator, tbName, colNos) && colNos.length() > 0 && keyPos >= 0) {
			if (WIAKeyOrder.INCLUDE.equals(orderingAry[keyPos])) {
				keyPos--;
				origNonkeyNum++;
				continue;
			}
			final int len = colNos.length();
			// Each column number takes 4 hex digits. The last 4 belong to the last remaining
			// column.
			final Integer lastColNo = Integer.parseInt(colNos.substring(len - 4), 16);
			// A column that filters must stay a key, so the walk stops there.
			if (isNotFilteringCol(colRefTypeMap, lastColNo)) {
				break;
			}
			colNos = colNos.substring(0, len - 4);
			keyPos--;
		}
		// colNos contains the key who is unique,[keyPos+1,origNonkeyNum] order
		// should be changed to "I"
		return orderingAry.length - 1 - origNonkeyNum - keyPos;
	}
}
