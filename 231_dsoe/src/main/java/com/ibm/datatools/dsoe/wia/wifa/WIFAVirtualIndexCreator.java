/*
 * Fills statistics into a batch of WIFAIndex objects so they can be costed as virtual indexes.
 * analyze first runs catalog query 700 once per table to set column lengths, cardinalities, column
 * numbers, table cardinality and the volatile flag on each index and its keys. If the run is not
 * being cancelled, it then runs query 701 per index to gather free-space and tablespace
 * properties. It estimates full key cardinality for indexes that have none, and sets free page,
 * pct free and RID length. The context field is shared by all steps and is set at the start of
 * analyze.
 */
package com.ibm.datatools.dsoe.wia.wifa;

import com.ibm.datatools.dsoe.common.da.IAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.HashHashMap;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.vic.FullKeyCardEstimater;
import com.ibm.datatools.dsoe.wia.vic.VICIndex;
import com.ibm.datatools.dsoe.wia.vic.VirtualIndexCreator;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WIFAVirtualIndexCreator {
	private static final String className = WIFAVirtualIndexCreator.class.getName();

	/**
	 * Set by analyze and read later for the connection used in commits, the config defaults and
	 * the cancel flag, so the private methods rely on analyze having set it first.
	 */
	private RuntimeContext context;

	public void analyze(SQL sql, WIFAIndex[] wiafIndexes, RuntimeContext context)
			throws SQLException, StaticSQLExecutorException, OSCSQLException, ConnectionFailException {
		final String methodName = "analyze";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logEntry(className, methodName, null);
		}
		this.context = context;
		// One executor on the context's connection serves both catalog queries.
		StaticSQLExecutor realSExecutor = SQLExecutorFactory.newStaticSQLExecutor(context.getDb2Connection(),
				IAStaticSQLExecutorImpl.class.getName());

		// 1. find all involved index objects
		ArrayList<VICIndex> indexesAry = findIndexes(wiafIndexes, realSExecutor);
		
		// Cancellation is checked only between the two phases, so a cancel leaves indexes with
		// catalog statistics but without space settings or full key cardinality.
		if(isToStop())
			return;
		// 2. build stats info
		buildStatsInfo(indexesAry, realSExecutor);
	}

	/**
	 * Fill table and column statistics into the given indexes.
	 * 
	 * @param wiafIndexes
	 *            Indexes to fill
	 * @param sExecutor
	 *            Executor used to query the catalog
	 * @return All the given indexes.
	 */
	private ArrayList<VICIndex> findIndexes(WIFAIndex[] wiafIndexes, StaticSQLExecutor sExecutor)
			throws ConnectionFailException, OSCSQLException, SQLException {
		final String methodName = "findIndexes";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		// The returned list holds the same index objects as the input array, in the same order.
		ArrayList<VICIndex> indexes = new ArrayList<VICIndex>(wiafIndexes.length);

		// caching for table col cardf
		HashHashMap<String, String, Object> fullTbnameColInfo = new HashHashMap<String, String, Object>();
		// A table counts as already read only once a row from it was stored here; the value is the
		// column-card map of the first index read for that table.
		HashMap<String, Map<String, Double>> fullTbnameColCards = new HashMap<String, Map<String, Double>>();

		// fill info to index
		for (WIFAIndex ix : wiafIndexes) {
			indexes.add(ix);
			String fullTableName = ix.getFullTbname();
			if (!fullTbnameColCards.containsKey(fullTableName)) {
				// Cleared so stale column cards from an earlier analysis do not survive the refill
				// below.
				ix.getColCardsMap().clear(); // clear the old stats
				ResultSet rs = sExecutor.executeQuery(700,
						new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
						new Object[] { ix.getTabCreator(), ix.getTabName() });

				while (rs.next()) {
					String colName = rs.getString("ONAME");
					// Layout read back in the key loop: slot 0 is length, slot 1 is column
					// cardinality, slot 2 is column number.
					Number colVal[] = new Number[3];
					colVal[0] = rs.getInt("OLENGTH"); // col length
					colVal[1] = rs.getDouble("OCOLCARDF"); // colcardf
					colVal[2] = rs.getInt("OCOLNO"); // colno

					fullTbnameColInfo.put(fullTableName, colName, colVal);

					// table cardi,split
					fullTbnameColInfo.put(fullTableName, "BCARDF", rs.getDouble("BCARDF"));
					// Table-level values share the inner map with column entries under the
					// reserved keys BCARDF and BSPLIT_ROWS, rewritten on every row.
					fullTbnameColInfo.put(fullTableName, "BSPLIT_ROWS", rs.getString("BSPLIT_ROWS"));
					
					// Column cards are keyed by the column number as a string, not by column name.
					ix.getColCardsMap().put(rs.getString("OCOLNO"), rs.getDouble("OCOLCARDF"));					
					
					// Caches this index's own map object; later indexes on the same table copy it
					// in the else branch.
					fullTbnameColCards.put(fullTableName, ix.getColCardsMap());
				}

				rs.close();
				// commit to avoid locks
				context.getDb2Connection().commit();
			}else{
				// reuse the column cards cached for this table
				Map<String, Double> map = fullTbnameColCards.get(fullTableName);
				// putAll copies the entries, so each index keeps a separate map.
				ix.getColCardsMap().putAll(map);
			}

			Map<String, Object> colInfo = fullTbnameColInfo.get(fullTableName);
			ix.setTableCard((Double) colInfo.get("BCARDF"));
			// Only the exact value "Y" marks the table volatile; null or anything else gives
			// false.
			ix.setVolatileTable("Y".equals((String) colInfo.get("BSPLIT_ROWS")));

			int len = 0, includeLen = 0;
			// Each key column must appear in the table's column info, since its length, card and
			// number come from there.
			for (WIFAIndexKey key : ix.getKeys()) {
				Number colVal[] = (Number[]) colInfo.get(key.getColName());
				int keyLen = colVal[0].intValue();
				key.setLength(keyLen);

				// include columns are counted separately from key columns
				if (key.getOrdering() == WIAKeyOrder.INCLUDE) {
					// Example: keys A (4) and B (8) ascending plus C (10) as INCLUDE give length
					// 12 and include length 10.
					includeLen += keyLen;
				} else {
					len += keyLen;
				}

				key.setColCard(colVal[1].doubleValue());
				key.setColNo(colVal[2].intValue());
			}

			// set key length
			ix.setLength(len);
			ix.setIncludeLength(includeLen);
			// set first key card default
			if (ix.getFirstKeyCard() <= 0.0)
				ix.setFirstKeyCard(ix.getKeys()[0].getColCard());

			// Marked not derived whether the first key card was supplied or copied from the first
			// key's column card.
			ix.setFirstKeyCardDerived(false);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return indexes;
	}

	private void buildStatsInfo(ArrayList<VICIndex> indexes, StaticSQLExecutor realSExecutor)
			throws ConnectionFailException, OSCSQLException, SQLException, StaticSQLExecutorException {
		final String methodName = "buildStatsInfo";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		HashMap<String, String> indexPropertyMap = findIndexProperty(indexes, realSExecutor);

		// A copy, so dropping user-supplied indexes here leaves the full list intact for step 3.
		ArrayList<VICIndex> fkceIndexes = new ArrayList<VICIndex>(indexes);
		// 1. set full key card default value
		for (int i = 0; i < fkceIndexes.size(); i++) {
			WIFAIndex index = (WIFAIndex) fkceIndexes.get(i);
			// if full key card is provided by user, use this value.
			if (index.getFullKeyCard() > 0) {
				index.setFullKeyCardDerived(false);
				fkceIndexes.remove(i);
				// Steps back because remove shifts the next element into index i.
				i--;
			}
		}

		// 2 estimate full key card for those that have not been set yet.
		if (fkceIndexes.size() > 0)
			FullKeyCardEstimater.estimate(context, fkceIndexes);

		// 3 set other parameters
		for (int i = 0; i < indexes.size(); i++) {
			WIFAIndex index = (WIFAIndex) indexes.get(i);
			String tStr;

			// set 'free page' and 'pct free' to index if it is NOT given
			if (!(index.getFreePage() >= 0)) {
				if (context.config.getFreePage() >= 0)
					index.setFreePage(context.config.getFreePage());
				else {
					tStr = indexPropertyMap.get(index.getFullTbname() + "_FREEPAGE");
					if (tStr != null)
						index.setFreePage(Integer.parseInt(tStr));
					else
						// default value: 0
						index.setFreePage(0);
				}
			}

			// Same precedence for pct free, with 10 as the final default.
			if (!(index.getPctFree() >= 0)) {
				if (context.config.getPCTFree() >= 0)
					index.setPctFree(context.config.getPCTFree());
				else {
					tStr = indexPropertyMap.get(index.getFullTbname() + "_PCTFREE");
					if (tStr != null)
						index.setPctFree(Integer.parseInt(tStr));
					else
						// default value: 10
						index.setPctFree(10);
				}
			}

			// set RID length
			tStr = indexPropertyMap.get(index.getFullTbname() + "_LARGETS");
			// A 5-byte RID is used only when query 701 flagged a large tablespace; otherwise 4.
			if ("Y".equals(tStr))
				index.setRidLength(5);
			else
				index.setRidLength(4);

			// Runs after free page, pct free and RID length are set, so it sees the final values.
			VirtualIndexCreator.buildStatsInfoNotallowedDefaultValue(index, context.config);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	private HashMap<String, String> findIndexProperty(ArrayList<VICIndex> indexes, StaticSQLExecutor realSExecutor)
			throws ConnectionFailException, OSCSQLException, SQLException {
		final String methodName = "findIndexProperty";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		// Keys are the full table name plus a property suffix; indexes on the same table write the
		// same keys again.
		HashMap<String, String> indexPropertyMap = new HashMap<String, String>(20);

		for (int i = 0; i < indexes.size(); i++) {
			WIFAIndex index = (WIFAIndex) indexes.get(i);
			String fullTbname = index.getFullTbname();
			ResultSet rs = realSExecutor.executeQuery(701,
					new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
					new Object[] { index.getTabCreator(), index.getTabName() });

			// Only the first row is used; with no row no keys are stored and the caller falls back
			// to config or defaults.
			if (rs.next()) {
				indexPropertyMap.put(fullTbname + "_FREEPAGE", rs.getString("PFREEPAGE"));
				indexPropertyMap.put(fullTbname + "_PCTFREE", rs.getString("PPCTFREE"));
				// The large flag is set when SDSSIZE is at least 4194304 or STYPE is "O"; it is
				// never stored as "N", and its absence means not large.
				if (rs.getInt("SDSSIZE") >= 4194304 || "O".equals(rs.getString("STYPE")))
					indexPropertyMap.put(fullTbname + "_LARGETS", "Y");

			}

			rs.close();
			// commit to avoid locks
			context.getDb2Connection().commit();
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return indexPropertyMap;
	}
	
	private boolean isToStop()
	{
		// Reads the shared cancel flag, so the context field must already be set.
		return context.wiaInfo.isCanceling();
	}

}
