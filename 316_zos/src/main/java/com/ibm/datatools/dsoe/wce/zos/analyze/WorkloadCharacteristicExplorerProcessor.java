/*
 * Explores a workload's table access model statement by statement into a
 * WorkloadCharacteristicInfoZOS. It counts statements by type, table accesses by method, sorts by
 * reason and joins by type, and records for each statement a WCEStatementInstance with its table
 * references, join table group and interesting column groups. process runs on the caller's thread;
 * asyncProcess runs on a new thread and reports the final status through notifications. Both
 * register the workload with WCEFacade, which in turn calls exploreStatement to summarize chosen
 * statements alone. A run is cancelled by setting the info's status to CANCELLING, which is
 * checked before each statement.
 */
package com.ibm.datatools.dsoe.wce.zos.analyze;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.tam.common.TAMColumnGroup;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMSort;
import com.ibm.datatools.dsoe.tam.common.TAMSortKey;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccessMethod;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEJoinType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEJoinTypeZOS;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCESortReasonType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCESortReasonTypeZOS;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEStmtType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCETabAccessMethodType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCETabAccessMethodTypeZOS;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wce.common.api.InterestingColumnGroups;
import com.ibm.datatools.dsoe.wce.common.api.JoinTableGroup;
import com.ibm.datatools.dsoe.wce.common.api.TableReferenceConsolidation;
import com.ibm.datatools.dsoe.wce.common.api.WCEPredicate;
import com.ibm.datatools.dsoe.wce.common.api.WCEStatementInstance;
import com.ibm.datatools.dsoe.wce.common.api.WCETable;
import com.ibm.datatools.dsoe.wce.zos.WCEFacade;
import com.ibm.datatools.dsoe.wce.zos.info.WorkloadCharacteristicInfoZOS;
import com.ibm.datatools.dsoe.wce.zos.log.WCEZOSTraceLogger;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * The z/OS workload characteristics explorer. It reads the workload's table access model (built
 * from the explained statements' plan rows and predicates before it runs) and sums up the
 * statements by type, the tables' access methods, sorts and joins, and per statement the tables
 * it references, the tables it joins and the column groups its predicates and orderings use.
 */
public class WorkloadCharacteristicExplorerProcessor implements WorkloadProcessor {

	private static final String CLASS_NAME = WorkloadCharacteristicExplorerProcessor.class.getName();

	/**
	 * Statement types are matched by name; any other type counts as OTHERS.
	 */
	private static final WCEStmtType[] STMT_TYPES = { WCEStmtType.SELECT, WCEStmtType.INSERT, WCEStmtType.UPDATE,
			WCEStmtType.DELETE, WCEStmtType.MERGE };

	/**
	 * Only these four sort reasons are read from each statement.
	 */
	private static final WCESortReasonType[] SORT_REASONS = { WCESortReasonType.SORT_BY_ORDERBY,
			WCESortReasonType.SORT_BY_GROUPBY, WCESortReasonTypeZOS.SORT_BY_UNIQUE, WCESortReasonTypeZOS.SORT_BY_JOIN };

	/**
	 * Only these six join types are read from each statement.
	 */
	private static final WCEJoinType[] JOIN_TYPES = { WCEJoinTypeZOS.NESTED_LOOP_JOIN, WCEJoinTypeZOS.MERGE_SCHAN_JOIN,
			WCEJoinTypeZOS.HYBRID_JOIN, WCEJoinTypeZOS.STAR_JOIN, WCEJoinType.LEFT_OUTER_JOIN, WCEJoinType.FULL_OUTER_JOIN };

	public void initialize(Properties properties) throws DSOEException {
	}

	/**
	 * Starts the exploration on its own thread and returns its info, RUNNING; the workload and the
	 * caller are told when it ends (FINISHED, CANCELLED, or ABEND with the exception as data).
	 */
	public WorkloadInfo asyncProcess(Connection connection, final Workload workload, Properties properties,
			final Notifiable caller) throws DSOEException {
		// A workload without a model fails here, on the caller's thread, before any thread starts
		// or the facade changes.
		final TAMInfo tam = tamInfo(workload);
		// Set before the thread starts, so the review can list this workload's statements while
		// the exploration is still running.
		WCEFacade.setWorkload(workload);
		// The caller gets this same object back while the thread fills it. It can read progress
		// from it or set CANCELLING on it.
		final WorkloadCharacteristicInfoZOS info = new WorkloadCharacteristicInfoZOS();
		info.setBeginTS(new Timestamp(System.currentTimeMillis()));
		info.setStatus(EventStatusType.RUNNING);
		new Thread("WCE " + workload.getName()) {
			public void run() {
				Notification notification = new Notification();
				notification.sender = WorkloadCharacteristicExplorerProcessor.this;
				try {
					explore(tam, info);
					// After a normal end the message is the status explore left: FINISHED or
					// CANCELLED.
					notification.message = info.getStatus();
				} catch (RuntimeException e) {
					if (WCEZOSTraceLogger.isTraceEnabled())
						WCEZOSTraceLogger.traceException(e, CLASS_NAME, "asyncProcess", "exploring workload " + workload.getName() + " failed");
					info.setEndTS(new Timestamp(System.currentTimeMillis()));
					info.setStatus(EventStatusType.ABEND);
					notification.message = EventStatusType.ABEND;
					notification.data = new DSOEException(e);
				}
				// The workload is told first, then the caller, if there is one.
				workload.notify(notification);
				if (caller != null)
					caller.notify(notification);
			}
		}.start();
		return info;
	}

	public WorkloadInfo process(Connection connection, Workload workload, Properties properties) throws DSOEException {
		WorkloadCharacteristicInfoZOS info = new WorkloadCharacteristicInfoZOS();
		info.setBeginTS(new Timestamp(System.currentTimeMillis()));
		// RUNNING is set so that explore's cancel check sees a live run; the info comes back
		// FINISHED.
		info.setStatus(EventStatusType.RUNNING);
		explore(tamInfo(workload), info);
		// Reached only when exploring succeeds, so a failed run leaves the facade's workload
		// unchanged.
		WCEFacade.setWorkload(workload);
		return info;
	}

	private static TAMInfo tamInfo(Workload workload) throws DSOEException {
		// Throws DSOEException, wrapping an IllegalStateException, when the workload has no model.
		TAMInfo tam = (TAMInfo) workload.getTAMInfo();
		if (tam == null)
			throw new DSOEException(new IllegalStateException("The table access model of workload " + workload.getName()
					+ " is not built; the workload characteristics are read from it."));
		return tam;
	}

	/**
	 * Sums up the statements of the access model into the info; stops before a statement when the
	 * run is being cancelled.
	 */
	void explore(TAMInfo tam, WorkloadCharacteristicInfoZOS info) {
		// Statements are read once; their total later becomes the base for the percentages.
		TAMStatement[] statements = tam.getTAMStatements();
		for (TAMStatement stmt : statements) {
			// Checked before each statement, so the statement already being explored finishes. A
			// cancelled run keeps its partial counts and gets no percentages.
			if (info.getStatus() == EventStatusType.CANCELLING) {
				info.setEndTS(new Timestamp(System.currentTimeMillis()));
				info.setStatus(EventStatusType.CANCELLED);
				return;
			}
			exploreStatement(stmt, info);
		}
		info.computePercentages(statements.length);
		info.setEndTS(new Timestamp(System.currentTimeMillis()));
		info.setStatus(EventStatusType.FINISHED);
	}

	/**
	 * Adds one statement of the access model to the info (the review explores chosen statements).
	 */
	public void exploreStatement(TAMStatement stmt, WorkloadCharacteristicInfoZOS info) {
		int id = stmt.getStmtID();
		// Every statement counts once under its type, along with whether it contains host
		// variables.
		info.addStmtType(stmtType(stmt), id, stmt.isContainHostVar());
		// Sort and join counts are recorded only when above zero.
		for (WCESortReasonType reason : SORT_REASONS) {
			int n = stmt.getSortCount(reason);
			if (n > 0)
				info.addSort(reason, id, n);
		}
		for (WCEJoinType join : JOIN_TYPES) {
			int n = stmt.getJoinCount(join);
			if (n > 0)
				info.addJoin(join, id, n);
		}

		// Weight is the execution count, but at least 1, so a statement with count 0 still weighs
		// 1. A count of 250 gives each of its column groups a weighted reference count of 250.
		long weight = Math.max(1, stmt.getExecutionCount());
		Map<String, TableReferenceConsolidation> refs = new LinkedHashMap<String, TableReferenceConsolidation>();
		Map<String, List<InterestingColumnGroups>> colGroups = new LinkedHashMap<String, List<InterestingColumnGroups>>();
		TAMTableAccess[] accesses = stmt.getTAMTableAccesses();
		// A null access array is treated as empty.
		for (TAMTableAccess access : accesses == null ? new TAMTableAccess[0] : accesses) {
			TAMTableAccessMethod method = access.getTableAccessMethod();
			// Access methods are counted for every access that has a method, work-file scans
			// included, before the table filter below.
			if (method != null)
				for (WCETabAccessMethodType type : accessMethods(method))
					info.addTableAccess(type, id);
			TAMTable table = access.getTAMTable();
			// Accesses with no table, and work-file scans, add no table reference and no column
			// group.
			if (table == null || (method != null && method.isWorkFileScan()))
				continue;
			// A WCETable is built for each access, but only the first one for a key is kept; later
			// accesses of the same table add to its counts only.
			WCETable wceTable = wceTable(table, method);
			String key = WorkloadCharacteristicInfoZOS.key(wceTable);
			TableReferenceConsolidation ref = refs.get(key);
			if (ref == null) {
				ref = new TableReferenceConsolidation();
				ref.setTable(wceTable);
				refs.put(key, ref);
			}
			// Each access adds one reference, so a table accessed twice in one statement counts 2.
			ref.addRefrenceCount();
			if (method != null && method.isTableScan())
				ref.addTableSpaceScanCount();
			ref.addINSTID(id);

			List<InterestingColumnGroups> groups = colGroups.get(key);
			if (groups == null) {
				groups = new ArrayList<InterestingColumnGroups>();
				colGroups.put(key, groups);
			}
			// Each access adds its own predicate group, so a table accessed twice can get two
			// groups.
			addPredicateColumnGroup(stmt, access, table, weight, groups);
		}
		// Ordering groups come after all accesses and may add a table key that has no reference in
		// this statement.
		addOrderingColumnGroups(stmt, weight, colGroups);

		WCEStatementInstance instance = new WCEStatementInstance(id);
		instance.setTableRefs(new ArrayList<TableReferenceConsolidation>(refs.values()));
		instance.setInterestingColGroups(colGroups);
		instance.setJoinTableGroups(joinTableGroup(stmt, refs));
		info.addStatementInstance(instance);
	}

	/**
	 * Compares names: a type whose string is "UPDATE" gives UPDATE; a null type, or any name not
	 * in STMT_TYPES, gives OTHERS.
	 */
	private static WCEStmtType stmtType(TAMStatement stmt) {
		if (stmt.getType() != null)
			for (WCEStmtType type : STMT_TYPES)
				if (type.toString().equals(stmt.getType().toString()))
					return type;
		return WCEStmtType.OTHERS;
	}

	/**
	 * The kinds of access one table access counts as; an index scan counts as matching or not and
	 * as index only or not.
	 */
	private static List<WCETabAccessMethodType> accessMethods(TAMTableAccessMethod method) {
		// One access can count under several kinds. Multiple-index access takes priority over
		// in-list index scan, then plain index scan, and only the first of these that is true is
		// added. For example, a matching index-only scan with list prefetch counts as
		// MATCH_INDEX_SCAN, INDEX_ONLY_SCAN and LIST_PREFETCH.
		List<WCETabAccessMethodType> types = new ArrayList<WCETabAccessMethodType>();
		if (method.isTableScan())
			types.add(WCETabAccessMethodType.TABLESPACE_SCAN);
		if (method.isMultipleIndex())
			types.add(WCETabAccessMethodTypeZOS.MULTIPLE_INDEX_SCAN);
		else if (method.isINIndexScan())
			types.add(WCETabAccessMethodTypeZOS.INLIST_INDEX_SCAN);
		else if (method.isIndexScan())
			types.add(method.isNonMatchingIndex() ? WCETabAccessMethodType.NON_MATCH_INDEX_SCAN : WCETabAccessMethodType.MATCH_INDEX_SCAN);
		if (method.isIndexScan() || method.isMultipleIndex())
			types.add(method.isIndexOnly() ? WCETabAccessMethodType.INDEX_ONLY_SCAN : WCETabAccessMethodType.NON_INDEX_ONLY_SCAN);
		if (method.isListPrefetch())
			types.add(WCETabAccessMethodTypeZOS.LIST_PREFETCH);
		if (method.isSequentialFetch())
			types.add(WCETabAccessMethodTypeZOS.SEQUENTIAL_PREFETCH);
		if (method.isOneFetch())
			types.add(WCETabAccessMethodTypeZOS.ONE_FETCH_ACCESS);
		return types;
	}

	/**
	 * Column and index counts are 0 when the model has no arrays. The table is an update target if
	 * the table is one or this access inserts, updates or deletes it.
	 */
	private static WCETable wceTable(TAMTable table, TAMTableAccessMethod method) {
		WCETable wceTable = new WCETable(table.getSchema(), table.getName());
		wceTable.setType(table.getType() == null ? null : table.getType().toString());
		wceTable.setStatisticTimestamp(table.getStatsTime());
		wceTable.setNumOfColumns(table.getTAMColumns() == null ? 0 : table.getTAMColumns().length);
		wceTable.setTableCard(table.getCardinality());
		wceTable.setFpages(table.getNPages());
		wceTable.setNumOfIndexes(table.getTAMIndexes() == null ? 0 : table.getTAMIndexes().length);
		wceTable.setUpdateTarget(table.isUpdateTarget() || (method != null && method.isIUDTarget()));
		return wceTable;
	}

	/**
	 * The columns of the table that the statement's local and join predicates compare, as one group
	 * with those predicates.
	 */
	private static void addPredicateColumnGroup(TAMStatement stmt, TAMTableAccess access, TAMTable table, long weight,
			List<InterestingColumnGroups> groups) {
		// A TreeSet keeps column names unique and sorted, so predicates on C and then A give the
		// group [A, C]. That sorted list is also what the cardinality look-up uses.
		TreeSet<String> columns = new TreeSet<String>();
		List<WCEPredicate> predicates = new ArrayList<WCEPredicate>();
		TAMPredicateLocal[] locals = stmt.getLocalPredicates();
		// Only predicates of this very access count; a predicate whose column cannot be read is
		// skipped.
		for (TAMPredicateLocal pred : locals == null ? new TAMPredicateLocal[0] : locals)
			if (pred.getTableAccess() == access && addColumn(pred.getColumnAccess(), columns))
				predicates.add(wcePredicate(pred));
		TAMPredicateJoin[] joins = stmt.getJoinPredicates();
		for (TAMPredicateJoin pred : joins == null ? new TAMPredicateJoin[0] : joins) {
			// The |= is not short-circuiting, so the right side is checked even after the left
			// matched. If both sides fall on this access, both columns are added but the predicate
			// is added once.
			boolean used = pred.getLHSTableAccess() == access && addColumn(pred.getLHSColumnAccess(), columns);
			used |= pred.getRHSTableAccess() == access && addColumn(pred.getRHSColumnAccess(), columns);
			if (used)
				predicates.add(wcePredicate(pred));
		}
		// When no predicate names a column of this access, no group is added.
		if (!columns.isEmpty()) {
			InterestingColumnGroups group = columnGroup(stmt, table, new ArrayList<String>(columns), weight, false);
			group.addRelatedPredicate(predicates);
			groups.add(group);
		}
	}

	/**
	 * The columns each sort of the statement orders a table by, as a group of ordering use.
	 */
	private static void addOrderingColumnGroups(TAMStatement stmt, long weight, Map<String, List<InterestingColumnGroups>> colGroups) {
		TAMSort[] sorts = stmt.getTAMSorts();
		for (TAMSort sort : sorts == null ? new TAMSort[0] : sorts) {
			// Within one sort, key columns are grouped by their table and kept in key order
			// without repeats; unlike predicate groups, they are not sorted.
			Map<TAMTable, List<String>> byTable = new LinkedHashMap<TAMTable, List<String>>();
			TAMSortKey[] keys = sort.getTAMSortKeys();
			for (TAMSortKey key : keys == null ? new TAMSortKey[0] : keys) {
				if (key.getTAMColumn() == null || key.getTAMColumn().getTAMTable() == null)
					continue;
				List<String> cols = byTable.get(key.getTAMColumn().getTAMTable());
				if (cols == null) {
					cols = new ArrayList<String>();
					byTable.put(key.getTAMColumn().getTAMTable(), cols);
				}
				if (!cols.contains(key.getTAMColumn().getName()))
					cols.add(key.getTAMColumn().getName());
			}
			for (Map.Entry<TAMTable, List<String>> e : byTable.entrySet()) {
				// The map key is schema.name, built from the model table.
				String tableKey = e.getKey().getSchema() + "." + e.getKey().getName();
				List<InterestingColumnGroups> groups = colGroups.get(tableKey);
				if (groups == null) {
					groups = new ArrayList<InterestingColumnGroups>();
					colGroups.put(tableKey, groups);
				}
				// One ordering group for each table in each sort.
				groups.add(columnGroup(stmt, e.getKey(), e.getValue(), weight, true));
			}
		}
	}

	private static InterestingColumnGroups columnGroup(TAMStatement stmt, TAMTable table, List<String> columns, long weight,
			boolean ordering) {
		InterestingColumnGroups group = new InterestingColumnGroups();
		group.setTableSchema(table.getSchema());
		group.setTableName(table.getName());
		group.setColGroup(columns);
		group.setOrderingUsage(ordering);
		// A single column takes its own cardinality; several columns take the table's column-group
		// statistics for that exact list; with no statistics the cardinality is left unset.
		if (columns.size() == 1) {
			if (table.getTAMColumn(columns.get(0)) != null)
				group.setColGroupCard(table.getTAMColumn(columns.get(0)).getCardinality());
		} else {
			TAMColumnGroup stats = table.getTAMColumnGroup(columns);
			if (stats != null)
				group.setColGroupCard(stats.getCardinality());
		}
		// A new group starts with one reference, the statement's weight and its ID.
		group.addRefCount();
		group.addWeightedRefCount(weight);
		group.addRelatedINSTIDList(stmt.getStmtID());
		return group;
	}

	/**
	 * Returns true whenever a column is found, even if the set already holds it, so a predicate on
	 * a repeated column still counts as used.
	 */
	private static boolean addColumn(TAMColumnAccess columnAccess, TreeSet<String> columns) {
		if (columnAccess == null || columnAccess.getTAMColumn() == null)
			return false;
		columns.add(columnAccess.getTAMColumn().getName());
		return true;
	}

	private static WCEPredicate wcePredicate(TAMPredicate pred) {
		// Carries the statement ID, predicate ID, text and filter factor.
		WCEPredicate wcePred = new WCEPredicate(pred.getStmtID(), pred.getID(), pred.getText());
		wcePred.setFf(pred.getFilterFactor());
		return wcePred;
	}

	/**
	 * The tables the statement's joins bring together, as one group, when it joins any.
	 */
	private static List<JoinTableGroup> joinTableGroup(TAMStatement stmt, Map<String, TableReferenceConsolidation> refs) {
		List<JoinTableGroup> groups = new ArrayList<JoinTableGroup>();
		TAMJoin[] joins = stmt.getTAMJoins();
		// Both sides of all joins go into one sorted set of schema.name keys, so joins A-B and B-C
		// give the tables [A, B, C].
		TreeSet<String> keys = new TreeSet<String>();
		for (TAMJoin join : joins == null ? new TAMJoin[0] : joins) {
			keys.add(join.getLHSTableSchema() + "." + join.getLHSTableName());
			keys.add(join.getRHSTableSchema() + "." + join.getRHSTableName());
		}
		List<WCETable> tables = new ArrayList<WCETable>();
		// Only tables that are also references of this statement are kept, so work-file scans drop
		// out.
		for (String key : keys)
			if (refs.containsKey(key))
				tables.add(refs.get(key).getTable());
		// At most one group per statement, and only when at least two of its tables remain; the
		// group's count is 1.
		if (tables.size() > 1) {
			JoinTableGroup group = new JoinTableGroup();
			group.setJoinTables(tables);
			group.addCount();
			group.addRelatedINSTIDList(stmt.getStmtID());
			groups.add(group);
		}
		return groups;
	}
}
