/*
 * Answers the workload characteristics review's questions by reading a table access model for
 * chosen statement instance IDs and folding what it finds into one summary per index, per column
 * or per column group. A static workload, set by the explorer, backs the statement look-up; the
 * other queries take the model or info as an argument and keep nothing between calls. The index,
 * predicate-column and column-group queries first reduce the IDs to distinct known statements with
 * statements(), and then keep only the chosen tables with table(). Results go into
 * insertion-ordered maps, so their order follows first appearance. Null arrays from the model are
 * read as empty through nonNull().
 */
package com.ibm.datatools.dsoe.wce.zos;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMKey;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMSort;
import com.ibm.datatools.dsoe.tam.common.TAMSortKey;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wce.common.api.InterestingColumnGroups;
import com.ibm.datatools.dsoe.wce.common.api.TableReferenceConsolidation;
import com.ibm.datatools.dsoe.wce.common.api.WCEIndex;
import com.ibm.datatools.dsoe.wce.common.api.WCETable;
import com.ibm.datatools.dsoe.wce.zos.analyze.WorkloadCharacteristicExplorerProcessor;
import com.ibm.datatools.dsoe.wce.zos.data.PredicateColumn;
import com.ibm.datatools.dsoe.wce.zos.data.ReferencedIndex;
import com.ibm.datatools.dsoe.wce.zos.info.WorkloadCharacteristicInfoZOS;
import com.ibm.datatools.dsoe.wce.zos.log.WCEZOSTraceLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The workload characteristics review's look-ups: the statements, referenced indexes, predicate
 * columns and column groups of chosen statements and tables, read from the workload's table
 * access model.
 */
public class WCEFacade {

	/**
	 * Class name passed to the trace logger with each traced exception.
	 */
	private static final String CLASS_NAME = WCEFacade.class.getName();

	/** the workload the characteristics were last explored of, whose statements the review lists */
	private static Workload workload;

	/**
	 * Static and shared by every caller: the explorer's asyncProcess sets it before its thread
	 * starts, and process sets it only after exploring succeeds. Until it is set,
	 * getStatementsByInstIds returns an empty list.
	 */
	public static void setWorkload(Workload explored) {
		workload = explored;
	}

	/**
	 * The statements of the explored workload with these instance IDs.
	 */
	public static List<SQL> getStatementsByInstIds(List<Integer> instIDs) {
		// A missing workload gives an empty list rather than an error.
		List<SQL> statements = new ArrayList<SQL>();
		if (workload == null)
			return statements;
		// Results follow the order of instIDs; an ID listed twice is read and added twice.
		for (Integer id : instIDs) {
			try {
				// A statement the workload does not have is skipped, and so is one whose read
				// fails, so the other IDs still come back; the failure is traced only when tracing
				// is on.
				SQL sql = workload.getStatement(id);
				if (sql != null)
					statements.add(sql);
			} catch (DataAccessException e) {
				if (WCEZOSTraceLogger.isTraceEnabled())
					WCEZOSTraceLogger.traceException(e, CLASS_NAME, "getStatementsByInstIds", "statement " + id + " not read");
			}
		}
		return statements;
	}

	/**
	 * The tables the given statements reference, keyed by schema.name.
	 */
	public Map<String, TableReferenceConsolidation> analyzeReferenceTables(TAMInfo tam, List<Integer> instIDs,
			WorkloadCharacteristicInfoZOS info) {
		// The caller must pass the info the statements were explored into, because the references
		// come from what that info collected for these IDs.
		return info.getTableReferences(instIDs);
	}

	/**
	 * The indexes of the given tables the given statements access, with how they access them.
	 */
	public List<ReferencedIndex> getReferencedIndexes(TAMInfo tam, List<Integer> instIDs, List<WCETable> tables) {
		// Keyed by table and index name together, so one index met in several statements or
		// accesses adds up into a single ReferencedIndex, kept in first-seen order.
		Map<String, ReferencedIndex> indexes = new LinkedHashMap<String, ReferencedIndex>();
		for (TAMStatement stmt : statements(tam, instIDs)) {
			for (TAMTableAccess access : nonNull(stmt.getTAMTableAccesses())) {
				// Accesses to tables that were not chosen, and accesses that list no indexes, add
				// nothing.
				if (table(tables, access.getTAMTable()) == null || access.getAccessedIndexes() == null)
					continue;
				TAMIndex[] accessed = access.getAccessedIndexes();
				// Position i also indexes the access's matching-column and index-only arrays,
				// which run parallel to its index list.
				for (int i = 0; i < accessed.length; i++) {
					TAMIndex index = accessed[i];
					// For example, index X.IX on table S.T gives "S.T.X.IX".
					String key = index.getTAMTable().getSchema() + "." + index.getTAMTable().getName() + "." + index.getSchema() + "." + index.getName();
					ReferencedIndex ref = indexes.get(key);
					if (ref == null) {
						ref = referencedIndex(index);
						indexes.put(key, ref);
					}
					// An index counts as matching only when its parallel entry exists and is above
					// zero; a missing or short array, a null or a 0 counts as non-matching. For
					// example, {2, 0} makes the first index matching and the second non-matching.
					Integer[] matching = access.getMatchingIndexNum();
					if (matching != null && i < matching.length && matching[i] != null && matching[i] > 0)
						ref.addMatchingIndexCount();
					else
						ref.addNonMatchingIndexCount();
					// Likewise, an index counts as index-only only on an explicit TRUE.
					Boolean[] indexOnly = access.getIndexOnlyAttr();
					if (indexOnly != null && i < indexOnly.length && Boolean.TRUE.equals(indexOnly[i]))
						ref.addIndexOnlyCount();
					// One-fetch access and index-scan predicates belong to the whole access, so
					// every index of that access gets them.
					if (access.getTableAccessMethod() != null && access.getTableAccessMethod().isOneFetch())
						ref.addOneFetchAccessCount();
					if (access.getPredsAppliedOnIndexScan() != null)
						ref.addPredicates(access.getPredsAppliedOnIndexScan());
					// Called once for each index in each access of the statement.
					ref.addINSTID(stmt.getStmtID());
				}
			}
		}
		return new ArrayList<ReferencedIndex>(indexes.values());
	}

	/**
	 * Copies the model index's statistics; the key columns are joined in key order, for example
	 * "A,B". The index type and unique rule are stored as strings, or null when the model has
	 * none.
	 */
	private static ReferencedIndex referencedIndex(TAMIndex index) {
		ReferencedIndex ref = new ReferencedIndex(index.getTAMTable().getSchema(), index.getTAMTable().getName(), index.getName());
		ref.setIndexColumns(String.join(",", keyColumns(index)));
		ref.setNleaf(index.getLeafPages());
		ref.setNlevels(index.getLevels());
		ref.setFirstKeyCardf(index.getFirstKeyCard());
		ref.setFullKeycardf(index.getFullKeyCard());
		ref.setClusterRatio(index.getClusterRatio());
		ref.setClustering(index.isClustering());
		ref.setStatstime(index.getStatsTime());
		ref.setExcludeNullKey(index.isExcludeNullKeys());
		ref.setIndexType(index.getType() == null ? null : index.getType().toString());
		ref.setUnique(index.getUniqueRule() == null ? null : index.getUniqueRule().toString());
		return ref;
	}

	/**
	 * The columns of the given tables the given statements' local and join predicates compare, per
	 * table, each with its predicates and whether it leads or is in an index or is sorted on.
	 */
	public Map<WCETable, List<PredicateColumn>> getPredicateColumns(TAMInfo tam, List<Integer> instIDs, List<WCETable> tables) {
		// Chosen table first, then column name, so each column of a table gets one PredicateColumn
		// however many predicates or statements mention it.
		Map<WCETable, Map<String, PredicateColumn>> columns = new LinkedHashMap<WCETable, Map<String, PredicateColumn>>();
		for (TAMStatement stmt : statements(tam, instIDs)) {
			for (TAMPredicateLocal pred : nonNull(stmt.getLocalPredicates()))
				addPredicateColumn(stmt, pred, pred.getColumnAccess(), tables, columns);
			// Both sides of a join predicate are offered; a side on a table that was not chosen is
			// dropped in addPredicateColumn.
			for (TAMPredicateJoin pred : nonNull(stmt.getJoinPredicates())) {
				addPredicateColumn(stmt, pred, pred.getLHSColumnAccess(), tables, columns);
				addPredicateColumn(stmt, pred, pred.getRHSColumnAccess(), tables, columns);
			}
		}
		// Turns each table's inner map into a list, keeping first-seen column order.
		Map<WCETable, List<PredicateColumn>> result = new LinkedHashMap<WCETable, List<PredicateColumn>>();
		for (Map.Entry<WCETable, Map<String, PredicateColumn>> e : columns.entrySet())
			result.put(e.getKey(), new ArrayList<PredicateColumn>(e.getValue().values()));
		return result;
	}

	private static void addPredicateColumn(TAMStatement stmt, TAMPredicate pred, TAMColumnAccess columnAccess, List<WCETable> tables,
			Map<WCETable, Map<String, PredicateColumn>> columns) {
		// A column access that lacks its column or its table access contributes nothing.
		if (columnAccess == null || columnAccess.getTAMColumn() == null || columnAccess.getTAMTableAccess() == null)
			return;
		TAMTable table = columnAccess.getTAMTableAccess().getTAMTable();
		// The chosen WCETable, not the model table, becomes the map key, so results are keyed by
		// the caller's own table objects.
		WCETable wceTable = table(tables, table);
		if (wceTable == null)
			return;
		String name = columnAccess.getTAMColumn().getName();
		Map<String, PredicateColumn> tableColumns = columns.get(wceTable);
		if (tableColumns == null) {
			tableColumns = new LinkedHashMap<String, PredicateColumn>();
			columns.put(wceTable, tableColumns);
		}
		PredicateColumn column = tableColumns.get(name);
		// Index flags are set once, when the column first appears: in an index if any key of the
		// table's indexes names it, first index column if it leads any of them.
		if (column == null) {
			column = new PredicateColumn(table.getSchema(), table.getName(), name);
			for (TAMIndex index : nonNull(table.getTAMIndexes())) {
				List<String> keys = keyColumns(index);
				if (keys.contains(name))
					column.setIndexCol(true);
				if (!keys.isEmpty() && keys.get(0).equals(name))
					column.setFirstIndexCol(true);
			}
			tableColumns.put(name, column);
		}
		// The sort flag is checked again for each statement. A sort key matches only when its
		// column's table is this very model table object and the names are equal.
		for (TAMSort sort : nonNull(stmt.getTAMSorts()))
			for (TAMSortKey key : nonNull(sort.getTAMSortKeys()))
				if (key.getTAMColumn() != null && key.getTAMColumn().getTAMTable() == table && name.equals(key.getTAMColumn().getName()))
					column.setSortCol(true);
		column.addRelatedPredicate(pred);
		// Each statement's ID is added once per column, however many of its predicates use that
		// column.
		if (column.getINSTIDs() == null || !column.getINSTIDs().contains(stmt.getStmtID()))
			column.addINSTID(stmt.getStmtID());
	}

	/**
	 * The column groups the given statements use on the given tables, keyed by schema.name.
	 */
	public Map<String, List<InterestingColumnGroups>> analyzeInterestingColGroups(TAMInfo tam, List<Integer> instIDs, List<WCETable> tables) {
		// Uses a fresh info so the groups reflect only these statements. The sort and join counts
		// that exploreStatement also adds to it are not returned.
		WorkloadCharacteristicInfoZOS info = new WorkloadCharacteristicInfoZOS();
		WorkloadCharacteristicExplorerProcessor explorer = new WorkloadCharacteristicExplorerProcessor();
		for (TAMStatement stmt : statements(tam, instIDs))
			explorer.exploreStatement(stmt, info);
		// Keeps only the chosen tables, in the order of the tables list; a chosen table with no
		// groups is left out.
		Map<String, List<InterestingColumnGroups>> groups = info.getInterestingColGroups(instIDs);
		Map<String, List<InterestingColumnGroups>> result = new LinkedHashMap<String, List<InterestingColumnGroups>>();
		for (WCETable table : tables) {
			String key = WorkloadCharacteristicInfoZOS.key(table);
			if (groups.containsKey(key))
				result.put(key, groups.get(key));
		}
		return result;
	}

	/**
	 * The indexes of the column group's table that have its columns among their keys, each with
	 * how it may serve the group (matching or screening).
	 */
	public List<WCEIndex> getRelatedIndex(TAMInfo tam, InterestingColumnGroups group) {
		List<WCEIndex> related = new ArrayList<WCEIndex>();
		// When the model has no such table, the list is empty.
		TAMTable table = tam.getTAMTable(group.getTableSchema(), group.getTableName());
		if (table == null)
			return related;
		for (TAMIndex index : nonNull(table.getTAMIndexes())) {
			List<String> keys = keyColumns(index);
			// The size check skips indexes too short to hold the group. containsAll then accepts
			// the group columns in any order and at any key position: keys (A,B,C) serve group
			// [C,A], but not group [A,D].
			if (keys.size() < group.getColGroup().size())
				continue;
			if (keys.containsAll(group.getColGroup())) {
				WCEIndex wceIndex = new WCEIndex(index.getName());
				wceIndex.setIndexColumns(keys);
				wceIndex.setColGroup(group.getColGroup());
				related.add(wceIndex);
			}
		}
		return related;
	}

	/**
	 * Key column names in key order; a key with no column is skipped.
	 */
	private static List<String> keyColumns(TAMIndex index) {
		List<String> columns = new ArrayList<String>();
		for (TAMKey key : nonNull(index.getTAMKeys()))
			if (key.getTAMColumn() != null)
				columns.add(key.getTAMColumn().getName());
		return columns;
	}

	/** the chosen table that is this table of the model, null if none is */
	private static WCETable table(List<WCETable> tables, TAMTable table) {
		// A null model table never matches. Otherwise the first chosen table whose schema and name
		// both equal the model's, compared case-sensitively, is returned.
		if (table == null)
			return null;
		for (WCETable t : tables)
			if (t.getTableSchema().equals(table.getSchema()) && t.getTableName().equals(table.getName()))
				return t;
		return null;
	}

	/**
	 * Drops IDs the model does not know, and repeats, keeping the first occurrence's order.
	 */
	private static List<TAMStatement> statements(TAMInfo tam, List<Integer> instIDs) {
		List<TAMStatement> statements = new ArrayList<TAMStatement>();
		for (Integer id : instIDs) {
			TAMStatement stmt = tam.getTAMStatement(id);
			if (stmt != null && !statements.contains(stmt))
				statements.add(stmt);
		}
		return statements;
	}

	/**
	 * A null array becomes an empty list; otherwise the array is wrapped as a list.
	 */
	private static <T> List<T> nonNull(T[] array) {
		return array == null ? new ArrayList<T>() : java.util.Arrays.asList(array);
	}
}
