/*
 * Gathers, for one column named by schema, table and column name, the predicates that reference it
 * and the counts taken from them. Callers feed predicates through addRelatedPredicate, which
 * ignores repeats and raises the local, join, after-join and during-join tallies. For join
 * predicates it also records the column on the other side in joinTarget. The index, first-index,
 * sort and unique flags and the INST ID list are set separately by callers and are not derived
 * from the predicates.
 */
package com.ibm.datatools.dsoe.wce.zos.data;

import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;
import com.ibm.datatools.dsoe.tam.zos.TAMPredicateZOS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The predicate column class
 *
 */
public class PredicateColumn {

	public int getAfterJoinCount() {
		return afterJoinCount;
	}

	public int getDuringJoinCount() {
		return duringJoinCount;
	}

	/**
	 * Stays null until the first addINSTID call, so getINSTIDs returns null for a column that
	 * never got one.
	 */
	private List<Integer> INSTIDs;

	/**
	 * Counts each distinct predicate added plus each addReferenceCount call, so it can exceed the
	 * size of relatedPredicates.
	 */
	private int refereceCount;

	private boolean isFirstIndexCol;

	private boolean isSortCol;

	public Map<String, JoinColumnsEntry> getJoinTarget() {
		return joinTarget;
	}

	// joinTarget.get(tableSchema+tableName+colName)
	private Map<String, JoinColumnsEntry> joinTarget = new HashMap<String, JoinColumnsEntry>();

	/**
	 * Holds predicates that are distinct by equals, kept in the order they were first added.
	 */
	private List<TAMPredicate> relatedPredicates = new ArrayList<TAMPredicate>();
	
	private int afterJoinCount;
	
	private int duringJoinCount;

	private String tableName;

	private String tableSchema;

	private String columnName;

	private boolean isIndexCol;

	private int localPredicateCount;

	private int joinPredicateCount;
	
	private boolean isUnique;

	/**
	 * Each predicate must be a TAMPredicateZOS, since it is cast without a check. A predicate that
	 * is neither local nor join still counts toward the reference, after-join and during-join
	 * tallies.
	 */
	public void addRelatedPredicate(TAMPredicate pred) {
		if (!relatedPredicates.contains(pred)) {
			relatedPredicates.add(pred);
			if (pred instanceof TAMPredicateLocal) {
				localPredicateCount++;
			} else if (pred instanceof TAMPredicateJoin) {
				joinPredicateCount++;
				// Only join predicates feed joinTarget; joinPredicateCount rises even when neither
				// side turns out to be this column.
				analyzeJoinTarget((TAMPredicateJoin) pred);
			}
			// The two flags are tested independently, so one predicate can raise both counts.
			if (((TAMPredicateZOS) pred).isAfterJoin()) {
				afterJoinCount++;
			}
			if (((TAMPredicateZOS) pred).isDuringJoin()) {
				duringJoinCount++;
			}
			refereceCount++;
		}

	}

	/**
	 * Finds which side of the join is this column and records the other side as a join target. The
	 * column name, table and schema must all be equal. When both sides
	 * match, only the left one is used.
	 */
	private void analyzeJoinTarget(TAMPredicateJoin pred) {
		TAMColumnAccess leftCol = pred.getLHSColumnAccess();
		TAMColumnAccess rightCol = pred.getRHSColumnAccess();
		// The names from the predicate are compared with equals against this column's fields, so a
		// null field here never matches.
		if (leftCol != null && leftCol.getTAMColumn().getName().equals(columnName) && leftCol.getTAMTableAccess().getTAMTable().getName().equals(tableName)
				&& leftCol.getTAMTableAccess().getTAMTable().getSchema().equals(tableSchema)) {
			addJoinTarget(rightCol.getTAMTableAccess().getTAMTable(), rightCol);
		} else if (rightCol != null && rightCol.getTAMColumn().getName().equals(columnName) && rightCol.getTAMTableAccess().getTAMTable().getName().equals(tableName)
				&& rightCol.getTAMTableAccess().getTAMTable().getSchema().equals(tableSchema)) {
			addJoinTarget(leftCol.getTAMTableAccess().getTAMTable(), leftCol);
		}
	}

	private void addJoinTarget(TAMTable tamTable, TAMColumnAccess col) {
		// The key joins schema, table and column with no separator, so S, T and C give "STC"; a
		// null schema becomes the text "null".
		String key = new StringBuilder(String.valueOf(tamTable.getSchema())).append(tamTable.getName()).append(col.getTAMColumn().getName()).toString();
		// A second join to the same target column raises that entry's count instead of adding a
		// new entry.
		if (joinTarget.get(key) != null) {
			joinTarget.get(key).count++;
		} else {
			JoinColumnsEntry entry = new JoinColumnsEntry();
			entry.tbName = tamTable.getName();
			entry.tbSchema = tamTable.getSchema();
			entry.columnName = col.getTAMColumn().getName();
			entry.count = 1;
			joinTarget.put(key, entry);
		}
	}

	public List<TAMPredicate> getRelatedPredicates() {
		return relatedPredicates;
	}

	/**
	 * Returns the distinct comparison operators of the related local and join predicates,
	 * separated by commas. Other predicate kinds are skipped, and an empty list gives an empty
	 * string.
	 */
	public String getPredicateType() {
		String type = "";
		Set<TAMPredicateOperator> typeSet = new HashSet<TAMPredicateOperator>();
		for (TAMPredicate pred : relatedPredicates) {
			if (pred instanceof TAMPredicateLocal) {
				typeSet.add(((TAMPredicateLocal) pred).getPredComparisonOP());
			} else if (pred instanceof TAMPredicateJoin) {
				typeSet.add(((TAMPredicateJoin) pred).getPredComparisonOP());
			}
		}
		// The order follows HashSet iteration, not the order the predicates were added.
		Iterator<TAMPredicateOperator> ite = typeSet.iterator();
		while (ite.hasNext()) {
			// Each pass appends the operator and a comma, so A then B gives "A,B," before the trim
			// below.
			type = new StringBuilder(String.valueOf(type)).append(ite.next().toString()).append(",").toString();
		}
		// Guards the trim, since substring(0, -1) on an empty string would throw.
		if (type.isEmpty()) {
			return type;
		}
		// drop the trailing comma
		return type.substring(0, type.length() - 1);
	}

	/**
	 * @return the isUnique
	 */
	public boolean isUnique() {
		return isUnique;
	}

	/**
	 * @param isUnique the isUnique to set
	 */
	public void setUnique(boolean isUnique) {
		this.isUnique = isUnique;
	}

	public int getLocalPredicateCount() {
		return localPredicateCount;
	}

	public int getJoinPredicateCount() {
		return joinPredicateCount;
	}

	public List<Integer> getINSTIDs() {
		return INSTIDs;
	}

	public int getRefereceCount() {
		return refereceCount;
	}

	public boolean isIndexCol() {
		return isIndexCol;
	}

	public void setIndexCol(boolean isIndexCol) {
		this.isIndexCol = isIndexCol;
	}

	public boolean isFirstIndexCol() {
		return isFirstIndexCol;
	}

	public void setFirstIndexCol(boolean isFirstIndexCol) {
		this.isFirstIndexCol = isFirstIndexCol;
	}

	public boolean isSortCol() {
		return isSortCol;
	}

	public String getTableName() {
		return tableName;
	}

	public String getTableSchema() {
		return tableSchema;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setSortCol(boolean isSortCol) {
		this.isSortCol = isSortCol;
	}

	/**
	 * Sets only the identity; counts start at zero and flags at false until the add and set
	 * methods run.
	 */
	public PredicateColumn(String tableSchema, String tableName, String columnName) {
		this.tableSchema = tableSchema;
		this.tableName = tableName;
		this.columnName = columnName;
	}

	/**
	 * Creates the list on first use; the same id may be added more than once.
	 */
	public void addINSTID(int id) {
		if (INSTIDs == null) {
			INSTIDs = new ArrayList<Integer>();
		}
		INSTIDs.add(id);
	}

	public void addReferenceCount() {
		refereceCount++;
	}

	/**
	 * There is one entry per target column key in joinTarget; count is the number of distinct join
	 * predicates linking this column to that target.
	 */
	public static class JoinColumnsEntry {

		public String tbName;

		public String tbSchema;

		public String columnName;

		public int count;

	}
}
