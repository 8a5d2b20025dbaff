package com.ibm.datatools.dimensional.ui.discovery;

import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;

/**
 * Adapter for a physical BaseTable that suggests a dimensional classification by walking foreign
 * key relationships: tables referencing this one's PK are children, tables this one references are
 * parents.
 */
public class BaseTableAdapter implements IDimensionalEntity, Adapter {
/** The table to which this adapter adds behavior */
	protected BaseTable baseTable;

/**
 * The BaseTableAdapter, of course, uses this factory to create adapters for its
 * child tables.
 */
	protected BaseTableAdapterFactory adapterFactory = BaseTableAdapterFactory.INSTANCE;

/**
 * @param overrideUser if true, user-defined classifications are ignored
 * @return true iff the table is classified by the user as a bridge and user
 * classifications are honored
 */
	protected boolean isBridge(boolean overrideUser) {
		// Only a user-defined Bridge classification makes a bridge; no schema heuristic is
		// applied, so with overrideUser true this is always false.
		if (!overrideUser) {
			Bridge bridge = DimensionalHelper.getBridge(baseTable);
			if (bridge != null && bridge.getUserDefined()) {
				return true;
			}			
		}
		return false;
	}
	
/**
 * @param bt
 * @return the unique set of base tables referenced in bt's foreign key constraints,
 * excluding bt itself, or an empty set if none.
 */
	private Set<BaseTable> getParents(BaseTable bt) {
		Set<BaseTable> distinctTables = new HashSet<BaseTable>();
		for (Object o : bt.getForeignKeys()) {
			ForeignKey fk = (ForeignKey) o;
			// Now for each fk, there are three cases, the FK points to a base table,
			// a UC, or a UI for that base table.
			BaseTable parent = fk.getReferencedTable();
			
			// The referenced table may be unset while the FK still names a unique constraint or
			// unique index, so the parent is taken from those in that order.
			if (parent == null) {
				UniqueConstraint uniqueConstraint = fk.getUniqueConstraint();
				if (uniqueConstraint != null) { 
					parent =  uniqueConstraint.getBaseTable();
				}
				if (parent == null) {
					Index uniqueIndex = fk.getUniqueIndex();
					if (uniqueIndex != null) {
						Table table = uniqueIndex.getTable();
						if (table != null && table instanceof BaseTable){
							parent = (BaseTable) table;
						}
					}
				}
			}
			// Self-references are dropped so a table pointing at itself does not count as its own
			// parent; the set removes duplicates when several FKs hit the same table.
			if (parent != null && parent != bt) {
				distinctTables.add(parent);
			}
		}
		return distinctTables;
	}

	public int getMaxDepthToDescendant() {
		return getMaxDepthToDescendant(baseTable, new HashSet<BaseTable>(), 0);
	}
	
	private int getMaxDepthToDescendant(BaseTable target, Set<BaseTable> visited, int maxDepth) {
		// A table already on the path means a cycle; returning maxDepth-1 cancels the +1 the
		// caller added, so the cycle adds no depth.
		if (!visited.add(target)) {
			return maxDepth-1; // we have detected a cycle
		}
		// Depth-first search for all descendants
		// Get the PK and follow the FK's
		PrimaryKey pk = target.getPrimaryKey();
		
		if (pk != null) {
			// Every child is measured from the same starting depth; maxDepth itself keeps the
			// deepest result. Example: children reaching depths 1 and 3 give 3.
			final int depth = maxDepth;
			for(Object o : pk.getForeignKey()) {
				ForeignKey fk = (ForeignKey) o;
				BaseTable child = fk.getBaseTable();
				maxDepth = Math.max(getMaxDepthToDescendant(child, new HashSet<BaseTable>(visited), depth +1),
						maxDepth);
			}				
			return maxDepth;
		} else {
			return maxDepth;
		}
	}
	private Set<Column> getNonKeyNumericalColumns() {
		Set<Column> numericalNonKeyColumns = new HashSet<Column>(baseTable.getColumns().size());
		for (Object o : baseTable.getColumns()) {
			Column column = (Column) o;
			// Primary key and foreign key columns are both excluded here.
			if (column.getDataType() instanceof NumericalDataType &&
					!column.isPartOfPrimaryKey() && !column.isPartOfForeignKey()) {
				numericalNonKeyColumns.add(column);
			}
		}
		return numericalNonKeyColumns;
	}

	public Notifier getTarget() {
		return baseTable;
	}
	/**
	 * This adapter only adapts to {@link IDimensionalEntity}.
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object type) {
		// Identity comparison against the interface class, so subclasses or other marker types are
		// rejected.
		if (type == IDimensionalEntity.class) {
			return true;
		}
		return false;
	}

	public void notifyChanged(Notification notification) {
		// Nothing to do on change notifications
	}

	/**
	 * The target must be a BaseTable; any other notifier fails with a ClassCastException.
	 */
	public void setTarget(Notifier newTarget) {
		baseTable = (BaseTable) newTarget;
	}

/**
 * @return the non-key character string columns of the table
 */
	private Set<Column> getNonKeyCharacterStringColumns() {
		Set<Column> characterStringColumns = new HashSet<Column>(baseTable.getColumns().size());
		for (Object o : baseTable.getColumns()) {
			Column column = (Column) o;
			if (column.getDataType() instanceof CharacterStringDataType &&
					!column.isPartOfPrimaryKey() && !column.isPartOfForeignKey()) {
				characterStringColumns.add(column);
			}
		}
		return characterStringColumns;
		
	}

/**
 * @param overrideUser if true, user-defined classifications are ignored
 * @param visited the tables already inspected
 * @return true iff the table appears to be an outrigger given user overrides and the schema
 */
	protected boolean isOutrigger(boolean overrideUser, Collection<BaseTable> visited) {
		// define the empty set to "not"  be an outrigger
		if (visited.contains(baseTable)) {
			// consistently return false so that it will be reasoned to be a dimension,
			// fact or bridge if there are no other tables involved.
			return false;
		}
		// The table is recorded before recursing so a cycle through referencing tables ends with
		// false instead of looping.
		visited.add(baseTable);
		// SPECIAL RULE 1
		if (!overrideUser) {
			Outrigger outrigger = DimensionalHelper.getOutrigger(baseTable);
			if (outrigger != null && outrigger.getUserDefined()) {
				return true;
			}	
		}
			
		boolean hasDimension = false;
		
		PrimaryKey pk = baseTable.getPrimaryKey();
		if (pk != null) {
			for (Object o : pk.getForeignKey()) {
				ForeignKey fk = (ForeignKey) o;
				BaseTable child = fk.getBaseTable();
				if (child == baseTable) {
					continue;
				}
				else {
					BaseTableAdapter childAdapter = (BaseTableAdapter) adapterFactory.adapt(child,
							IDimensionalEntity.class);
					// Rule 1: If any table that references this one is a dimension or an
					// outrigger, then this table is an outrigger.
					hasDimension = childAdapter.isDimension(overrideUser);
					if (!hasDimension) {
						hasDimension = childAdapter.isOutrigger(overrideUser, visited);
					}
					if (hasDimension) {
						return true;
					}
					
				}
			}
		}
		
		// Reached only when no referencing table is a dimension or outrigger, so this is always
		// false.
		return hasDimension;
	}
	
	/**
	 * @param overrideUser if true, user-defined classifications are ignored
	 * @param visited the tables already inspected
	 * @return true iff the table appears to be a dimension given user overrides and the schema
	 */
	protected boolean isDimension(boolean overrideUser, Collection<BaseTable> visited) {
		// define the empty set to "not"  be an dimension
		if (visited.contains(baseTable)) {
			// consistently return false so that it will be reasoned to be a dimension,
			// fact or bridge if there are no other tables involved.
			return false;
		}
		// Marked visited before the user-override check, so a later call with the same set returns
		// false even for a user-defined dimension.
		visited.add(baseTable);
		// SPECIAL RULE 1
		if (!overrideUser) {
			Dimension dimension = DimensionalHelper.getDimension(baseTable);
			if (dimension != null && dimension.getUserDefined()) {
				return true;
			}	
		}
			
		boolean hasFact = false;
		
		PrimaryKey pk = baseTable.getPrimaryKey();
		if (pk != null) {
			for (Object o : pk.getForeignKey()) {
				ForeignKey fk = (ForeignKey) o;
				BaseTable child = fk.getBaseTable();
				if (child == baseTable) {
					continue;
				}
				else {
					BaseTableAdapter childAdapter = (BaseTableAdapter) adapterFactory.adapt(child,
							IDimensionalEntity.class);
					// Rule 1: If any table that references this one is a fact,
					// then this table is a dimension.
					hasFact = childAdapter.isFact(overrideUser);
					if (hasFact) {
						return true;
					}
					
				}
			}
		}
		
		// Reached only when no referencing table is a fact, so this is always false.
		return hasFact;
	}
/**
 * <ol>
 * <li>Honor user override.</li>
 * <li>If no other table references this table's PK and the table references more than one
 * parent table, then this is a fact.</li>
 * <li>If exactly one other table references this table's PK and that table appears to be a fact,
 * then this is a fact if its non-key numerical columns outnumber its non-key character string
 * columns, it has fewer than three non-key character string columns and it has at least as many
 * foreign keys as the referencing table.</li>
 * </ol >
 * @return true iff the table appears to be a fact given user overrides and the schema
 */
protected boolean isFact(boolean overrideUser, Collection<BaseTable> visited) {
	// define the empty set to "not"  be a fact
	if (visited.contains(baseTable)) {
		// There is a cycle in the graph (or it is a diamond shape).
		return false;
	}
	// The visited set is shared down the chain of single referencing tables, so a cycle among them
	// ends with false.
	visited.add(baseTable);
	// SPECIAL RULE 1
	if (!overrideUser) {
		Fact fact = DimensionalHelper.getFact(baseTable);
		if (fact != null && fact.getUserDefined()) {
			return true;
		}	
	}
		
	int childCount = 0;
	
	BaseTableAdapter lastDimensionalTable = null;
	BaseTable lastChild = null;
	PrimaryKey pk = baseTable.getPrimaryKey();
	if (pk != null) {
		for (Object o : pk.getForeignKey()) {
			ForeignKey fk = (ForeignKey) o;
			lastChild = fk.getBaseTable();
			// Null or self-referencing children are skipped and not counted, so a self-referencing
			// table can still be a leaf.
			if (lastChild == null || lastChild == baseTable) {
				continue;
			}
			else {
				childCount++;
				lastDimensionalTable = (BaseTableAdapter) adapterFactory.adapt(lastChild,
						IDimensionalEntity.class);
			}
		}
	}
	Set<BaseTable> parents = getParents(baseTable);
	// Only the child count matters here; with exactly one child, lastChild and
	// lastDimensionalTable refer to that child.
	switch(childCount) {
		
		case 0 :
			switch(parents.size()) {
				// With no children, zero or one parent makes this a plain leaf; two or more
				// distinct parents make it a fact.
				case 0 :
				case 1 :
					// this is a leaf node, so is not a fact table
					break;
				default:
					// this is probably a fact table, if it is not a dimension table
					return true;
					
			}
			break;
		case 1:
			assert lastDimensionalTable != null : "lastDimensionEntity should not be null here";
			assert lastChild != null;
			// Recursive: this table can be a fact only if its sole referencing table is a fact
			// too.
			if (lastDimensionalTable.isFact(overrideUser, visited)) {
				
				
				Set<Column> nonKeyNumericalColumns = getNonKeyNumericalColumns();
				Set<Column> nonKeyCharacterStringColumns = getNonKeyCharacterStringColumns();
				
				// Example: 4 numeric, 2 character, 3 FKs against the child's 2 FKs passes; 3
				// character columns fails whatever the numbers.
				if (
						nonKeyNumericalColumns.size() > nonKeyCharacterStringColumns.size() && 
						nonKeyCharacterStringColumns.size() < 3 &&
						baseTable.getForeignKeys().size() >= lastChild.getForeignKeys().size()) {
					// Classify as fact and return
						return true;
				}
			}
			break;
		default: 
			// More than one table references this one, so it is not a fact table.
	}

	return false;
	
}
	/**
	 * @see isFact(boolean, Collection<BaseTable>) for documentation about the heuristic used
	 * @param overrideUser, is act as true, don't honor user-classifications on the tables
	 * @return true iff the table appears to be a fact given user overrides and the schema
	 */
	protected boolean isFact(boolean overrideUser) {
		return this.isFact(overrideUser, new HashSet<BaseTable>());
	}

	/**
	 * @see isDimension(boolean, Collection<BaseTable>) for the details of the heuristic
	 * @param overrideUser, is act as true, don't honor user-classifications on the tables
	 * @return true iff the table appears to be a dimension given user overrides and the schema
	 */
	protected boolean isDimension(boolean overrideUser) {
		return isDimension(overrideUser, new HashSet<BaseTable>());
	}

	/**
	 * @see isOutrigger(boolean, Collection<BaseTable>) for the details of the heuristic
	 * @param overrideUser, is act as true, don't honor user-classifications on the tables
	 * @return true iff the table appears to be an outrigger given user overrides and the schema
	 */
	protected boolean isOutrigger(boolean overrideUser) {
		return isOutrigger(overrideUser, new HashSet<BaseTable>());
	}

	/**
	 * The order sets precedence: a table that passes several tests gets the first match, so a fact
	 * never comes back as a dimension.
	 */
	public EClass suggestClassification(boolean overrideUser) {
		// Checked in order: fact, dimension, outrigger, bridge.
		if (isFact(overrideUser)) {
			return DimensionalPackage.Literals.FACT;
		}
		if (isDimension(overrideUser)) {
			return DimensionalPackage.Literals.DIMENSION;
		}
		if (isOutrigger(overrideUser)) {
			return DimensionalPackage.Literals.OUTRIGGER;
		}
		if (isBridge(overrideUser)) {
			return DimensionalPackage.Literals.BRIDGE;
		}
		return null;
		
	}

}
