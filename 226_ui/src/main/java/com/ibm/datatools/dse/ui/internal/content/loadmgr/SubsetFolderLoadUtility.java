/*
 * Exposes ready-made ChildrenLoader instances that, given a catalog object, return the related
 * objects to show under it: an alias's target table, an object's schema, a pseudo folder's
 * associated objects, tables linked to an object, a foreign key's referenced table, and the
 * transitive parent or child tables along foreign keys. Each loader pairs load, which returns one
 * match, several, or NO_CHILDREN, with includeChild, which tests a candidate's type.
 * loadAssociatedTables reuses loadParentTables for base tables. The two traversal loaders keep
 * their visited sets per call, so the static instances hold no state between calls.
 */
package com.ibm.datatools.dse.ui.internal.content.loadmgr;

import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.internal.core.util.ICatalogLoadListener;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class SubsetFolderLoadUtility extends LoadUtility {
	/**
	 * Yields the aliased table for a DB2Alias and nothing for any other element.
	 */
	public static final ChildrenLoader loadAliasedTableOrView = new ChildrenLoader("Aliased Table/View") {
		@Override
		public Object[] load(Object element, ICatalogLoadListener listener, Object data) {
			if (element instanceof DB2Alias) {
				return new Object[]{ ((DB2Alias)element).getAliasedTable() };
			}
			return NO_CHILDREN;
		}

		@Override
		public boolean includeChild(Object element) {
			// Accepts any Table instance, which covers base tables and the other Table subtypes.
			return element instanceof org.eclipse.datatools.modelbase.sql.tables.Table;
		}
	};

	public static final ChildrenLoader loadAssociatedSchemas = new ChildrenLoader("") {
		@Override
		public Object[] load(Object element, ICatalogLoadListener listener, Object data) {
			// The first matching type in this chain decides which getSchema call supplies the
			// result.
			Object result = null;
			if (element instanceof org.eclipse.datatools.modelbase.sql.tables.Table) {
				result = ((org.eclipse.datatools.modelbase.sql.tables.Table)element).getSchema();
			} else
			if (element instanceof Index) {
				result = ((Index)element).getSchema();
			} else
			if (element instanceof Procedure) {
				result = ((Procedure)element).getSchema();
			} else
			if (element instanceof Sequence) {
				result = ((Sequence)element).getSchema();
			} else
			if (element instanceof Trigger) {
				result = ((Trigger)element).getSchema();
			} else
			if (element instanceof UserDefinedFunction) {
				result = ((UserDefinedFunction)element).getSchema();
			} else
			if (element instanceof ViewTable) {
				result = ((ViewTable)element).getSchema();
			} else
			if (element instanceof LUWDatabasePackage) {
				result = ((LUWDatabasePackage)element).getSchema();
			}
			// An element of an unlisted type, or one whose schema is null, yields NO_CHILDREN
			// rather than an array holding null.
			return (result != null) ? new Object[]{ result } : NO_CHILDREN;
		}

		@Override
		public boolean includeChild(Object element) {
			return element instanceof Schema;
		}

	};

	public static final ChildrenLoader loadAssociatedSQLObjects = new ChildrenLoader("Associated SQL Objects") {
		@Override
		public Object[] load(Object element, ICatalogLoadListener listener, Object data) {
			if (!(element instanceof PseudoFlatFolder))
				return NO_CHILDREN;
			// A folder that reports no associated objects (null) gets NO_CHILDREN.
			SQLObject[] result = ((PseudoFlatFolder)element).getAssociatedSQLObjects();
			return (result != null) ? result : NO_CHILDREN;
		}

		@Override
		public boolean includeChild(Object element) {
			// No type filter is applied here.
			return true;
		} // INCLUDE ALL CHILDREN
	};

	public static final ChildrenLoader loadAssociatedTables = new ChildrenLoader("") {
		@Override
		public Object[] load(Object element, ICatalogLoadListener listener, Object data) {
			// Schemas and base tables are routed to other loaders before the single-table lookups,
			// so a base table yields its transitive parent tables, not one table.
			if (element instanceof Schema) {
				return loadSchemaTables.load(element, listener, data);
			} else if (element instanceof org.eclipse.datatools.modelbase.sql.tables.BaseTable) {
				return loadParentTables.load(element, listener, data);
			}
			Object result = null;
			if (element instanceof Column) {
				result = ((Column)element).getTable();
			} else if (element instanceof Index) {
				result = ((Index)element).getTable();
			} else if (element instanceof Trigger) {
				result = ((Trigger)element).getSubjectTable();
			} else if (element instanceof Constraint) {
				// A constraint's table is found through containmentService rather than through a
				// getter on the constraint.
				result = containmentService.getContainer((Constraint)element);
			} else if (element instanceof DB2Alias) {
				result = ((DB2Alias)element).getAliasedTable();
			} 

			// At most one table is returned for the single-table cases.
			return (result != null) ? new Object[]{ result } : NO_CHILDREN;
		}

		@Override
		public boolean includeChild(Object element) {
			return element instanceof org.eclipse.datatools.modelbase.sql.tables.Table;
		}

	};

	public static final ChildrenLoader loadReferencedTable = new ChildrenLoader("Referenced Table") {
		@Override
		public Object[] load(Object element, ICatalogLoadListener listener, Object data) {
			if (!(element instanceof ForeignKey))
				return NO_CHILDREN;
			// A foreign key with no referenced table yields NO_CHILDREN.
			Object result = ((ForeignKey)element).getReferencedTable();
			return (result != null) ? new Object[]{ result } : NO_CHILDREN;
		}

		@Override
		public boolean includeChild(Object element) {
			return element instanceof org.eclipse.datatools.modelbase.sql.tables.BaseTable;
		}
	};

	public static final ChildrenLoader loadParentTables = new ChildrenLoader("Parent Tables") {
		@Override
		public Object[] load(Object element, ICatalogLoadListener listener, Object data) {
			if (!(element instanceof BaseTable))
				return NO_CHILDREN;
			
			// The set removes duplicates when two keys, or two paths, reach the same parent.
			Set<BaseTable> parentTables = new HashSet<BaseTable>();
			findParentTables((BaseTable) element, parentTables);
			return parentTables.toArray();
		}
		
		// Walks depth first: each newly found referenced table is added, then its own foreign keys
		// are followed. For C referencing B and B referencing A, loading C gives {B, A}.
		private void findParentTables(BaseTable childTable, Set<BaseTable> parentTables) {
			List<ForeignKey> fkeys = childTable.getForeignKeys();
			if (fkeys == null)
				return;
			
			for (ForeignKey fkey : fkeys) {
				fkey.getUniqueConstraint();
				BaseTable parentTable = fkey.getReferencedTable();
				// Skipping tables already in the set stops the recursion on cycles; a table that
				// references itself is still added once.
				if (parentTable == null || parentTables.contains(parentTable))
					continue;
				
				parentTables.add(parentTable);
				findParentTables(parentTable, parentTables);
			}
		}

		@Override
		public boolean includeChild(Object element) {
			return element instanceof org.eclipse.datatools.modelbase.sql.tables.BaseTable;
		}
	};

	public static final ChildrenLoader loadChildTables = new ChildrenLoader("Child Tables") {
		@Override
		public Object[] load(Object element, ICatalogLoadListener listener, Object data) {
			if (!(element instanceof BaseTable))
				return NO_CHILDREN;
			
			BaseTable parentTable = (BaseTable) element;
			// Foreign keys point from child to parent, so finding children means scanning the keys
			// of every table in the database.
			Database database = parentTable.getSchema().getDatabase();
			
			List<ForeignKey> fkeys = getAllForeignKeys(database);
			// Breadth-first queue: the start table first, then each child found, so grandchildren
			// are reached too.
			List<BaseTable> parents = new ArrayList<BaseTable>();
			parents.add(parentTable);
			
			Set<org.eclipse.datatools.modelbase.sql.tables.Table> allChildTables = new HashSet<org.eclipse.datatools.modelbase.sql.tables.Table>();
			
			// For B referencing A and C referencing B, loading A takes A from the queue and finds
			// B, then takes B and finds C, returning {B, C}.
			while (!parents.isEmpty()) {
				parentTable = parents.remove(0);
				List<BaseTable> childTables = getChildTables(parentTable, fkeys);
				for (BaseTable childTable : childTables) {
					// Only tables not seen before are queued, so the loop ends even when the keys
					// form a cycle.
					if (!allChildTables.contains(childTable)) {
						allChildTables.add(childTable);
						parents.add(childTable);
					}
				}
			}
			
			return allChildTables.toArray();
		}
		
		// Matching keys are removed from the shared list, so later passes scan fewer keys and no
		// key yields a child twice. The list is built fresh on each load call, so removal does not
		// change the model.
		private List<BaseTable> getChildTables(BaseTable parentTable, List<ForeignKey> fkeysToVisit) {
			List<BaseTable> childTables = new ArrayList<BaseTable>();		
			for (Iterator<ForeignKey> iter = fkeysToVisit.iterator(); iter.hasNext();) {
				ForeignKey fkey = iter.next();
				fkey.getUniqueConstraint();
				if (fkey.getReferencedTable() == parentTable) {
					childTables.add(fkey.getBaseTable());
					iter.remove();
				}
			}
			return childTables;
		}
		
		// Gathers the foreign keys of base tables only, from every schema of the database.
		private List<ForeignKey> getAllForeignKeys(Database database) {
			List<ForeignKey> fkeys = new ArrayList<ForeignKey>();
			List<Schema> schemas = database.getSchemas();
			for (Schema schema : schemas) {
				List<Table> tables = schema.getTables();
				for (Table table : tables) {
					if (table instanceof BaseTable) {
						List<ForeignKey> tableFkeys = ((BaseTable)table).getForeignKeys();
						fkeys.addAll(tableFkeys);
					
					}
				}
			}
			return fkeys;
		}

		@Override
		public boolean includeChild(Object element) {
			return element instanceof org.eclipse.datatools.modelbase.sql.tables.BaseTable;
		}
	};


    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved."; }

}
