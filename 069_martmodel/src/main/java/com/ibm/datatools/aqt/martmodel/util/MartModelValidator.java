package com.ibm.datatools.aqt.martmodel.util;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.MartNameUtility;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Validation methods for objects in the Mart Model
 */
public class MartModelValidator {
	/**
	 * A table with the same schema and name as <code>table</code> must not
	 * appear a second time in the mart.
	 */
	public static boolean validateTableDoesNotOccurMultipleTimesInMart(Table table) {
		Mart mart = (Mart) table.eContainer();
		for (Table t : mart.getTable()) {
			if ((t != table) && (t.getSchema().equals(table.getSchema())) && t.getName().equals(table.getName()))
				// another table with the same schema and the same name
				return false;
		}
		return true;
	}

	/** Tables are required to be part of a join */
	public static boolean validateTableIsPartOfJoin(Table table) {
		if ((table.getReferencesDependent().size() > 0) || (table.getReferencesParent().size() > 0)) {
			return true;
		}
		return false;
	}

	/**
	 * Tables are required not to be self-joining. Cycle checking does not check
	 * for self-joins.
	 * 
	 * @param table
	 *            The table to be checked.
	 */
	public static boolean validateTableHasNoSelfJoin(Table table) {
		Set<Reference> references = new HashSet<Reference>();
		references.addAll(table.getReferencesDependent());
		references.addAll(table.getReferencesParent());
		for (Reference r : references) {
			// Detect self joins: "from dept inner join dept"
			if ((r.getDependent() == table) && (r.getParent() == table)) {
				return false;
			}
		}
		return true;
	}

	public static boolean validateMartIsStronglyConnected(Mart mart) {
		// for all tables in the mart
		for (Table tableInMart : mart.getTable()) {
			HashSet<Table> visitedTables = new HashSet<Table>();
			// The comparator only fixes a polling order; any order reaches the same set of tables,
			// and hashCode subtraction can overflow, so it must not be relied on for a meaningful
			// ordering.
			PriorityQueue<Table> queue = new PriorityQueue<Table>(mart.getTable().size(), new Comparator<Table>() {
				@Override
				public int compare(Table o1, Table o2) {
					// Compare by hashCode
					return o1.hashCode() - o2.hashCode();
				}
			});
			visitedTables.add(tableInMart);
			queue.add(tableInMart);
			do {
				// Edges are followed in both directions, so this checks that the mart forms one
				// connected group of tables regardless of join direction.
				for (Table connectedTable : getConnectedTables(queue.poll())) {
					if (!visitedTables.contains(connectedTable)) {
						visitedTables.add(connectedTable);
						queue.add(connectedTable);
					}
				}
			} while (queue.size() > 0);
			// All tables must have been reachable from all tables
			// in the Mart
			if (!visitedTables.containsAll(mart.getTable())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Searches, starting from every table, for a path along the parent
	 * references that leads back to the table. Returns the largest cycle found
	 * or null if there is no cycle with more than one table.
	 */
	public static HashSet<Table> validateMartDoesNotContainCycles(Mart mart) {
		HashSet<GraphTable> graphTables = new HashSet<GraphTable>();
		HashSet<HashSet<Table>> nodesInCycle = new HashSet<HashSet<Table>>();
		for (Table table : mart.getTable()) {
			graphTables.add(new GraphTable(table, null));
		}
		// For each node in the graph, find a path to itself (under the
		// assumption that the node has no self-joins)
		for (final GraphTable startTable : graphTables) {
			HashSet<GraphTable> visitedTables = new HashSet<GraphTable>();
			PriorityQueue<GraphTable> queue = new PriorityQueue<GraphTable>(graphTables.size(),
					new Comparator<GraphTable>() {
						@Override
						public int compare(GraphTable o1, GraphTable o2) {
							// Compare by hashCode
							return o1.hashCode() - o2.hashCode();
						}
					});
			queue.add(startTable);
			do {
				for (GraphTable parentTable : getParentTables(queue.poll())) {
					// GraphTable equality ignores the predecessor, so each table is expanded once
					// per start table and only the first path found to it is kept.
					if (!visitedTables.contains(parentTable)) {
						visitedTables.add(parentTable);
						queue.add(parentTable);
						// Reaching the start table again closes a cycle; the predecessor chain of
						// this node holds the tables on the path that was taken.
						if (parentTable.getTable() == startTable.getTable()) {
							nodesInCycle.add(followPath(parentTable));
						}
					}
				}
			} while (queue.size() > 0);
		}
		if (nodesInCycle.size() == 0) {
			return null;
		}
		HashSet<Table> maxCycle = null;
		int maxCycleLength = 0;
		for (HashSet<Table> s : nodesInCycle) {
			if (s.size() > maxCycleLength) {
				maxCycle = s;
				maxCycleLength = s.size();
			}
		}
		if (maxCycle == null) {
			return null;
		}
		// A set of size one comes from a table reaching itself, which validateTableHasNoSelfJoin
		// reports separately.
		if (maxCycle.size() > 1) {
			return maxCycle;
		} else {
			// a cycle of a single table is not reported
			return null;
		}
	}

	/**
	 * Walks the predecessor links back to the start node, whose predecessor is null; the set
	 * collapses the start table that appears at both ends.
	 */
	private static HashSet<Table> followPath(GraphTable tableInGraph) {
		HashSet<Table> tablesInCycle = new HashSet<Table>();
		GraphTable currentTable = tableInGraph;
		do {
			tablesInCycle.add(currentTable.getTable());
			currentTable = currentTable.getPredecessor();
		} while (currentTable != null);
		return tablesInCycle;
	}

	private static HashSet<Table> getConnectedTables(Table t) {
		Mart mart = (Mart) t.eContainer();
		HashSet<Table> connectedTableSet = new HashSet<Table>();
		for (Reference r : mart.getReference()) {
			if (r.getDependent() == t) {
				connectedTableSet.add(r.getParent());
			}
			if (r.getParent() == t) {
				connectedTableSet.add(r.getDependent());
			}

		}
		return connectedTableSet;
	}

	/**
	 * Each parent is wrapped with t as predecessor so that followPath can rebuild the route later.
	 */
	private static HashSet<GraphTable> getParentTables(GraphTable t) {
		HashSet<GraphTable> parentTableSet = new HashSet<GraphTable>();
		for (Reference r : t.getTable().getReferencesDependent()) {
			if (r.getParent() != null) {
				parentTableSet.add(new GraphTable(r.getParent(), t));
			}
		}
		return parentTableSet;
	}

	/**
	 * Graph node that carries a search path; hashCode and equals use only the table, so two nodes
	 * for the same table with different predecessors count as equal.
	 */
	private static class GraphTable {
		private final Table table;
		private final GraphTable predecessor;

		GraphTable(Table table, GraphTable predecessor) {
			if (table == null) {
				throw new IllegalArgumentException("Table can't be null.");
			}
			this.table = table;
			this.predecessor = predecessor;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#hashCode()
		 */
		@Override
		public int hashCode() {
			return table.hashCode();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			GraphTable other = (GraphTable) obj;
			if (table == null) {
				if (other.table != null)
					return false;
			} else if (!table.equals(other.table))
				return false;
			return true;
		}

		public Table getTable() {
			return table;
		}

		public GraphTable getPredecessor() {
			return predecessor;
		}
	}

	/** Reference is required to have columns in the dependent table */
	public static boolean validateReferenceHasColumnsInChildTable(Reference reference) {
		if (reference.getDependentColumn().size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/** Reference is required to have columns in the parent table */
	public static boolean validateReferenceHasColumnsInParentTable(Reference reference) {
		if (reference.getParentColumn().size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/** Reference is required to have equal number of columns in parent and child tables */
	public static boolean validateReferenceHasSameNumberOfColumnsInChildAndParent(Reference reference) {
		if (reference.getDependentColumn().size() == reference.getParentColumn().size()) {
			return true;
		} else {
			return false;
		}
	}

	/** The datatypes in the child must be compatible with the ones in the parent */
	public static HashMap<Column, Column> validateReferenceHasMatchingDatatypesOfColumns(Reference reference) {
		HashMap<Column, Column> columnMismatches = new HashMap<Column, Column>();
		Column[] parentCols = getReferencedColumns(reference, true);
		Column[] dependentCols = getReferencedColumns(reference, false);
		// Unequal lengths are not reported as mismatches here;
		// validateReferenceHasSameNumberOfColumnsInChildAndParent covers that case.
		if (parentCols.length != dependentCols.length) {
			return null;
		}
		for (int i = 0; i < parentCols.length; i++) {
			if (parentCols[i] == null || dependentCols[i] == null
					|| !parentCols[i].getDataType().isCompatibleWith(dependentCols[i].getDataType())) {
				// A column name that matches no table column leaves a null slot, which is recorded
				// as a mismatch whose key or value is null.
				columnMismatches.put(parentCols[i], dependentCols[i]);
			}
		}
		if (columnMismatches.size() > 0) {
			return columnMismatches;
		} else {
			return null;
		}
	}

	/** All columns in reference are required to have datatypes that support joins */
	public static HashSet<String> validateReferenceHasColumnsWithAllowedType(Reference reference) {
		HashSet<String> invalidColumns = new HashSet<String>();
		for (Column col : getReferencedColumns(reference, true)) {
			if (col != null && col.getDataType() != null) {
				if (!col.getDataType().isSupportedInJoin()) {
					invalidColumns.add(col.getName());
				}
			}
		}
		for (Column col : getReferencedColumns(reference, false)) {
			if (col != null && col.getDataType() != null) {
				if (!col.getDataType().isSupportedInJoin()) {
					invalidColumns.add(col.getName());
				}
			}
		}
		if (invalidColumns.size() > 0) {
			return invalidColumns;
		} else {
			return null;
		}
	}

	/** Columns in a mart Reference are required to exist within the referenced tables */
	public static HashSet<String> validateReferenceHasColumnsThatExistInTable(Reference reference) {
		HashSet<String> invalidColumns = new HashSet<String>();
		for (ReferenceColumnType parentColumn : reference.getParentColumn()) {
			boolean found = false;
			for (Column parentTableColumn : reference.getParent().getColumn()) {
				if (parentTableColumn.getName().equals(parentColumn.getName())) {
					found = true;
					break;
				}
			}
			if (!found) {
				// Parent and dependent names share one result set, so a name missing on both sides
				// appears only once.
				invalidColumns.add(parentColumn.getName());
			}
		}
		for (ReferenceColumnType dependentColumn : reference.getDependentColumn()) {
			boolean found = false;
			for (Column parentTableColumn : reference.getDependent().getColumn()) {
				if (parentTableColumn.getName().equals(dependentColumn.getName())) {
					found = true;
					break;
				}
			}
			if (!found) {
				invalidColumns.add(dependentColumn.getName());
			}
		}
		if (invalidColumns.size() > 0) {
			return invalidColumns;
		} else {
			return null;
		}
	}

	/**
	 * Each entry lines up by position with the reference column list and stays null when no table
	 * column has that name. When a name matches more than once, the last match wins.
	 */
	private static Column[] getReferencedColumns(Reference ref, boolean parent) {
		Table table;
		EList<ReferenceColumnType> colList = null;
		if (parent) {
			table = ref.getParent();
			colList = ref.getParentColumn();
		} else {
			table = ref.getDependent();
			colList = ref.getDependentColumn();
		}
		if ((table == null) || (colList == null)) {
			return new Column[0];
		}
		Column[] columns = new Column[colList.size()];
		int i = 0;
		for (ReferenceColumnType col : colList) {
			String colName = col.getName();
			for (Column c : table.getColumn()) {
				if (c.getName().equals(colName)) {
					columns[i] = c;
				}
			}
			i++;
		}
		return columns;
	}

	/**
	 * A column must be accelerated if it is used by one of the references of
	 * its table.
	 */
	public static boolean validateColumnIsAcceleratedWhenReferencedInJoin(Column column) {
		if (column.isAccelerated()) {
			// Short-circuit if column is explicitly accelerated
			return true;
		}
		Table table = (Table) column.eContainer();
		// Check the "parent" end of the reference objects in the Table
		for (Reference ref : table.getReferencesParent()) {
			if (referenceUsesColumn(column, ref, true)) {
				return false;
			}
		}
		// Check the "child" end of the reference objects in the Table
		for (Reference ref : table.getReferencesDependent()) {
			if (referenceUsesColumn(column, ref, false)) {
				return false;
			}
		}
		return true;
	}

	/** Returns true if the parent or child attribute lists contain the column */
	private static boolean referenceUsesColumn(Column column, Reference ref, boolean parent) {
		if (parent) {
			return parentAttributeListContainsColumn(ref.getParentColumn(), column.getName());
		} else {
			return dependentAttributeListContainsColumn(ref.getDependentColumn(), column.getName());
		}
	}

	private static boolean parentAttributeListContainsColumn(EList<ReferenceColumnType> list, String colName) {
		for (ReferenceColumnType col : list) {
			if (col.getName().equals(colName)) {
				return true;
			}
		}
		return false;
	}

	private static boolean dependentAttributeListContainsColumn(EList<ReferenceColumnType> list, String colName) {
		for (ReferenceColumnType col : list) {
			if (col.getName().equals(colName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Load-time joins are not permitted for Joins with parent cardinality of N.
	 * All such Joins are run-time joins.
	 */
	public static boolean validateLoadtimeJoinIsAllowedForReference(Reference reference) {
		if ((reference.getParentCardinality() == ParentCardinality.N) && (!reference.isIsRuntimeJoin())) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The child of an N:M join must be or connect to the fact table on the child side.
	 * The check is skipped while the mart contains a cycle.
	 */
	public static boolean validateNtoMJoinHasFactTableOnChildSide(Reference reference) {
		if (reference.getParentCardinality() != ParentCardinality.N) {
			return true;
		}
		// validate this rule on all joins after a cycle is broken.
		Mart mart = (Mart) reference.eContainer();
		// The full cycle search runs on every call, so validating many N:M references costs one
		// cycle search each.
		HashSet<Table> cycleInMart = validateMartDoesNotContainCycles(mart);
		// hasRouteToFact recurses without remembering visited tables and would not terminate on a
		// cycle, which is why it runs only when no cycle is found.
		if (cycleInMart != null) {
			return true;
		} else {
			return hasRouteToFact(reference.getDependent());
		}
	}

	/**
	 * Returns true if the table is a fact table or one of its dependent tables
	 * has a route to a fact table.
	 */
	private static boolean hasRouteToFact(Table table) {
		if (table.getFactTableStatus().isFactTable()) {
			return true;
		}
		for (Reference r : table.getReferencesParent()) {
			// For references where this table is the parent, getDependent gives the child, so the
			// search moves toward the child side.
			Table parent = r.getDependent();
			if (parent != table && hasRouteToFact(parent)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks whether a reference is not already in the Mart (in its references collection).
	 * 
	 * @param reference
	 *            The reference to be checked.
	 */
	public static boolean validateReferenceIsUnique(Reference reference) {
		EObject modelContainer = reference.eContainer();
		// Iterate over all references, check that this reference is not a duplicate.
		for (Reference currentReference : ((Mart) modelContainer).getReference()) {
			// Identity is excluded so that the reference does not match itself; duplicates are
			// found by equals on the Reference.
			if ((currentReference != reference) && (currentReference.equals(reference))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A Mart must define at least one fact table.
	 * 
	 * @param mart
	 *            The mart to be checked.
	 */
	public static boolean validateMartContainsAFactTable(Mart mart) {
		boolean factTableFound = false;
		for (Table table : mart.getTable()) {
			if (table.getFactTableStatus().isFactTable()) {
				factTableFound = true;
			}
		}
		return factTableFound;
	}

	/**
	 * Check name of mart
	 * 
	 * @param mart
	 *            The mart to be checked
	 * @return Status object indicating whether the name is valid
	 */
	public static IStatus validateMartHasValidName(Mart mart) {
		return MartNameUtility.validateMartName(mart.getName());
	}

	/** A N:M reference is not allowed to have any columns with unique constraints attached to it. */
	public static boolean validateReferenceIsNtoMWithNoUniqueConstraintsOnParentSide(DatabaseCache cache,
			Reference reference) {
		if (reference.getParentCardinality() == ParentCardinality._1) {
			// constraint is not applicable to this reference
			return true;
		}
		if (reference.getParentColumn().size() == 0) {
			return true;
		}
		BaseTable parentTable = cache.getTableWithName(reference.getParentTableSchema(), reference
				.getParentTableName());
		// An unknown parent table passes here; the check in this method is not the place where
		// such a reference is rejected.
		if (parentTable == null) {
			// the parent table is unknown, the reference is invalid
			return true;
		}
		// note that the ordering of the parent column(s) is irrelevant when determining whether or not the selection of
		// parent columns is referenced by a unique constraint
		List<String> parentColumnSelection = new ArrayList<String>();
		for (ReferenceColumnType refCol : reference.getParentColumn()) {
			parentColumnSelection.add(refCol.getName());
		}
		// The rule holds when no unique key covers exactly the parent columns. For example, parent
		// columns {B,A} match a key [A,B], but {A} does not match it.
		return !allColumnsInUC(parentTable, parentColumnSelection);
	}

	/** A 1:N reference must be defined for columns with a unique constraints */
	public static boolean validateReferenceIs1toNWithUniqueConstraintsOnParentSide(DatabaseCache cache,
			Reference reference) {
		if (reference.getParentCardinality() != ParentCardinality._1) {
			// constraint is not applicable to this reference
			return true;
		}
		if (reference.getParentColumn().size() == 0) {
			return true;
		}
		BaseTable parentTable = cache.getTableWithName(reference.getParentTableSchema(), reference
				.getParentTableName());
		if (parentTable == null) {
			// the parent table is unknown, the reference is invalid
			return true;
		}
		// note that the ordering of the parent column(s) is irrelevant when determining whether or not the selection of
		// parent columns is referenced by a unique constraint
		List<String> parentColumnSelection = new ArrayList<String>();
		for (ReferenceColumnType refCol : reference.getParentColumn()) {
			parentColumnSelection.add(refCol.getName());
		}
		return allColumnsInUC(parentTable, parentColumnSelection);
	}

	/** A 1:N reference must be defined at least for one column with unique constraints on it */
	public static boolean validateReferenceIs1toNAndHasUniqueConstraintsOnParentSide(DatabaseCache cache,
			Reference reference) {
		if (reference.getParentCardinality() != ParentCardinality._1) {
			// constraint is not applicable to this reference
			return true;
		}
		BaseTable parentTable = cache.getTableWithName(reference.getParentTableSchema(), reference
				.getParentTableName());
		if (parentTable == null) {
			// the parent table is unknown, the reference is invalid
			return true;
		}
		// Passes as soon as the table has any key from the primary key, unique constraints or
		// qualifying unique indexes, whatever columns the reference uses.
		for (ArrayList<String> uc : findUniqueConstraintsOnNullableColumns(parentTable)) {
			// There is at least one unique constraint
			return true;
		}
		return false;
	}

	private static boolean allColumnsInUC(BaseTable t, List<String> cols) {
		for (ArrayList<String> uc : findUniqueConstraintsOnNullableColumns(t)) {
			// Requiring both equal size and containsAll makes this a set-equality test that
			// ignores order, provided no name appears twice.
			if (uc.size() == cols.size() && uc.containsAll(cols)) {
				// the entire selection is referenced by a unique constraint
				return true;
			}
		}
		return false;
	}

	/**
	 * Find the primary key, all unique constraints and the unique indexes that span only not-null columns.
	 * 
	 * @param t
	 *            the catalog table of interest
	 * @return a list is returned that contains all unique constraints/indexes. Every unique constraint/index is
	 *         represented as a list containing the names of the columns which are part of the unique constraint/index.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<ArrayList<String>> findUniqueConstraintsOnNullableColumns(BaseTable t) {
		ArrayList<ArrayList<String>> result = new ArrayList<ArrayList<String>>();

		// first check primary key
		if (t.getPrimaryKey() != null) {
			ArrayList<String> primaryKey = new ArrayList<String>();
			for (Iterator<org.eclipse.datatools.modelbase.sql.tables.Column> iter = t.getPrimaryKey().getMembers()
					.iterator(); iter.hasNext();) {
				org.eclipse.datatools.modelbase.sql.tables.Column col = iter.next();
				primaryKey.add(col.getName());
			}
			result.add(primaryKey);
		}
		// then check other unique constraints
		if ((t.getUniqueConstraints() != null) && (t.getUniqueConstraints().size() > 0)) {
			for (UniqueConstraint uc : (List<UniqueConstraint>) t.getUniqueConstraints()) {
				ArrayList<String> entry = new ArrayList<String>();
				for (Iterator<org.eclipse.datatools.modelbase.sql.tables.Column> iter = uc.getMembers().iterator(); iter
						.hasNext();) {
					org.eclipse.datatools.modelbase.sql.tables.Column col = iter.next();
					entry.add(col.getName());
				}
				result.add(entry);
			}
		}

		// last check unique indexes
		if ((t.getIndex() != null) && (t.getIndex().size() > 0)) {
			for (Iterator<Index> itor = t.getIndex().iterator(); itor.hasNext();) {
				Index idx = itor.next();

				if (isIndexUniqueAndReferencesNotNullableColumns(idx)) {
					ArrayList<String> cols = new ArrayList<String>();

					for (Iterator<IndexMember> mbrItor = idx.getMembers().iterator(); mbrItor.hasNext();) {
						IndexMember member = mbrItor.next();
						cols.add(member.getColumn().getName());
					}

					result.add(cols);
				}
			}
		}

		return result;
	}

	/**
	 * A Table that is only the child end of joins with parent cardinality 1 is
	 * required to be a fact.
	 */
	public static boolean validateTableIsFactWhenOnlyChildInOneToNJoins(Table table) {
		if (table.getFactTableStatus().isFactTable()) {
			return true;
		}
		// Any table that is the parent in a reference passes, so the loop below only sees
		// references where this table is the dependent.
		if (table.getReferencesParent().size() > 0) {
			// the table is the parent in at least one reference
			return true;
		}
		List<Reference> refs = new ArrayList<Reference>();
		refs.addAll(table.getReferencesParent());
		refs.addAll(table.getReferencesDependent());
		for (Reference r : refs) {
			if (r.getParentCardinality() == ParentCardinality.N) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Check that the index is unique and none of its columns is nullable.
	 * @param index an index
	 * @return true if index is unique (flag is true) and references only not nullable columns
	 */
	public static boolean isIndexUniqueAndReferencesNotNullableColumns(Index index) {
		if (index.isUnique()) {
			boolean nullableUniqueColExist = false;

			for (Object indexMember : index.getMembers()) {
				// Members that are not IndexMember instances are skipped and do not block
				// uniqueness; a member with a null column is skipped the same way.
				if (!(indexMember instanceof IndexMember)) {
					continue;
				}

				org.eclipse.datatools.modelbase.sql.tables.Column col = ((IndexMember) indexMember).getColumn();

				if (col != null && col.isNullable()) {
					nullableUniqueColExist = true;
					break;
				}
			}

			if (!nullableUniqueColExist) {
				return true;
			}
		}

		return false;
	}
}
