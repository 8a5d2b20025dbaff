package com.ibm.dbtools.cme.sql.util;

import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Orders the tables of a database by their dependencies: a table that others refer to (by
 * foreign key) comes before them, so that it is made and loaded first.
 */
public class SQLObjectPrioritizerImpl {

	public static final SQLObjectPrioritizerImpl INSTANCE = new SQLObjectPrioritizerImpl();

	/**
	 * @param database the model the keys' tables are found in
	 * @param removeCycles whether tables that refer to each other in a cycle are ordered anyway
	 *            (the cycle is broken where it is met, in the keys' order); otherwise they are
	 *            left out
	 * @param pkeys the keys of the tables to order; keys of tables the model does not hold keep
	 *            their place among the tables without dependencies
	 * @return the keys, ordered
	 */
	public Object[] getOrderedPkeys(Database database, boolean removeCycles, Collection<? extends PKey> pkeys) {
		// the keys each table depends on (the tables it refers to), among those given
		Map<PKey, Set<PKey>> dependsOn = new LinkedHashMap<PKey, Set<PKey>>();
		for (PKey key : pkeys) {
			dependsOn.put(key, new LinkedHashSet<PKey>());
		}
		for (PKey key : pkeys) {
			EObject table = key.find(database);
			if (!(table instanceof BaseTable)) {
				continue;
			}
			for (Object fk : ((BaseTable) table).getForeignKeys()) {
				Table parent = ((ForeignKey) fk).getReferencedTable();
				PKey parentKey = parent != null ? SQLTablePKey.factory(parent) : null;
				if (parentKey != null && !parentKey.equals(key) && dependsOn.containsKey(parentKey)) {
					dependsOn.get(key).add(parentKey);
				}
			}
		}
		List<PKey> ordered = new ArrayList<PKey>();
		while (!dependsOn.isEmpty()) {
			PKey next = null;
			for (Map.Entry<PKey, Set<PKey>> entry : dependsOn.entrySet()) {
				if (ordered.containsAll(entry.getValue())) {
					next = entry.getKey();
					break;
				}
			}
			if (next == null) {
				// only tables in cycles are left
				if (!removeCycles) {
					break;
				}
				next = dependsOn.keySet().iterator().next();
			}
			ordered.add(next);
			dependsOn.remove(next);
		}
		return ordered.toArray();
	}
}
