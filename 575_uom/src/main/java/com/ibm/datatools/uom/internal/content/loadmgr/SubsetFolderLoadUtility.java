package com.ibm.datatools.uom.internal.content.loadmgr;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;

import com.ibm.datatools.internal.core.util.ICatalogLoadListener;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.impl.LUWMaterializedQueryTableImpl;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesMaterializedQueryTableImpl;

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

/**
 * SubsetFolderLoadUtility provides a set of static ChildrenLoader implementations
 * which can be used with LoadManager to provide
 * pipelined loading of objects as they are needed by a client. For example, a
 * client could use a set of these as follows:
 * <p>
 * <ul>
 * <li>create FlatFolder instance for top-level children</li>
 * <li>choose the ChildrenLoader instances in order of execution</li>
 * <li>create a ILoadManagerListener instance to receive load progress updates</li>
 * <li>call LoadManager.load with the folder, the listener and the loaders</li>
 * </ul>
 *
 * @see FlatFolder
 * @see LoadManager
 * @see ILoadManagerListener
 * @see ILoadChildren2
 */
public class SubsetFolderLoadUtility extends LoadUtility {

	/**
	 * A ChildrenLoader that returns a list of Table objects based upon
	 * the input objects.
	 * <p>
	 * Valid input objects: Column, DB2Alias
	 */
	public static final ChildrenLoader loadAliasedTableOrView = new ChildrenLoader("Aliased Table/View") {
		@Override
		public Object[] load (Object object, ICatalogLoadListener listener, Object data) {
			Table table = null;
			if (object instanceof Column) {
				Column col = (Column)object;
				table = col.getTable ();
			}
			else if (object instanceof DB2Alias) {
				DB2Alias alias = (DB2Alias)object;
				table = alias.getAliasedTable ();
			}
			// A Column whose table is a view still yields that view; includeChild accepts any
			// Table.
			return (table != null) ? new Object[] { table } : NO_CHILDREN;
		}
		
		@Override
		public boolean includeChild (Object child) {
			return (child instanceof Table);
		}
	};

	/**
	 * A ChildrenLoader that returns the Table that a Synonym maps to.
	 * <p>
	 * Valid input objects: ZSeriesSynonym
	 */
	public static final ChildrenLoader loadSynonymedTable = new ChildrenLoader("Synonymed Table") {
		@Override
		public Object[] load (Object object, ICatalogLoadListener listener, Object data) {
			// A null synonymed table becomes a one-element array holding null.
			return (object instanceof ZSeriesSynonym) ? new Object[] { ((ZSeriesSynonym)object).getSynonymedTable () } : NO_CHILDREN;
		}
		
		@Override
		public boolean includeChild (Object child) {
			return (child instanceof Table);
		}
	};

	/**
	 * A ChildrenLoader that accepts input objects of some type, and
	 * returns the owning schema(s) as children.
	 * <p>
	 * Valid input objects: (many)
	 */
	public static final ChildrenLoader loadAssociatedSchemas = new ChildrenLoader("") {
		@Override
		public Object[] load (Object object, ICatalogLoadListener listener, Object data) {
			Object o = null;
			if (object instanceof Table)
				o = ((Table)object).getSchema ();
			else if (object instanceof Index)
				o = ((Index)object).getSchema ();
			else if (object instanceof Procedure)
				o = ((Procedure)object).getSchema ();
			else if (object instanceof Sequence)
				o = ((Sequence)object).getSchema ();
			else if (object instanceof Trigger)
				o = ((Trigger)object).getSchema ();
			else if (object instanceof UserDefinedFunction)
				o = ((UserDefinedFunction)object).getSchema ();
			else if (object instanceof ViewTable)
				o = ((ViewTable)object).getSchema ();
            else if (object instanceof DB2Package)
				o = ((DB2Package)object).getSchema ();
			// The first matching type wins; a ViewTable is a Table, so it is handled by the Table
			// branch.
			return (o != null) ? new Object[] { o } : NO_CHILDREN;
		}
		
		@Override
		public boolean includeChild (Object child) {
			return (child instanceof Schema);
		}
	};

	/**
	 * A ChildrenLoader that returns the associated tablespace(s) for
	 * the input object.
	 * <p>
	 * Valid input objects: LUWTable, LUWMaterializedQueryTable,
	 * ZSeriesTable, LUWIndex, ZSeriesMaterializedQueryTable
	 */
	public static final ChildrenLoader loadAssociatedTablespaces = new ChildrenLoader("") {
		@Override
		public Object[] load (Object object, ICatalogLoadListener listener, Object data) {
			ArrayList<Object> objList = new ArrayList<Object>();
			
			if (object instanceof LUWTable) {
				LUWTable luwTable = (LUWTable) object;
				if (luwTable.getRegularDataTableSpace() != null)
					objList.add(luwTable.getRegularDataTableSpace());
				if (luwTable.getIndexDataTableSpace() != null)
					objList.add(luwTable.getIndexDataTableSpace());
				if (luwTable.getLOBDataTableSpace() != null)
					objList.add(luwTable.getLOBDataTableSpace());
			}
			else if (object instanceof LUWMaterializedQueryTableImpl) {
				LUWMaterializedQueryTableImpl mqt = (LUWMaterializedQueryTableImpl) object;
				if (mqt.getRegularDataTableSpace() != null)
					objList.add(mqt.getRegularDataTableSpace());
				if (mqt.getIndexDataTableSpace() != null)
					objList.add(mqt.getIndexDataTableSpace());
				if (mqt.getLOBDataTableSpace() != null)
					objList.add(mqt.getLOBDataTableSpace());
			}
			else if (object instanceof ZSeriesTable) {
				ZSeriesTable zTable = (ZSeriesTable) object;
				if (zTable.getTableSpace() != null)
					objList.add(zTable.getTableSpace());
			}
			else if (object instanceof ZSeriesMaterializedQueryTableImpl) {
				ZSeriesMaterializedQueryTableImpl zMQT = (ZSeriesMaterializedQueryTableImpl) object;
				if (zMQT.getTableSpace() != null)
					objList.add(zMQT.getTableSpace());
			}
			else if (object instanceof LUWIndex) {
				LUWIndex luwIndex = (LUWIndex) object;
				if (luwIndex != null && luwIndex.getTablespace() != null) {
					objList.add(luwIndex.getTablespace());
				}
			}
					
			// Each non-null tablespace is added, so the same tablespace used for data and index
			// appears twice.
			return objList.size() > 0 ? objList.toArray() : NO_CHILDREN;
		}
		
		@Override
		public boolean includeChild (Object child) {
			if (!((child instanceof ZSeriesTableSpace) ||
				  (child instanceof LUWTableSpace))) {
				return false;
			}
			
			return true;
		}
	};

	/**
	 * A ChildrenLoader that returns the associated SQL objects for
	 * a given parent object.
	 * <p>
	 * Valid input objects: PseudoFlatFolder
	 */
	public static final ChildrenLoader loadAssociatedSQLObjects = new ChildrenLoader("Associated SQL Objects") {
		@Override
		public Object[] load (Object parent, ICatalogLoadListener listener, Object data) {
			if (!(parent instanceof PseudoFlatFolder))
				return NO_CHILDREN;
			PseudoFlatFolder folder = (PseudoFlatFolder)parent;
			SQLObject[] associated = folder.getAssociatedSQLObjects();
			// The returned array is the folder's own array, not a copy.
			return (associated != null) ? associated : NO_CHILDREN;
		}
		
		@Override
		public boolean includeChild (Object child) {
			return true; // always
		}
	};

	/**
	 * A ChildrenLoader that returns the associated table(s) for
	 * a given parent object.
	 * <p>
	 * Valid input objects: Table, Column, Index, Trigger, Constraint,
	 *                      LUWTableSpace, ZSeriesTableSpace, DB2Alias,
	 *                      Schema
	 */
	public static final ChildrenLoader loadAssociatedTables = new ChildrenLoader("") {
		@Override
		public Object[] load (Object object, ICatalogLoadListener listener, Object data) {
			// Schema, BaseTable and LUWTableSpace inputs delegate to other loaders, so their
			// results follow those loaders' rules.
			if (object instanceof Schema) {
				return SubsetFolderLoadUtility.loadSchemaTables.load (object, listener, data);
			} else if (object instanceof BaseTable) {
				return SubsetFolderLoadUtility.loadParentTables.load (object, listener, data);
			} else if (object instanceof LUWTableSpace) {
				return SubsetFolderLoadUtility.loadLUWTableSpaceChildTables.load (object, listener, data);
			} else if (object instanceof ZSeriesTableSpace) {
				List tableList = ((ZSeriesTableSpace)object).getTables();
				if (tableList != null && tableList.size() > 0) {
                    // A z/OS tablespace returns all its tables, views included, unlike the
                    // single-table branch below.
                    return tableList.toArray();
                }else{
                    return NO_CHILDREN;
                }
			} else {
				Object table = null;
				if (object instanceof Column) {
					Column col = (Column)object;
					table = col.getTable ();
				}
				else if (object instanceof Index) {
					Index index = (Index)object;
					table = index.getTable ();
				}
				else if (object instanceof Trigger) {
					Trigger trigger= (Trigger)object;
					table = trigger.getSubjectTable ();
				}
				else if (object instanceof Constraint) {
					Constraint checkConstraint = (Constraint)object;
					table = containmentService.getContainer(checkConstraint);
				}
				else if (object instanceof DB2Alias) {
					DB2Alias alias = (DB2Alias) object;
					table = alias.getAliasedTable();
				}
				// A view reached through a column, index, trigger, constraint or alias is dropped.
				return (table != null) && !(table instanceof ViewTable) ? new Object[] { table } : NO_CHILDREN;
			}
		}

		@Override
		public boolean includeChild (Object child) {
			return (child instanceof Table);
		}
	};

	/**
	 * A ChildrenLoader that returns the Table an index is defined on.
	 * The index can be a XML Index, LUWIndex, or ZSeriesIndex.
	 * <p>
	 * Valid input objects: Index
	 */
	public static final ChildrenLoader loadIndexTable = new ChildrenLoader("") {
		@Override
		public Object[] load (Object object, ICatalogLoadListener listener, Object data) {
			Object table = null;
			if (object instanceof Index) {
				Index index = (Index)object;
				table = index.getTable ();
			}
			return (table != null) ? new Object[] { table } : NO_CHILDREN;
		}

		@Override
		public boolean includeChild (Object child) {
			return (child instanceof Table);
		}
	};

	/**
	 * A ChildrenLoader that returns a single table that is referenced
	 * by a foreign key.
	 * <p>
	 * Valid input objects: ForeignKey.
	 */
	public static final ChildrenLoader loadReferencedTable = new ChildrenLoader("Referenced Table") {
		@Override
		public Object[] load (Object object, ICatalogLoadListener listener, Object data) {
			if (!(object instanceof ForeignKey))
				return NO_CHILDREN;
			ForeignKey fk = (ForeignKey)object;
			// The served SQL model has no Oracle derived tables: the plain referenced table is shown.
			Object table = fk.getReferencedTable ();
			return (table != null) ? new Object[] { table } : NO_CHILDREN;
		}

		@Override
		public boolean includeChild (Object child) {
			return (child instanceof BaseTable);
		}
	};

	/**
	 * A ChildrenLoader that loads a list of the parent tables of a table,
	 * i.e. the tables that the table foreign key constraints reference, and
	 * any parent tables of those tables.
	 * <p>
	 * Valid input objects: BaseTable
	 */
	public static final ChildrenLoader loadParentTables = new ChildrenLoader("Parent Tables") {
		@Override
		public Object[] load (Object object, ICatalogLoadListener listener, Object data) {
			if (!(object instanceof BaseTable))
				return NO_CHILDREN;
			// The set keeps each parent once and stops cycles in foreign key references; the
			// result order is unspecified.
			Set<BaseTable> parentTables = new HashSet<BaseTable>();
			findParentTables((BaseTable) object, parentTables);
			return parentTables.toArray();
		}

		private void findParentTables(BaseTable childTable, Set<BaseTable> parentTables) {
			@SuppressWarnings("unchecked")
			List<ForeignKey> fkeys = childTable.getForeignKeys();
			if (fkeys == null) return;
			for (ForeignKey fkey : fkeys) {
				fkey.getUniqueConstraint();
 				BaseTable parentTable = null;
				if (fkey.getReferencedTable() != null)
					parentTable = fkey.getReferencedTable();
				// Already-seen parents are skipped before recursing, so a self-referencing or
				// cyclic chain terminates.
				if (parentTable == null || parentTables.contains(parentTable)) {
					continue;
				}

				parentTables.add(parentTable);
				findParentTables(parentTable, parentTables);
			}
		}

		@Override
		public boolean includeChild (Object child) {
			return (child instanceof BaseTable);
		}
	};

	/**
	 * A ChildrenLoader that loads a list of child tables of a parent table,
	 * i.e. the tables that reference the current tables in a foreign key
	 * constraint, and any child tables of those tables.
	 * <p>
	 * Valid input objects: BaseTable
	 */
	public static final ChildrenLoader loadChildTables = new ChildrenLoader("Child Tables") {
		@Override
		public Object[] load (Object parent, ICatalogLoadListener listener, Object data) {
			if (!(parent instanceof BaseTable))
				return NO_CHILDREN;

			BaseTable parentTable = (BaseTable)parent;

			// Assumes the table has a schema with a database; a table without one fails here.
			Database database = parentTable.getSchema().getDatabase();

			// Preload all foreign keys of the database; each is visited at most once below.
			List<ForeignKey> fkeys = getAllForeignKeys(database);

			List<BaseTable> parents = new ArrayList<BaseTable>();
			parents.add(parentTable);
			Set<Table> allChildTables = new HashSet<Table>();

			// Breadth-first walk over referencing tables; the set prevents revisiting in cyclic
			// references.
			while (!parents.isEmpty()) {
				parentTable = parents.remove(0);
				List<BaseTable> childTables = getChildTables(parentTable, fkeys);
				for (BaseTable childTable : childTables) {
					if (allChildTables.contains(childTable)) {
						continue;
					}
					allChildTables.add(childTable);
					parents.add(childTable);
				}
			}

			return allChildTables.toArray();
		}

		private List<BaseTable> getChildTables(BaseTable parentTable, List<ForeignKey> fkeysToVisit) {
			List<BaseTable> childTables = new ArrayList<BaseTable>();
			for (Iterator<ForeignKey> iter = fkeysToVisit.iterator();iter.hasNext();) {
				ForeignKey fkey = iter.next();
				fkey.getUniqueConstraint();
				if (fkey.getReferencedTable() != null && (fkey.getReferencedTable() == parentTable)) {
					childTables.add(fkey.getBaseTable());
					// Each matched key is removed from the shared list, so later searches scan
					// fewer keys and no key yields a child twice.
					iter.remove();
				}
			}
			return childTables;
		}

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
		public boolean includeChild (Object child) {
			return (child instanceof BaseTable);
		}
	};
	
	/**
	 * A ChildrenLoader that returns a list of Tables based upon
	 * the child tables of a tablespace
	 * <p>
	 * Valid input objects: LUWTableSpace
	 */
	public static final ChildrenLoader loadLUWTableSpaceChildTables = new ChildrenLoader("Tablespace Child Tables") {
		@Override
		protected List<Object> basicLoad (Object parent, Object data) {
			// Unlike the other loaders this overrides basicLoad; includeChild then drops
			// materialized query tables from the tablespace's tables.
			return (parent instanceof LUWTableSpace) ? (List<Object>)((List)((LUWTableSpace)parent).getTables()) : NO_CHILDREN_LIST;
		}
		
		@Override
		public boolean includeChild (Object child) {
			if (child instanceof Table && !(child instanceof DB2MaterializedQueryTable))
				return true;
			else
				return false;
		}
	};

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}
