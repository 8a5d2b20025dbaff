/*
 * Collects the result of a z/OS workload characteristics run: four summaries that count statement
 * instances by kind, and the statement instances themselves, keyed by instance ID. The explorer
 * calls the add methods while it walks the statements. computePercentages must run after the last
 * add, because each row's percentage is taken from its statement count at that moment and later
 * adds do not refresh it. The getters for table references, column groups and join table groups
 * merge the data of the requested instances anew on every call. Status is volatile, so a value set
 * from one thread, as cancel does, is seen by threads reading it.
 */
package com.ibm.datatools.dsoe.wce.zos.info;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEJoinType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCESortReasonType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEStmtType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCETabAccessMethodType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wce.common.api.InterestingColumnGroups;
import com.ibm.datatools.dsoe.wce.common.api.JoinTableGroup;
import com.ibm.datatools.dsoe.wce.common.api.SummaryEntry;
import com.ibm.datatools.dsoe.wce.common.api.TableReferenceConsolidation;
import com.ibm.datatools.dsoe.wce.common.api.WCEStatementInstance;
import com.ibm.datatools.dsoe.wce.common.api.WCETable;
import com.ibm.datatools.dsoe.wce.common.api.WorkloadCharacteristicInfo;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The characteristics of a z/OS workload: its summaries by statement type, table access method,
 * sort reason and join method, and per statement instance its table references, join table
 * groups and interesting column groups, which the getters add up over the instances asked for.
 * The result is kept in the session of the run, not in the repository.
 */
public class WorkloadCharacteristicInfoZOS implements WorkloadCharacteristicInfo {

	/**
	 * Read and written from different threads; cancel moves it from RUNNING to CANCELLING and
	 * leaves every other status as it is.
	 */
	private volatile EventStatusType status;

	private Timestamp beginTS;

	private Timestamp endTS;

	/**
	 * Keyed by the enum's toString. LinkedHashMap keeps first-seen order, and entry IDs are handed
	 * out in that same order (1, 2, 3...), so the iterators below return rows by ascending ID.
	 */
	private final Map<String, SummaryEntryZOS> stmtTypes = new LinkedHashMap<String, SummaryEntryZOS>();

	private final Map<String, SummaryEntryZOS> tableAccesses = new LinkedHashMap<String, SummaryEntryZOS>();

	private final Map<String, SummaryEntryZOS> sorts = new LinkedHashMap<String, SummaryEntryZOS>();

	private final Map<String, SummaryEntryZOS> joins = new LinkedHashMap<String, SummaryEntryZOS>();

	/**
	 * Keyed by getInstID; adding a second instance with the same ID replaces the first one.
	 */
	private final Map<Integer, WCEStatementInstance> instances = new LinkedHashMap<Integer, WCEStatementInstance>();

	public void setStatus(EventStatusType status) {
		this.status = status;
	}

	public void setBeginTS(Timestamp beginTS) {
		this.beginTS = beginTS;
	}

	public void setEndTS(Timestamp endTS) {
		this.endTS = endTS;
	}

	/**
	 * Counts a statement of the given type; withVars when it has host variables.
	 */
	public void addStmtType(WCEStmtType type, int instID, boolean withVars) {
		// The cast holds because addStmtType is the only method that puts into stmtTypes, and it
		// always puts a SummaryEntryZOS_StmtType.
		SummaryEntryZOS_StmtType entry = (SummaryEntryZOS_StmtType) stmtTypes.get(type.toString());
		if (entry == null) {
			// The new row's ID is the map size plus one, so the first type seen gets 1 and the
			// second gets 2.
			entry = new SummaryEntryZOS_StmtType(stmtTypes.size() + 1, type.toString());
			stmtTypes.put(type.toString(), entry);
		}
		// Each call adds one occurrence. Two calls for the same instID give a count of 2 but list
		// that statement once, so getCount and getStatementCount can differ.
		entry.add(instID, 1);
		// Counted per call, not per distinct statement.
		if (withVars)
			entry.addWithVars();
	}

	public void addTableAccess(WCETabAccessMethodType type, int instID) {
		// A table access always counts one per call, while sorts and joins add the n they are
		// given.
		add(tableAccesses, type.toString(), instID, 1);
	}

	public void addSort(WCESortReasonType type, int instID, int n) {
		add(sorts, type.toString(), instID, n);
	}

	public void addJoin(WCEJoinType type, int instID, int n) {
		add(joins, type.toString(), instID, n);
	}

	/**
	 * Find-or-create step shared by the three plain summaries; a new row's ID follows the same
	 * size-plus-one rule as for statement types.
	 */
	private static void add(Map<String, SummaryEntryZOS> summary, String type, int instID, int n) {
		SummaryEntryZOS entry = summary.get(type);
		if (entry == null) {
			entry = new SummaryEntryZOS(summary.size() + 1, type);
			summary.put(type, entry);
		}
		entry.add(instID, n);
	}

	public void addStatementInstance(WCEStatementInstance instance) {
		instances.put(instance.getInstID(), instance);
	}

	/**
	 * Sets each summary row's share of the given number of statements.
	 */
	public void computePercentages(int totalStatements) {
		// Example: a row found in 3 statements out of 8 gets round(3 * 10000.0 / 8) / 100.0 = 3750
		// / 100.0 = 37.5. A total of zero gives 0 instead of dividing by zero.
		for (Map<String, SummaryEntryZOS> summary : List.of(stmtTypes, tableAccesses, sorts, joins))
			for (SummaryEntryZOS entry : summary.values())
				entry.computePercentage(totalStatements);
	}

	public SummaryEntry getEntriesByStmtTypeSummary(WCEStmtType type) {
		return stmtTypes.get(type.toString());
	}

	public SummaryEntry getEntriesByTableAccessSummary(WCETabAccessMethodType type) {
		return tableAccesses.get(type.toString());
	}

	public SummaryEntry getEntriesBySortSummary(WCESortReasonType type) {
		return sorts.get(type.toString());
	}

	public SummaryEntry getEntriesByJoinSummary(WCEJoinType type) {
		return joins.get(type.toString());
	}

	public Iterator<SummaryEntry> getAllEntriesByTableAccess() {
		// The values are copied into a new list, so the iterator is not tied to the map and later
		// adds do not affect it.
		return new ArrayList<SummaryEntry>(tableAccesses.values()).iterator();
	}

	public Iterator<SummaryEntry> getAllEntriesByStmtType() {
		return new ArrayList<SummaryEntry>(stmtTypes.values()).iterator();
	}

	public Iterator<SummaryEntry> getAllEntriesBySort() {
		return new ArrayList<SummaryEntry>(sorts.values()).iterator();
	}

	public Iterator<SummaryEntry> getAllEntriesByJoin() {
		return new ArrayList<SummaryEntry>(joins.values()).iterator();
	}

	public Iterator<TableReferenceConsolidation> getAllEntriesByTableReferences() {
		// Consolidates over every stored instance, in the order the instances were added.
		return getTableReferences(new ArrayList<Integer>(instances.keySet())).values().iterator();
	}

	/**
	 * The tables the given statements reference, keyed by schema.name, their counts added up.
	 */
	public Map<String, TableReferenceConsolidation> getTableReferences(List<Integer> instIDs) {
		// References to the same schema.name from different instances fold into one row; that row
		// keeps the table object of the first reference seen.
		Map<String, TableReferenceConsolidation> result = new LinkedHashMap<String, TableReferenceConsolidation>();
		for (WCEStatementInstance instance : instances(instIDs)) {
			for (TableReferenceConsolidation ref : instance.getTableRefs()) {
				String key = key(ref.getTable());
				TableReferenceConsolidation sum = result.get(key);
				if (sum == null) {
					sum = new TableReferenceConsolidation();
					sum.setTable(ref.getTable());
					result.put(key, sum);
				}
				// Reference and tablespace-scan counts are summed over all matching references,
				// and the related instance IDs are passed on one by one.
				sum.addRefrenceCount(ref.getReferencCount());
				sum.addTableSpaceScanCount(ref.getTablespaceScanCount());
				for (int id : ref.getRelatedINSTIDList())
					sum.addINSTID(id);
			}
		}
		return result;
	}

	/**
	 * The column groups the given statements use, keyed by table (schema.name), most referenced
	 * first; a group used by several statements is one row with their counts and predicates.
	 */
	public Map<String, List<InterestingColumnGroups>> getInterestingColGroups(List<Integer> instIDs) {
		// Two levels: the outer key is the table key from each instance's map, and the inner key
		// identifies one column group on that table.
		Map<String, Map<String, InterestingColumnGroups>> merged = new LinkedHashMap<String, Map<String, InterestingColumnGroups>>();
		for (WCEStatementInstance instance : instances(instIDs)) {
			for (Map.Entry<String, List<InterestingColumnGroups>> e : instance.getInterestingColGroups().entrySet()) {
				Map<String, InterestingColumnGroups> groups = merged.get(e.getKey());
				if (groups == null) {
					groups = new LinkedHashMap<String, InterestingColumnGroups>();
					merged.put(e.getKey(), groups);
				}
				for (InterestingColumnGroups g : e.getValue()) {
					// The group's string form, plus " ORDER" when it is used for ordering, so the
					// same columns used for ordering and used otherwise stay as separate rows.
					String groupKey = g.getColGroup() + (g.isOrderingUsage() ? " ORDER" : "");
					InterestingColumnGroups sum = groups.get(groupKey);
					if (sum == null) {
						// The first group seen for a key supplies the table, columns, cardinality
						// and ordering flag; later ones only add counts, instance IDs and
						// predicates.
						sum = new InterestingColumnGroups();
						sum.setTableSchema(g.getTableSchema());
						sum.setTableName(g.getTableName());
						sum.setColGroup(g.getColGroup());
						sum.setColGroupCard(g.getColGroupCard());
						sum.setOrderingUsage(g.isOrderingUsage());
						groups.put(groupKey, sum);
					}
					sum.addRefCount(g.getRefCount());
					sum.addWeightedRefCount(g.getWeightedRefCount());
					for (int id : g.getRelatedINSTIDList())
						sum.addRelatedINSTIDList(id);
					for (List<com.ibm.datatools.dsoe.wce.common.api.WCEPredicate> preds : g.getRelatedPredicate())
						sum.addRelatedPredicate(preds);
				}
			}
		}
		Map<String, List<InterestingColumnGroups>> result = new LinkedHashMap<String, List<InterestingColumnGroups>>();
		for (Map.Entry<String, Map<String, InterestingColumnGroups>> e : merged.entrySet()) {
			List<InterestingColumnGroups> list = new ArrayList<InterestingColumnGroups>(e.getValue().values());
			// Uses InterestingColumnGroups' natural ordering, which is what puts the most
			// referenced groups first.
			Collections.sort(list);
			result.put(e.getKey(), list);
		}
		return result;
	}

	/**
	 * The groups of tables the given statements join, most frequent first.
	 */
	public List<JoinTableGroup> getJoinTableGroups(List<Integer> instIDs) {
		Map<String, JoinTableGroup> merged = new LinkedHashMap<String, JoinTableGroup>();
		for (WCEStatementInstance instance : instances(instIDs)) {
			for (JoinTableGroup g : instance.getJoinTableGroups()) {
				// The key is each table's schema.name followed by a comma, for example
				// "U1.T1,U1.T2,". The order of the tables is part of the key, so the same tables
				// listed in another order form a separate group.
				StringBuilder key = new StringBuilder();
				for (WCETable t : g.getJoinTables())
					key.append(key(t)).append(',');
				JoinTableGroup sum = merged.get(key.toString());
				if (sum == null) {
					sum = new JoinTableGroup();
					// The first group seen for a key supplies the table list; later ones only add
					// counts and instance IDs.
					sum.setJoinTables(g.getJoinTables());
					merged.put(key.toString(), sum);
				}
				sum.addCount(g.getCount());
				for (int id : g.getRelatedINSTIDList())
					sum.addRelatedINSTIDList(id);
			}
		}
		List<JoinTableGroup> result = new ArrayList<JoinTableGroup>(merged.values());
		// Ordered by JoinTableGroup's natural ordering.
		Collections.sort(result);
		return result;
	}

	/**
	 * Resolves IDs to stored instances. Unknown IDs are skipped, and an ID given twice yields its
	 * instance once, so the merges above never count an instance twice.
	 */
	private List<WCEStatementInstance> instances(List<Integer> instIDs) {
		List<WCEStatementInstance> list = new ArrayList<WCEStatementInstance>();
		for (Integer id : instIDs) {
			WCEStatementInstance instance = instances.get(id);
			if (instance != null && !list.contains(instance))
				list.add(instance);
		}
		return list;
	}

	public static String key(WCETable table) {
		// Example: schema "U1" and name "T1" give "U1.T1"; a null part is written as "null" by
		// string concatenation.
		return table.getTableSchema() + "." + table.getTableName();
	}

	public Timestamp getBeginTS() {
		return beginTS;
	}

	public Timestamp getEndTS() {
		return endTS;
	}

	public EventStatusType getStatus() {
		return status;
	}

	/**
	 * Asks a running exploration to stop; it stops before its next statement.
	 */
	public void cancel() {
		// Only a RUNNING run is moved to CANCELLING, so cancelling a finished run leaves its
		// status unchanged.
		if (status == EventStatusType.RUNNING)
			status = EventStatusType.CANCELLING;
	}

	public Object getDetail() {
		// The detail is the object itself.
		return this;
	}

	/** Not kept in the repository: the run's result lives in the session. */
	public InputStream toStream() throws DSOEException {
		return null;
	}

	public void fromStream(InputStream in) throws DSOEException {
	}

	public String save(String databaseName) throws DSOEException {
		return null;
	}

	public boolean load(String id) throws DSOEException {
		return false;
	}
}
