/*
 * Keeps lookup maps of tables (keyed "creator.name"), indexes (keyed by full name) and statements
 * (keyed by instance ID) in step with the lists held by an AbstractWIAInfo, so that each add or
 * remove updates the map, the info list of the index's kind and the owning table's list together.
 * After every index add or remove, updateIxStmt rebuilds each statement's set of linked
 * recommendations and disabled existing indexes from scratch. The cost methods read those links to
 * sum weighted original and final costs, keeping a statement's original cost when its change does
 * not fit the indexes around it. Static helpers order recommendations into change sets, each
 * holding the drops that a recommendation replaces.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.IndexDiscardedReason;
import com.ibm.datatools.dsoe.wia.common.WIADiscardedIndex;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.util.IndexDDLUtil;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WIAInfoHelper
{
	/**
	 * The shared workload info whose statement, table and index lists the methods below change
	 * directly.
	 */
	private AbstractWIAInfo info;
	private HashMap<String, WIATable> tbMap;
	/**
	 * Keyed by getFullName(); getIndex also tries the ".[Modified]" and ".[Drop]" suffixed keys.
	 */
	private HashMap<String, AbstractIndex> ixMap;
	private HashMap<Integer, WIAStatementImpl> stmtMap;
	private static String CLASS_NAME = WIAInfoHelper.class.getName();
	/**
	 * Slots of the four-element array returned by calcStatementsCost.
	 */
	public static int ORIG_COST = 0;
	public static int FINAL_COST = 1;
	public static int ORIG_CPU_COST = 2;
	public static int FINAL_CPU_COST = 3;
	private DatabaseType dbType = DatabaseType.UNKNOWN;
	

	/**
	 * Seeds the maps from lists already held by info, with statements and tables first and then
	 * every recommendation, existing and discarded index through addIndex, which also links each
	 * index to its table.
	 */
	public WIAInfoHelper(AbstractWIAInfo info)
	{
		this.info = info;
		this.tbMap = new HashMap<String, WIATable>();
		this.ixMap = new HashMap<String, AbstractIndex>();
		this.stmtMap = new HashMap<Integer, WIAStatementImpl>();
		for (WIAStatement stmt: info.getStatements()) {
			addStatement(stmt);
		}
		for (WIATable tb: info.getTables()) {
			addTable(tb);
		}
		for (CommonRecommendation ix: info.getAllRecommendations()) {
			addIndex(ix);
		}
		for (WIAExistingIndex ix: info.getExistingIndexes()) {
			addIndex(ix);
		}
		for (WIADiscardedIndex ix: info.getDiscardedIndexes()) {
			addIndex(ix);
		}
	}
	
	public AbstractWIAInfo getInfo()
	{
		return this.info;
	}

	public AbstractIndex getIndex(String creator, String name)
	{
		// The key joins creator and name with a dot: creator "ADM" and name "IX1" give "ADM.IX1".
		String key = new StringBuilder().append(creator).append(".").append(name).toString();
		return getIndex(key);
	}

	/**
	 * Tries three keys in turn: the name as given, then with ".[Modified]", then with ".[Drop]";
	 * so "ADM.IX1" also finds "ADM.IX1.[Modified]". Returns null when no key matches.
	 */
	public AbstractIndex getIndex(String ixFullName)
	{
		// try to look for exist index
		AbstractIndex ix = ixMap.get(ixFullName);
		if (ix != null) {
			return ix;
		}
		// try to look for modify index
		ix = ixMap.get(ixFullName + ".[Modified]");
		if (ix != null) {
			return ix;
		}
		// try to look for drop index
		ix = ixMap.get(ixFullName + ".[Drop]");
		return ix;
	}
	
	/**
	 * Like getIndex, but only returns recommendations.
	 * @param ixFullName full name of the index
	 * @return the recommendation, or null when none is found
	 */
	public AbstractRcommendatation getRecommendIndex(String ixFullName)
	{
		if (ixFullName == null) {
			return null;
		}
		// try to look for exist index
		AbstractIndex ix = ixMap.get(ixFullName);
		if (ix != null && ix instanceof AbstractRcommendatation) {
			return (AbstractRcommendatation) ix;
		}
		// try to look for modify index
		ix = ixMap.get(ixFullName + ".[Modified]");
		if (ix != null && ix instanceof AbstractRcommendatation) {
			return (AbstractRcommendatation) ix;
		}
		// try to look for drop index
		ix = ixMap.get(ixFullName + ".[Drop]");
		// A null from the map passes through the cast, so null is returned when nothing matches.
		return (AbstractRcommendatation) ix;
	}
	
	public AbstractIndex addIndex(CommonIndex ix)
	{
		// Input that is not an AbstractIndex is ignored and null is returned.
		if (ix instanceof AbstractIndex) {
			return addIndex((AbstractIndex) ix);
		}
		return null;
	}
	
	/**
	 * Full names are unique: if the key already exists, the stored index is returned and the
	 * argument is not registered. A new index goes into the info list of the first kind it
	 * matches, then into its table's list of that kind, and the statement links are rebuilt.
	 */
	public AbstractIndex addIndex(AbstractIndex ix)
	{
		if (ix == null) {
			return null;
		}
		String key = ix.getFullName();
		if (ixMap.containsKey(key)) {
			return ixMap.get(key);
		}
		ixMap.put(key, ix);
		if (ix instanceof WIAExistingIndex) {
			info.getExistingIndexes().add((WIAExistingIndex) ix);
		} else if (ix instanceof WIARecommendedIndex) {
			info.getRecommendedIndexes().add((WIARecommendedIndex) ix);
		} else if (ix instanceof WIAModifiedIndex) {
			info.getModifiedIndexes().add((WIAModifiedIndex) ix);
		} else if (ix instanceof WIADiscardedIndex) {
			info.getDiscardedIndexes().add((WIADiscardedIndex) ix);
		} else if (ix instanceof WIADropExistingIndex) {
			info.getDropExistingIndexes().add((WIADropExistingIndex) ix);
		}
		bulidIndexTableRef(ix);
		updateIxStmt(info);
		return ix;
	}

	/**
	 * Statements are attached before addIndex so that the updateIxStmt it runs already sees them
	 * in the index's relevant queries.
	 */
	public void addIndexWithRelatedStmtments(AbstractIndex ix, Collection<Integer> ids)
	{
		for (Integer id: ids) {
			addIndexRelatedSQL(ix, id);
		}
		addIndex(ix);
	}
	
	public void addIndexRelatedSQL(AbstractIndex ix, int id)
	{
		// Ids never registered through addStatement are skipped silently.
		if (ix != null && stmtMap.containsKey(id)) {
			WIAStatement stmt = stmtMap.get(id);
			addIndexRelatedSQL(ix, stmt);
		}
	}
	
	/**
	 * Iterates over a copy because removeTable takes entries out of tbMap. A table is removed only
	 * when it has no referencing statements, no recommendations, no discarded indexes and no
	 * insert/update/delete statements.
	 */
	public void removeUselessTable()
	{
		for (WIATable table: new ArrayList<WIATable>(tbMap.values())) {
			if (table.getReferenceCount() == 0 
					&& table.getRecommendationCount() == 0 
					&& table.getDiscardedIndexes().size() == 0
					&& table.getIUDMStatmentCount() == 0) 
			{
				removeTable(table);
			}
		}
	}
	
	/**
	 * Removes the table from tbMap and info, then removes each of its existing indexes from ixMap
	 * and from info before passing the table to WIAObjectFactory.drop.
	 */
	private void removeTable(WIATable table)
	{
		final String METHOD_NAME = "removeTable";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "");
		}
		String key = new StringBuilder().append(table.getCreator()).append(".").append(table.getName()).toString();
		tbMap.remove(key);
		info.getTables().remove(table);
		for (WIAExistingIndex ix: table.getExistingIndexes()) {
			ixMap.remove(((AbstractIndex)ix).getFullName());
			info.getExistingIndexes().remove(ix);
		}
		WIAObjectFactory.drop(table);
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) 
		{	
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("remove table").append(key).toString());	
		}		
	}

	public void addIndexRelatedSQL(AbstractIndex ix, WIAStatement stmt)
	{
		// Statement links are not rebuilt here; they refresh on the next addIndex, removeIndex or
		// calcStatementsCost.
		if (ix != null) {
			ix.getRelevantQuery().add(stmt);
		}
	}

	/**
	 * Also records the statement in the original relevant statements, which setAllIndexesLost
	 * later restores as the relevant query, and links the statement with the index's table.
	 */
	public void addExistingIndexOriginalRelatedSQL(WIAExistingIndexImpl ix, int id)
	{
		if (ix != null && stmtMap.containsKey(id)) {
			WIAStatement stmt = stmtMap.get(id);
			ix.getOrignalRelevantStatements().add(stmt);
			WIATable tb = ix.getTable();
			if (tb != null) {
				addTableRelatedStmt(tb, id);
			}
		}
	}

	/**
	 * Accumulated elapsed time wins when positive; otherwise frequency (at least 1) times original
	 * estimated cost, so frequency 0 and cost 50 give 50.
	 */
	public static double getStatementWeight(WIAStatement stmt)
	{
		if (stmt.getAccumulatedElapsedTime() > 0) {
			return stmt.getAccumulatedElapsedTime();
		}
		double frequency = stmt.getFrequency();
		if (frequency <= 0) {
			frequency = 1;
		}
		return frequency * stmt.getOriginalEstimatedCost();
	}

	/**
	 * Returns the instance IDs in ascending order, e.g. statements 7, 3, 5 give [3, 5, 7].
	 */
	public static int[] generateStmtIdArray(Collection<WIAStatement> allStmts)
	{
		int[] ret = new int[allStmts.size()];
		int i = 0;
		for (WIAStatement stmt: allStmts) {
			ret[i] = stmt.getInstanceID();
			i++;
		}
		Arrays.sort(ret);
		return ret;
	}

	/**
	 * Unlike calcStatementsCost, frequency is not raised to 1 here, so a statement with frequency
	 * 0 adds nothing to its table's total.
	 */
	public void calcTableAccumulatedQueryTotalCost()
	{
		for (WIATable tb: info.getTables()) {
			double weight = 0;
			WIATableImpl tbimp = (WIATableImpl) tb;
			for (WIAStatement stmt: tbimp.getRelatedStmts()) {
				double stmtCost = stmt.getOriginalEstimatedCost() * stmt.getFrequency();
				weight += stmtCost;
			}
			tbimp.setAccumulatedQueryTotalCost(weight);
		}
	}

	public boolean containTable(String tbCreator, String tbName)
	{
		String key = new StringBuilder().append(tbCreator).append(".").append(tbName).toString();
		return tbMap.containsKey(key);
	}

	/**
	 * Returns the registered table when the key exists; otherwise a new table from
	 * WIAObjectFactory is named and registered in both tbMap and info.
	 */
	public WIATable addTable(String tbCreator, String tbName)
	{
		String key = new StringBuilder().append(tbCreator).append(".").append(tbName).toString();
		if (tbMap.containsKey(key)) {
			return tbMap.get(key);
		}
		WIATableImpl table = (WIATableImpl) WIAObjectFactory.generate(WIATableImpl.class.getName());
		table.setCreator(tbCreator);
		table.setName(tbName);
		tbMap.put(key, table);
		info.getTables().add(table);
		return table;
	}
	
	public WIATable getTable(String tbCreator, String tbName)
	{
		String key = new StringBuilder().append(tbCreator).append(".").append(tbName).toString();
		return tbMap.get(key);
	}

	/**
	 * The argument must already be in the "creator.name" form used as the map key.
	 */
	public WIATable getTable(String fullQulifierTbName)
	{
		return tbMap.get(fullQulifierTbName);
	}

	/**
	 * A table whose key is already present is not registered; the stored one is returned instead.
	 */
	public WIATable addTable(WIATable table)
	{
		String key = new StringBuilder().append(table.getCreator()).append(".").append(table.getName()).toString();
		if (tbMap.containsKey(key)) {
			return tbMap.get(key);
		}
		tbMap.put(key, table);
		info.getTables().add(table);
		return table;
	}

	/**
	 * Unknown ids are ignored, and unlike addTableRelatedStmt the reference count is left
	 * unchanged.
	 */
	public void addTableRelatedIUDStmt(WIATableImpl tb, int id)
	{
		WIAStatement statement = getStatement(id);
		if (statement != null) {
			tb.getRelatedIUDStmts().add(statement);
		}
	}
	
	/**
	 * Links both ways: the table lists the statement and gains one reference, and the statement
	 * lists the table. Each call adds one reference, so repeated calls for the same pair raise the
	 * count removeUselessTable checks.
	 */
	public void addTableRelatedStmt(WIATable tb, int id)
	{
		WIAStatement statement = getStatement(id);
		if (statement != null) {
			WIATableImpl tbimp = (WIATableImpl) tb;
			WIAStatementImpl stmtimp = (WIAStatementImpl) statement;
			tbimp.getRelatedStmts().add(statement);
			tbimp.addOneReferenceCount();
			stmtimp.getRefTables().add(tbimp);
		}
	}
	
	/**
	 * Returns the registered statement, or creates one holding only the instance ID.
	 */
	public WIAStatementImpl addStatement(int id) 
	{
		WIAStatementImpl stmt;
		if (stmtMap.containsKey(id)) {
			stmt = stmtMap.get(id);
		} else {
			stmt = (WIAStatementImpl) WIAObjectFactory.generate(WIAStatementImpl.class.getName());
			stmt.setInstanceID(id);
			addStatement(stmt);
		}
		return stmt;
	}
	
	/**
	 * For a known ID the stored object is kept, since other structures refer to it; if it has no
	 * text yet and a different object arrives, that object's data is copied into it. A second
	 * object with the same ID is never put in the map.
	 */
	public void addStatement(WIAStatement stmt)
	{
		Integer id = stmt.getInstanceID();
		if (stmtMap.containsKey(id)) {
			WIAStatementImpl oldStmt = stmtMap.get(id);
			if (oldStmt != stmt && oldStmt.getText() == null) {
				oldStmt.set((WIAStatementImpl) stmt);
			}
		} else {
			stmtMap.put(id, (WIAStatementImpl)stmt);
			info.getStatements().add(stmt);
		}
	}

	public WIAStatement getStatement(Integer id)
	{
		return stmtMap.get(id);
	}
	
	/**
	 * Mirrors the dispatch of addIndex at table level; an index without a table is linked to none.
	 */
	private void bulidIndexTableRef(AbstractIndex ix)
	{
		WIATable table = ix.getTable();
		
		if (table != null) {
			if (ix instanceof WIAExistingIndex) {
				table.getExistingIndexes().add((WIAExistingIndex) ix);
			} else if (ix instanceof WIARecommendedIndex) {
				table.getRecommendedIndexes().add((WIARecommendedIndex) ix);
			} else if (ix instanceof WIAModifiedIndex) {
				table.getModifiedIndexes().add((WIAModifiedIndex) ix);
			} else if (ix instanceof WIADiscardedIndex) {
				table.getDiscardedIndexes().add((WIADiscardedIndex) ix);
			} else if (ix instanceof WIADropExistingIndex) {
				table.getDropExistingIndexes().add((WIADropExistingIndex) ix);
			}
		}
	}

	/**
	 * A drop recommendation is just removed. Any other is copied into a new discarded index
	 * carrying the reason; the original is removed before the copy is added so that addIndex does
	 * not find a stored entry under the same full name and skip the copy.
	 */
	public void setIndexLost(AbstractRcommendatation rix, IndexDiscardedReason ilr)
	{
		final String METHOD_NAME = "setIndexLost";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, 
					new StringBuilder().append("set index ").append(rix.getFullName())
					.append(" lost because of ").append(ilr.name()).toString());
		}
		if (rix instanceof WIADropExistingIndex) {
			removeIndex(rix);
		} else {
			WIADiscardedIndexImpl lix = (WIADiscardedIndexImpl) WIAObjectFactory.generate(WIADiscardedIndexImpl.class.getName());
			lix.set(rix);
			lix.setLostReason(ilr);
			removeIndex(rix);
			addIndex(lix);
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "");
		}
	}
	
	public void setIndexLost(CommonRecommendation rix, IndexDiscardedReason ilr)
	{
		setIndexLost((AbstractRcommendatation)rix, ilr);
	}

	public void setIndexLost(Collection<? extends CommonRecommendation> ixList, IndexDiscardedReason ilr)
	{
		for (CommonRecommendation ix: ixList) {
			setIndexLost(ix, ilr);
		}
	}
	
	/**
	 * With an existing index as replacement, every index in eixSet becomes a drop. Otherwise the
	 * first index that IndexDDLUtil.canALter accepts becomes a modified index and the rest become
	 * drops pointing to it. Example: {E1, E2} with E1 alterable give a modified index from E1 and
	 * a drop of E2 replaced by it. Returns null when no index was altered.
	 */
	public WIAModifiedIndexImpl addModifyIndex(CommonIndex rix, Collection<WIAExistingIndexImpl> eixSet)
	{
		WIAModifiedIndexImpl mix = null;
		LinkedList<WIADropExistingIndexImpl> dixList = new LinkedList<WIADropExistingIndexImpl>();
		if (rix instanceof WIAExistingIndex) {
			// replacement is an existing index: only drop the others
			for (WIAExistingIndexImpl eix: eixSet) {
				WIADropExistingIndexImpl dix = addDropIndex(rix, eix);
				dix.getReasons().add(WIAIndexRecommendReason.REPLACE_BY_RCMD);
				dixList.add(dix);
			}
		} else {
			for (WIAExistingIndexImpl eix: eixSet) {
				if (mix == null && rix instanceof WIARecommendedIndexImpl && IndexDDLUtil.canALter(eix, rix)) {
					if (rix instanceof WIARecommendedIndexImpl) {
						mix = addAlterIndex(eix, (WIARecommendedIndexImpl) rix);
					}
				} else {
					WIADropExistingIndexImpl dix = addDropIndex(rix, eix);
					dix.getReasons().add(WIAIndexRecommendReason.REPLACE_BY_RCMD);
					dixList.add(dix);
				}
			}
		}
		if (mix != null) {
			for (WIADropExistingIndexImpl dix: dixList) {
				dix.setIndexReplacedBy(mix);
			}
			return mix;
		}
		return mix;
	}
	
	/**
	 * The drop is registered at once, so it joins info, ixMap and its table's drop list.
	 */
	public WIADropExistingIndexImpl addDropIndex(CommonIndex rix, WIAExistingIndexImpl eix)
	{
		WIADropExistingIndexImpl dix = (WIADropExistingIndexImpl) WIAObjectFactory.generate(WIADropExistingIndexImpl.class.getName());
		dix.setRelatedExistingIndex(eix);
		dix.setIndexReplacedBy(rix);
		addIndex(dix);
		return dix;
	}
	
	/**
	 * The modified index takes its definition from rix, but creator, name and uniqueness from eix.
	 * The statements of both are merged and eix's list cleared; rix is removed and the modified
	 * index added in its place.
	 */
	private WIAModifiedIndexImpl addAlterIndex(WIAExistingIndexImpl eix, WIARecommendedIndexImpl rix)
	{
		WIAModifiedIndexImpl mix = (WIAModifiedIndexImpl) WIAObjectFactory.generate(WIAModifiedIndexImpl.class.getName());
		mix.set(rix);
		mix.setCreator(eix.getCreator());
		mix.setName(eix.getName());
		mix.setRelatedExistingIndex(eix);
		mix.setUnique(eix.isUnique());
		// merge relevant query
		mix.getRelevantQuery().addAll(rix.getRelevantQuery());
		mix.getRelevantQuery().addAll(eix.getRelevantQuery());
		// clear exist index relative statement 
		eix.getRelevantQuery().clear();
		
		removeIndex(rix);
		addIndex(mix);
		return mix;		
	}

	/**
	 * The index is taken out of all four recommendation lists in info and in its table, so callers
	 * need not know its kind; existing-index lists are left untouched.
	 */
	public void removeIndex(AbstractRcommendatation ix)
	{
		final String METHOD_NAME = "setIndexLost";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, 
					new StringBuilder().append("drop index ").append(ix.getFullName()).toString());
		}
		info.getRecommendedIndexes().remove(ix);
		info.getModifiedIndexes().remove(ix);
		info.getDiscardedIndexes().remove(ix);
		info.getDropExistingIndexes().remove(ix);
		WIATable table = ix.getTable();
		if (table != null) {
			table.getRecommendedIndexes().remove(ix);
			table.getModifiedIndexes().remove(ix);
			table.getDiscardedIndexes().remove(ix);
			table.getDropExistingIndexes().remove(ix);
		}
		ixMap.remove(ix.getFullName());
		updateIxStmt(info);
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "");
		}
	}
	
	/**
	 * True when there is no recommendation; false when threshold is 0, whatever the improvement;
	 * otherwise true only when the improvement is below threshold, e.g. 0.05 against 0.1.
	 */
	public boolean checkAllIndexLost(double threshold)
	{
		if (!info.isContainRecommendation()) {
			return true;
		} else if (threshold == 0) {
			return false;
		}
		if (info.getPerformanceImprovement() < threshold) {
			return true;
		}
		return false;
	}
	
	public void setAllIndexesLost()
	{
		setAllIndexesLost(true);
	}
	
	/**
	 * Works on a snapshot because setIndexLost and removeIndex change ixMap. With modifyExisting,
	 * each existing index is recommended only if originally used and not disabled, and its
	 * relevant query is reset to the original statements. Drops are removed, discarded indexes are
	 * kept, and recommended and modified indexes become discarded with PERFORMANCE_GAIN.
	 */
	public void setAllIndexesLost(boolean modifyExisting)
	{
		final String METHOD_NAME = "setAllIndexLost";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "");
		}
		HashMap<String, AbstractIndex> allIx = new HashMap<String, AbstractIndex>(ixMap);
		for (Map.Entry<String, AbstractIndex> en: allIx.entrySet()) {
			AbstractIndex ix = en.getValue();
			if (!(ix instanceof WIARecommendedIndex || ix instanceof WIAModifiedIndex)) {
				if (modifyExisting && ix instanceof WIAExistingIndexImpl) {
					WIAExistingIndexImpl eix = (WIAExistingIndexImpl) ix;
					eix.setRecommended(eix.isOriginalUsed() && !eix.isDisabled());
					eix.getRelevantQuery().clear();
					eix.getRelevantQuery().addAll(eix.getOrignalRelevantStatements());
				} else if (ix instanceof WIADropExistingIndexImpl) {
					removeIndex((AbstractRcommendatation) ix);
				}
				continue;
			}
			AbstractRcommendatation rix = (AbstractRcommendatation) ix;
			setIndexLost(rix, IndexDiscardedReason.PERFORMANCE_GAIN);
		}
		info.getRecommendedIndexes().clear();
		info.getModifiedIndexes().clear();
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "");
		}
	}
	
	public double[] calcStatementsCost()
	{
		return calcStatementsCost(info);
	}
	
	/**
	 * The links are rebuilt first because unexpectedCostChange reads each statement's
	 * recommendation list.
	 */
	public static double[] calcStatementsCost(AbstractWIAInfo info)
	{
		updateIxStmt(info);
		return calcStatementsCost(info.getStatements());
	}
	
	/**
	 * Rebuilds each statement's list of related recommendations and disabled existing indexes.
	 * @param info the workload info to update
	 */
	private static void updateIxStmt(AbstractWIAInfo info)
	{
		for (WIAStatement stmt: info.getStatements()) {
			WIAStatementImpl stmtimp = (WIAStatementImpl) stmt;
			stmtimp.getRecommendedIndexes().clear();
		}
		for (CommonRecommendation rix: info.getAllRecommendations()) {
			AbstractRcommendatation ar = (AbstractRcommendatation) rix;
			for (WIAStatement stmt: ar.getRelevantQuery()) {
				WIAStatementImpl stmtimp = (WIAStatementImpl) stmt;
				stmtimp.getRecommendedIndexes().add(ar);
			}
		}
		// A disabled existing index is linked to every statement related to its table, which
		// counts as a cause of cost change.
		for (WIAExistingIndex ix: info.getExistingIndexes()) {
			if (!ix.isDisabled())
				continue;
			WIATableImpl table = (WIATableImpl) ix.getTable();
			for (WIAStatement stmt: table.getRelatedStmts()) {
				WIAStatementImpl stmtimp = (WIAStatementImpl) stmt;
				stmtimp.getRecommendedIndexes().add(ix);
			}
		}
	}

	/**
	 * Frequency below 1 counts as 1. With frequency 3, original 100 and final 60 for an expected
	 * change, the sums gain 300 and 180; for an unexpected change both gain 300.
	 */
	public static double[] calcStatementsCost(Collection<? extends WIAStatement> stmtSet)
	{
		double origCost = 0;
		double origCPUCost = 0;
		double finalCost = 0;
		double finalCPUCost = 0;
		for (WIAStatement stmt: stmtSet) {
			int weight = stmt.getFrequency();
			if (weight < 1) {
				weight = 1;
			}
			origCost += weight * stmt.getOriginalEstimatedCost();
			origCPUCost += weight * stmt.getOriginalCPUCost();
			if (!unexpectedCostChange(stmt)) {
				finalCost += weight * stmt.getFinalEstimatedCost();
				finalCPUCost += weight * stmt.getFinalCPUCost();
			} else {
				// unexpected cost change: keep the original cost
				finalCost += weight * stmt.getOriginalEstimatedCost();
				finalCPUCost += weight * stmt.getOriginalCPUCost();
			}
		}
				
		double[] ret = new double[4];
		
		ret[ORIG_COST] =origCost;
		ret[FINAL_COST] = finalCost;
		ret[ORIG_CPU_COST] = origCPUCost;
		ret[FINAL_CPU_COST] = finalCPUCost;
		
		return ret;
	}
	
	/**
	 * A rise in cost with no drop or disabled index is unexpected, as is a fall with no created or
	 * modified index. Otherwise the change is expected when the statement has linked
	 * recommendations, when a recommendation on a referenced table lists it, or when such a table
	 * has a disabled index; failing all three it is unexpected.
	 */
	private static boolean unexpectedCostChange(WIAStatement stmt)
	{
		if (notContainDrop(stmt) && stmt.getFinalEstimatedCost() > stmt.getOriginalEstimatedCost()) {
			return true;
		} else if (notContainCreate(stmt) && stmt.getFinalEstimatedCost() < stmt.getOriginalEstimatedCost()) {
			return true;
		}
		WIAStatementImpl stmtimp = (WIAStatementImpl) stmt;
		if (!stmtimp.getRecommendedIndexes().isEmpty()) {
			return false;
		} else {
			for (WIATableImpl tb : stmtimp.getRefTables()) {
				for (CommonRecommendation rix : tb.getAllRecommendations()) {
					AbstractRcommendatation ar = (AbstractRcommendatation) rix;
					if (ar.getRelevantQuery().contains(stmt)) {
						return false;
					}
				}
				for (WIAExistingIndex ix : tb.getExistingIndexes()) {
					if (ix.isDisabled()) {
						return false;
					}
				}
			}
			return true;
		}
	}
	
	// true when no referenced table has a dropped or disabled index
	private static boolean notContainDrop(WIAStatement stmt)
	{
		WIAStatementImpl stmtimp = (WIAStatementImpl) stmt;
		for (WIATableImpl tb : stmtimp.getRefTables()) {
			if (!tb.getDropExistingIndexes().isEmpty()) {
				return false;
			}
			for (WIAExistingIndex ix : tb.getExistingIndexes()) {
				if (ix.isDisabled()) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * True when no referenced table has a recommended or modified index, and also when the
	 * statement references no table.
	 */
	private static boolean notContainCreate(WIAStatement stmt)
	{
		WIAStatementImpl stmtimp = (WIAStatementImpl) stmt;
		for (WIATableImpl tb : stmtimp.getRefTables()) {
			if (!tb.getRecommendedIndexes().isEmpty() || !tb.getModifiedIndexes().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Each recommended or discarded index is removed before its creator changes, since removeIndex
	 * finds the map entry by the current full name, and is added again under the new one. A null
	 * creator means the creator of the index's table.
	 */
	public void setIndexCreator(String creator)
	{
		for (AbstractIndex ix: new ArrayList<AbstractIndex>(ixMap.values())) {
			if (ix instanceof WIARecommendedIndex || ix instanceof WIADiscardedIndex) {
				AbstractRcommendatation rix = (AbstractRcommendatation) ix;
				removeIndex(rix);
				String ixCreator = (creator == null) ? rix.getTable().getCreator() : creator;
				rix.setCreator(ixCreator);
				addIndex(ix);
			}
		}
	}
	
	public void setRecommendedIndexStats(WIARecommendedIndex rix, long nLeafs, int nLevels, double fullKeyCard, double firstKeyCard)
	{
		// A null index is ignored.
		if (rix == null) {
			return;
		}
		WIARecommendedIndexImpl rx = (WIARecommendedIndexImpl) rix;
		rx.setLeafPages(nLeafs);
		rx.setLevels(nLevels);
		rx.setFullKeyCard(fullKeyCard);
		rx.setFirstKeyCard(firstKeyCard);
	}

	/**
	 * Recommended indexes and then modified indexes, each sorted by name, form groups made of the
	 * drops they replace followed by the index itself. The drops left over come last, sorted by
	 * name, one per group. Example: drop D1 replaced by recommendation A gives [[D1, A], ...].
	 */
	public static List<List<CommonRecommendation>> generateChangeSet(Collection<WIARecommendedIndex> recommendedIndexes, Collection<WIAModifiedIndex> modifiedIndexes,
			Collection<WIADropExistingIndex> dropIndexes)
	{
		List<List<CommonRecommendation>> changeSet = new LinkedList<List<CommonRecommendation>>();
		List<WIADropExistingIndex> dropList = new LinkedList<WIADropExistingIndex>(dropIndexes);
		addRecommendIndexList(changeSet, recommendedIndexes, dropList);
		addRecommendIndexList(changeSet, modifiedIndexes, dropList);
		Collections.sort(dropList, getIndexNamecomparator());
		for (WIADropExistingIndex dix: dropList) {
			List<CommonRecommendation> ixList = new LinkedList<CommonRecommendation>();
			ixList.add(dix);
			changeSet.add(ixList);
		}
		return changeSet;
	}
	
	/**
	 * The change sets flattened into one list in the same order.
	 */
	public static List<CommonRecommendation> generateSorttedIndexList(Collection<WIARecommendedIndex> recommendedIndexes, Collection<WIAModifiedIndex> modifiedIndexes,
			Collection<WIADropExistingIndex> dropIndexes)
	{
		List<CommonRecommendation> allIx = new LinkedList<CommonRecommendation>();
		for (List<CommonRecommendation> ixList: generateChangeSet(recommendedIndexes, modifiedIndexes, dropIndexes)) {
			allIx.addAll(ixList);
		}
		return allIx;
	}
	
	private static void addRecommendIndexList(List<List<CommonRecommendation>> changeSet, Collection<? extends CommonRecommendation> rcmdList, 
			List<WIADropExistingIndex> dropList)
	{
		CommonRecommendation[] ary = rcmdList.toArray(new CommonRecommendation[0]);
		Arrays.sort(ary, getIndexNamecomparator());
		for (CommonRecommendation rix: ary) {
			Iterator<WIADropExistingIndex> it = dropList.iterator();
			List<CommonRecommendation> ixList = new LinkedList<CommonRecommendation>();
			while (it.hasNext()) {
				WIADropExistingIndex dix = it.next();
				// Matches by identity, so a drop joins a group only when it refers to this very
				// object.
				if (dix.getIndexReplacedBy() == rix) {
					ixList.add(dix);
					it.remove();
				}
			}
			ixList.add(rix);
			changeSet.add(ixList);
		}
	}
	
	/**
	 * Orders by index name only; creators are not compared.
	 */
	private static Comparator<CommonRecommendation> getIndexNamecomparator()
	{
		Comparator<CommonRecommendation> comparator = new Comparator<CommonRecommendation>(){
			public int compare(CommonRecommendation o1, CommonRecommendation o2)
			{
				return o1.getName().compareTo(o2.getName());
			}
		};
		return comparator;
	}
	
	/**
	 * Only stored here; no other method in this class reads it.
	 */
	public void setDatabaseType(DatabaseType type)
	{
		this.dbType = type;
	}
	
	public DatabaseType getDatabaseType()
	{
		return this.dbType;
	}

}
