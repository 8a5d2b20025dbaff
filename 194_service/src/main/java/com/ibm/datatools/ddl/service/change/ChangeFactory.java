package com.ibm.datatools.ddl.service.change;

import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.model.LUWTableChangeTracker;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This is the base class for creating, retrieving, and initiating analysis of changes.
 * By wrapping the Change constructors, the ChangeFactory can cache Changes and provide a central,
 * consolidated place to do so for the change graph.
 * 
 * Specific ChangeFactory classes are responsible to "know" which pkey types are required and
 * proper, which provides the ability to abstract and generalize the change factory classes themselves.
 *
 */
public abstract class ChangeFactory
{
    /**
     * Weak keys let a Database be garbage-collected without an explicit unregister; the factory
     * stays reachable only while one of its databases is.
     */
    private static Map<Database, ChangeFactory> registeredFactories = new WeakHashMap<Database, ChangeFactory>();
	
	protected final ChangeMap changeMap;
	protected boolean undoEnabled = false;
	
	public static ChangeFactory getChangeFactory(Database db) {
		return registeredFactories.get(db);
	}
	
	public ChangeFactory(Database source, Database target) {
		this(new ChangeMap(source, target));
	}
	
	public ChangeFactory(ChangeMap changemap) {
		this.changeMap = changemap;
		
		// Both models map to the same factory, so a lookup from either side finds it; a later
		// factory built on the same database replaces this one.
		registeredFactories.put(changemap.getSourceDatabase(), this);
		registeredFactories.put(changemap.getTargetDatabase(), this);
	}
	
	/**
	 * Removes both entries even if another factory has since registered the same database.
	 */
	public void unregister() {
		registeredFactories.remove(getChangeMap().getSourceDatabase());
		registeredFactories.remove(getChangeMap().getTargetDatabase());
	}

	/**
	 * Factory method to create a change for the given user change
	 * @param userchange
	 * @return  a Change object in the propery subclass
	 */
	public Change newChange(UserChange userchange) {
		Map<String, Object> options = Change.getDefaultOptions();
		// Changes are cached per object, so a change that already exists is returned as it is and
		// still marked as a user change, and the given options are ignored.
		Change change = newChange(userchange.getBeforeObject(), userchange.getAfterObject(), options);
		change.setUserChange(true);
		return change;
	}

	/**
	 * Factory method to create a change for the given user change
	 * @param userchange
	 * @param options
	 * @return  a Change object in the propery subclass
	 */
	public Change newChange(UserChange userchange, Map<String, Object> options) {
		Change change = newChange(userchange.getBeforeObject(), userchange.getAfterObject(), options);
		change.setUserChange(true);
		return change;
	}

	/**
	 * Factory method to create a change for the given object
	 * @param before_SO
	 * @param after_SO
	 * @param options
	 * @return  a Change object in the propery subclass
	 */
	public Change newChange(SQLObject before_SO, SQLObject after_SO, Map<String, Object> options) {
		// The cache key is the before object when present, in line with the object that
		// Change.getObject uses.
		SQLObject subject = (before_SO != null) ? before_SO : after_SO;
		Change change = changeMap.getChangeForObject(subject);
		
		// Only a newly created change is added to the map, so each object has at most one change.
		if (change == null) {
			change = createChange(before_SO, after_SO, options);
			changeMap.addChange(change);
		}
		
		return change;
	}

	/**
	 * Factory method to create a general ALTER change for the given object
	 * @param before_SO
	 * @param after_SO
	 * @return  a Change object in the propery subclass
	 */
	public Change newChange(SQLObject before_SO, SQLObject after_SO) {
		SQLObject subject = (before_SO != null) ? before_SO : after_SO;
		Change change = changeMap.getChangeForObject(subject);
		
		if (change == null) {
			change = createChange(before_SO, after_SO, Change.getDefaultOptions());
			changeMap.addChange(change);
		}
		
		return change;
	}
	
	/**
	 * Subclasses signal what types of changes are supported through this factory mechanism
	 * 
	 * @param before_SO
	 * @param after_SO
	 * @param options
	 * @return
	 */
	protected abstract Change createChange(SQLObject before_SO, SQLObject after_SO, Map<String, Object> options);

	public Collection<Change> getChanges() {
		return changeMap.getChanges();
	}
	
	public void clear() {
		changeMap.clear();
	}
	
	public ChangeMap getChangeMap() {
		return changeMap;
	}
	
	public Change getChangeForObject(SQLObject object) {
		return changeMap.getChangeForObject(object);
	}
	
	/**
	 * Lookup (or create) the table change for the given LUW table or nickname. This method
	 * will go from the given table to the before and after tables in order to handle renaming.
	 * @param table Table (returns null unless it is an LUW table or nickname).
	 * @param options  general options to determine how the tables are managed.
	 * @return the parent Table change
	 */
	public Change getParentChange(Table table, Map<String, Object> options) {	
		// Only LUW tables and nicknames have a parent change here; other tables get null.
		if (!(table instanceof LUWTable) && 
		    !(table instanceof LUWNickname)) {
			return null;
		}
		
		Change change = changeMap.getChangeForObject(table);
		if (change == null) {
			Table beforeTable = null;
			Table afterTable = null;
			
			// The table is matched by pkey in the source model; if it was renamed, the new key is
			// used to find it in the target model.
			if (!undoEnabled) {
				PKey tableKey = SQLTablePKey.factory(table);
				beforeTable = (Table)tableKey.find(changeMap.getSourceDatabase());
				if (beforeTable != null && 
					LUWTableChangeTracker.isTableRenamed(beforeTable)) {
					tableKey = LUWTableChangeTracker.getNewTableKey(beforeTable);
				} 
				afterTable = (Table)tableKey.find(changeMap.getTargetDatabase());
				
			} else {
				PKey tableKey = SQLTablePKey.factory(table);
				if (LUWTableChangeTracker.isTableRenamed(table) ||
					LUWTableChangeTracker.isSchemaChanged(table)) {
					tableKey = LUWTableChangeTracker.getNewTableKey(table);
				}
				beforeTable = (Table)tableKey.find(changeMap.getTargetDatabase());
				if (beforeTable != null &&
					(LUWTableChangeTracker.isTableRenamed(beforeTable) || LUWTableChangeTracker.isSchemaChanged(beforeTable))) {
					tableKey = LUWTableChangeTracker.getOriginalTableKey(beforeTable);
				}
				afterTable = (Table)tableKey.find(changeMap.getSourceDatabase());
			}
			
			// Either table may be null if the key does not resolve; if both are null, the Change
			// constructor throws.
			change = newChange(beforeTable, afterTable, options);
		}
		
		return change;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. All Rights Reserved.";
	}

}
