package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.Table;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * Maps BaseTables to Tables and vice versa
 */
public class EmfTableToBaseTableMapping {
	/**
	 * map linking the emf table to the corresponding
	 * base table
	 */
	private Map<Table, BaseTable> emfTableToBaseTableMapping;
	
	/**
	 * map linking the base table to the corresponding
	 * emf table
	 */
	private Map<BaseTable, Table> baseTableToEmfTableMapping;
	
	/**
	 * Both maps are synchronized, and every method also holds this object's monitor, so operations
	 * on the pair run one at a time.
	 */
	public EmfTableToBaseTableMapping() {
		this.emfTableToBaseTableMapping = Collections
				.synchronizedMap(new HashMap<Table, BaseTable>());
		this.baseTableToEmfTableMapping = Collections
				.synchronizedMap(new HashMap<BaseTable, Table>());
	}

	public synchronized boolean hasTable(Table table) {
		return emfTableToBaseTableMapping.containsKey(table);
	}
	
	public synchronized boolean hasBaseTable(BaseTable table) {
		return baseTableToEmfTableMapping.containsKey(table);
	}

	public synchronized BaseTable getBaseTable(Table table) {
		return emfTableToBaseTableMapping.get(table);
	}
	
	public synchronized Table getTable(BaseTable table) {
		return baseTableToEmfTableMapping.get(table);
	}

	/**
	 * Adds a Table-BaseTable pair to the mapping (if another one did exist, it is overwritten)
	 */
	public synchronized void addToMapping(Table table, BaseTable baseTable) {
		// Any earlier partner of either table is removed from the reverse map, so the two maps
		// stay consistent after an overwrite.
		BaseTable oldBaseTable = emfTableToBaseTableMapping.put(table, baseTable);
		if (oldBaseTable != null && !oldBaseTable.equals(baseTable)) {
			baseTableToEmfTableMapping.remove(oldBaseTable);
		}
		Table oldTable = baseTableToEmfTableMapping.put(baseTable, table);
		if (oldTable != null && !oldTable.equals(table)) {
			emfTableToBaseTableMapping.remove(oldTable);
		}
	}
	
	/**
	 * Removes the mapping from the given Table to its BaseTable
	 */
	public synchronized void removeFromMapping(Table table) {
		// Only one direction is removed; the reverse entry stays until it is removed with the
		// BaseTable overload.
		emfTableToBaseTableMapping.remove(table);
	}
	
	/**
	 * Removes the mapping from the given BaseTable to its Table
	 */
	public synchronized void removeFromMapping(BaseTable table) {
		baseTableToEmfTableMapping.remove(table);
	}
	
	/**
	 * Removes all mappings
	 */
	public synchronized void clearAllMappings() {
		emfTableToBaseTableMapping.clear();
		baseTableToEmfTableMapping.clear();
	}
	
	/**
	 * Returns a set of all the Table instances for which a mapping to a BaseTable is present
	 */
	public synchronized Set<Table> getAllTables() {
		// A copy is returned, so callers can iterate over it without holding the lock and their
		// changes do not affect the mapping.
		Set<Table> tables = new HashSet<Table>();
		tables.addAll(emfTableToBaseTableMapping.keySet());
		return tables;
	}

	/**
	 * Returns a set of all the BaseTable instances for which a mapping to a Table is present
	 */
	public synchronized Set<BaseTable> getAllBaseTables() {
		Set<BaseTable> tables = new HashSet<BaseTable>();
		tables.addAll(baseTableToEmfTableMapping.keySet());
		return tables;
	}
}
