package com.ibm.datatools.aqt.utilities;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * Finds the tables related to a table through foreign keys (the tables it refers to and the tables
 * that refer to it), over the tables of a database cache, up to a depth of relationships.
 */
public class ImplicitRelationshipsUtility {

	private final DatabaseCache cache;

	public ImplicitRelationshipsUtility(DatabaseCache cache) {
		this.cache = cache;
	}

	/** The tables joined to the table directly: its foreign keys' parents and the tables whose keys refer to it. */
	public BaseTable[] getRelatedTables(BaseTable table) {
		Set<BaseTable> related = new LinkedHashSet<BaseTable>();
		for (Object constraint : table.getConstraints()) {
			if (constraint instanceof ForeignKey) {
				BaseTable parent = ((ForeignKey) constraint).getReferencedTable();
				if (parent != null && parent != table) {
					related.add(parent);
				}
			}
		}
		for (Schema schema : cache.getSchemaList()) {
			for (BaseTable other : DatabaseCache.getTableList(schema)) {
				if (other == table) {
					continue;
				}
				for (Object constraint : other.getConstraints()) {
					if (constraint instanceof ForeignKey && ((ForeignKey) constraint).getReferencedTable() == table) {
						related.add(other);
					}
				}
			}
		}
		return related.toArray(new BaseTable[related.size()]);
	}

	/**
	 * The tables related to the table over at most depth relationships (depth 1: the directly related
	 * ones), without the table itself.
	 */
	public BaseTable[] getAllRelatedTables(BaseTable table, int depth) {
		Set<BaseTable> found = new LinkedHashSet<BaseTable>();
		List<BaseTable> level = new ArrayList<BaseTable>();
		level.add(table);
		for (int d = 0; d < depth && !level.isEmpty(); d++) {
			List<BaseTable> next = new ArrayList<BaseTable>();
			for (BaseTable current : level) {
				for (BaseTable related : getRelatedTables(current)) {
					if (related != table && found.add(related)) {
						next.add(related);
					}
				}
			}
			level = next;
		}
		return found.toArray(new BaseTable[found.size()]);
	}
}
