package com.ibm.datatools.internal.core.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Helpers of the catalog loaders: closing JDBC objects, turning the connection's filters into
 * SQL conditions, loading a catalog object whole, and taking a unique index as the primary key of
 * a table that declares none.
 */
public class CatalogLoadUtil {

	private CatalogLoadUtil() {
	}

	/** Closes the result set and its statement, ignoring failures. */
	public static void safeClose(ResultSet r) {
		if (r == null) {
			return;
		}
		try {
			Statement s = r.getStatement();
			r.close();
			if (s != null) {
				s.close();
			}
		} catch (SQLException e) {
			// nothing more to do
		}
	}

	public static void safeClose(Statement s) {
		if (s != null) {
			try {
				s.close();
			} catch (SQLException e) {
				// nothing more to do
			}
		}
	}

	public static void safeClose(Connection c) {
		if (c != null) {
			try {
				c.close();
			} catch (SQLException e) {
				// nothing more to do
			}
		}
	}

	/**
	 * The condition that a filter predicate of the connection ("LIKE 'A%'", "IN ('T1','T2')",
	 * "NOT LIKE 'SYS%'" ...) sets on a column: the column followed by the predicate.
	 */
	public static String getFilterString(String predicate, String columnName) {
		if (predicate == null || predicate.trim().length() == 0) {
			return ""; //$NON-NLS-1$
		}
		return columnName + " " + predicate.trim(); //$NON-NLS-1$
	}

	/** The quoted items of a list ('A','B.C' ...), unquoted. */
	static List<String> items(String list) {
		List<String> items = new ArrayList<String>();
		int i = 0;
		while (list != null && (i = list.indexOf('\'', i)) >= 0) {
			StringBuilder sb = new StringBuilder();
			i++;
			while (i < list.length()) {
				char c = list.charAt(i);
				if (c == '\'') {
					if (i + 1 < list.length() && list.charAt(i + 1) == '\'') {
						sb.append('\'');
						i += 2;
						continue;
					}
					break;
				}
				sb.append(c);
				i++;
			}
			items.add(sb.toString());
			i++;
		}
		return items;
	}

	private static String quote(String s) {
		return "'" + s.replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * The condition that selects the objects of the schema that a required list names (a list of
	 * quoted "SCHEMA.NAME" items): "(schemaCol = 'S' AND col IN ('A','B'))"; "" when it names none
	 * of the schema.
	 */
	public static String parsePredicateFromReqList(String reqList, String schemaColName, String colName, String schema) {
		Map<String, Boolean> names = new LinkedHashMap<String, Boolean>();
		for (String item : items(reqList)) {
			int dot = item.indexOf('.');
			String s = dot < 0 ? null : item.substring(0, dot);
			String n = dot < 0 ? item : item.substring(dot + 1);
			if (s == null || s.equals(schema)) {
				names.put(n, Boolean.TRUE);
			}
		}
		if (names.isEmpty()) {
			return ""; //$NON-NLS-1$
		}
		StringBuilder sb = new StringBuilder("("); //$NON-NLS-1$
		sb.append(schemaColName).append(" = ").append(quote(schema)).append(" AND ").append(colName).append(" IN ("); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		boolean first = true;
		for (String n : names.keySet()) {
			if (!first) {
				sb.append(',');
			}
			sb.append(quote(n));
			first = false;
		}
		return sb.append("))").toString(); //$NON-NLS-1$
	}

	/**
	 * Loads the catalog object whole: reading each list it owns makes a catalog object fetch it,
	 * and so down to the last element. The monitor is told the work given when done.
	 */
	public static void load(EObject object, IProgressMonitor monitor, int work) {
		List<EObject> todo = new ArrayList<EObject>();
		todo.add(object);
		java.util.Set<EObject> done = new java.util.HashSet<EObject>();
		while (!todo.isEmpty()) {
			if (monitor != null && monitor.isCanceled()) {
				return;
			}
			EObject o = todo.remove(todo.size() - 1);
			if (!done.add(o)) {
				continue;
			}
			for (Iterator it = o.eClass().getEAllReferences().iterator(); it.hasNext();) {
				EReference ref = (EReference) it.next();
				boolean owned = ref.isContainment() || (ref.getEOpposite() != null && !ref.getEOpposite().isMany());
				if (ref.isMany() && owned) {
					for (Object child : (List) o.eGet(ref)) {
						todo.add((EObject) child);
					}
				}
			}
		}
		if (monitor != null) {
			monitor.worked(work);
		}
	}

	/** Gives each table of the database that has no primary key one made of the columns of its first unique index. */
	public static void generateImplicitPK(Database database) {
		for (Iterator s = ModelHelper.getSchemas(database).iterator(); s.hasNext();) {
			Schema schema = (Schema) s.next();
			for (Iterator t = schema.getTables().iterator(); t.hasNext();) {
				Table table = (Table) t.next();
				if (!(table instanceof BaseTable) || ((BaseTable) table).getPrimaryKey() != null) {
					continue;
				}
				for (Iterator i = table.getIndex().iterator(); i.hasNext();) {
					Index index = (Index) i.next();
					if (!index.isUnique()) {
						continue;
					}
					PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
					pk.setName(index.getName());
					for (Iterator m = index.getMembers().iterator(); m.hasNext();) {
						pk.getMembers().add(((IndexMember) m.next()).getColumn());
					}
					((BaseTable) table).getConstraints().add(pk);
					break;
				}
			}
		}
	}
}
