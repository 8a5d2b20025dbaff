package com.ibm.datatools.filter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;

/**
 * What the catalog filter knows of a connection's database: how many objects of each kind it holds
 * (counted when the connection opens, or when first asked) and which objects depend on which
 * (loaded from the catalog's dependency views when a dependent kind is chosen in the filter).
 * Objects are named "SCHEMA.NAME".
 */
public class DependencyService {

	static final String DB2Z_VENDOR = "DB2 UDB zSeries"; //$NON-NLS-1$
	private static final String SQL_CONNECTION = "java.sql.Connection"; //$NON-NLS-1$

	/** The dependency view of the dependent kinds: view, dependent schema and name columns, base schema, name and type columns. */
	private static final Map<ObjectType, String[]> LUW_DEPENDENCIES = new HashMap<ObjectType, String[]>();
	private static final Map<ObjectType, String[]> ZSERIES_DEPENDENCIES = new HashMap<ObjectType, String[]>();
	/** The catalog's code of a base object's kind in the dependency views. */
	private static final Map<ObjectType, String> LUW_CODES = new HashMap<ObjectType, String>();
	private static final Map<ObjectType, String> ZSERIES_CODES = new HashMap<ObjectType, String>();
	static {
		String[] tabdep = { "SYSCAT.TABDEP", "TABSCHEMA", "TABNAME", "BSCHEMA", "BNAME", "BTYPE" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		String[] routinedep = { "SYSCAT.ROUTINEDEP", "ROUTINESCHEMA", "ROUTINENAME", "BSCHEMA", "BNAME", "BTYPE" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		LUW_DEPENDENCIES.put(ObjectType.VIEW, tabdep);
		LUW_DEPENDENCIES.put(ObjectType.MQT, tabdep);
		LUW_DEPENDENCIES.put(ObjectType.STOREDPROC, routinedep);
		LUW_DEPENDENCIES.put(ObjectType.UDF, routinedep);
		LUW_DEPENDENCIES.put(ObjectType.TRIGGER, new String[] { "SYSCAT.TRIGDEP", "TRIGSCHEMA", "TRIGNAME", "BSCHEMA", "BNAME", "BTYPE" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		LUW_DEPENDENCIES.put(ObjectType.PACKAGE, new String[] { "SYSCAT.PACKAGEDEP", "PKGSCHEMA", "PKGNAME", "BSCHEMA", "BNAME", "BTYPE" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		String[] viewdep = { "SYSIBM.SYSVIEWDEP", "DCREATOR", "DNAME", "BCREATOR", "BNAME", "BTYPE" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		ZSERIES_DEPENDENCIES.put(ObjectType.VIEW, viewdep);
		ZSERIES_DEPENDENCIES.put(ObjectType.MQT, viewdep);
		ZSERIES_DEPENDENCIES.put(ObjectType.PACKAGE, new String[] { "SYSIBM.SYSPACKDEP", "DCOLLID", "DNAME", "BQUALIFIER", "BNAME", "BTYPE" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		String[] kinds = { "TABLE T T", "VIEW V V", "MQT S M", "ALIAS A A", "STOREDPROC F O", "UDF F F", "UDT R -", "SEQUENCE Q Q", "PACKAGE K -", "TRIGGER B -", "SYNONYM - S" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$
		for (String kind : kinds) {
			String[] codes = kind.split(" "); //$NON-NLS-1$
			if (!codes[1].equals("-")) //$NON-NLS-1$
				LUW_CODES.put(ObjectType.valueOf(codes[0]), codes[1]);
			if (!codes[2].equals("-")) //$NON-NLS-1$
				ZSERIES_CODES.put(ObjectType.valueOf(codes[0]), codes[2]);
		}
	}

	private static DependencyService instance;

	/** By profile name: the count of each kind. */
	private final Map<String, Map<ObjectType, Integer>> counts = new HashMap<String, Map<ObjectType, Integer>>();
	/** By profile name, base kind and dependent kind: the dependents of each base object. */
	private final Map<String, Map<String, Set<String>>> dependencies = new HashMap<String, Map<String, Set<String>>>();

	public static synchronized DependencyService getInstance() {
		if (instance == null)
			instance = new DependencyService();
		return instance;
	}

	/** The number of objects of the kind in the profile's database; 0 when it can't be counted. */
	public synchronized int getCount(IConnectionProfile profile, ObjectType type) {
		if (profile == null || type == null)
			return 0;
		Map<ObjectType, Integer> profileCounts = counts.get(profile.getName());
		if (profileCounts == null || !profileCounts.containsKey(type)) {
			updateCounts(profile);
			profileCounts = counts.get(profile.getName());
		}
		Integer count = profileCounts.get(type);
		return count == null ? 0 : count.intValue();
	}

	/** Counts again the objects of every kind in the profile's database. */
	public synchronized void updateCounts(IConnectionProfile profile) {
		Map<ObjectType, Integer> profileCounts = new HashMap<ObjectType, Integer>();
		counts.put(profile.getName(), profileCounts);
		Connection connection = getConnection(profile);
		if (connection == null)
			return;
		boolean zSeries = isZSeries(profile);
		for (ObjectType type : ObjectType.values()) {
			String[] catalog = type.getCatalog(zSeries);
			if (catalog == null)
				continue;
			String sql = "SELECT COUNT(*) FROM " + catalog[0] + (catalog[3] == null ? "" : " WHERE " + catalog[3]); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			try (Statement statement = connection.createStatement(); ResultSet rs = statement.executeQuery(sql)) {
				if (rs.next())
					profileCounts.put(type, Integer.valueOf(rs.getInt(1)));
			} catch (SQLException e) {
				// the catalog of this kind can't be read (e.g. an older version): not counted
			}
		}
	}

	/**
	 * Loads, once for the profile's connection, which objects of the dependent kind depend on each
	 * object of the base kind.
	 */
	public synchronized void loadDependencies(IConnectionProfile profile, ObjectType type, ObjectType dependentType) {
		if (profile == null || type == null || dependentType == null)
			return;
		String key = key(profile, type, dependentType);
		if (dependencies.containsKey(key))
			return;
		Map<String, Set<String>> dependents = new HashMap<String, Set<String>>();
		Connection connection = getConnection(profile);
		boolean zSeries = isZSeries(profile);
		String[] view = (zSeries ? ZSERIES_DEPENDENCIES : LUW_DEPENDENCIES).get(dependentType);
		String code = (zSeries ? ZSERIES_CODES : LUW_CODES).get(type);
		String[] catalog = dependentType.getCatalog(zSeries);
		if (connection == null || view == null || code == null || catalog == null)
			return;
		dependencies.put(key, dependents);
		String sql = "SELECT D." + view[3] + ", D." + view[4] + ", D." + view[1] + ", D." + view[2] //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ " FROM " + view[0] + " D WHERE D." + view[5] + " = ? AND EXISTS (SELECT 1 FROM " + catalog[0] //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ " O WHERE O." + catalog[1] + " = D." + view[1] + " AND O." + catalog[2] + " = D." + view[2] //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ (catalog[3] == null ? "" : " AND O." + catalog[3]) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, code);
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next()) {
					String base = name(rs.getString(1), rs.getString(2));
					Set<String> set = dependents.get(base);
					if (set == null)
						dependents.put(base, set = new HashSet<String>());
					set.add(name(rs.getString(3), rs.getString(4)));
				}
			}
		} catch (SQLException e) {
			dependencies.remove(key);
		}
	}

	/** The loaded dependents of the dependent kind of each object of the base kind; empty when none were loaded. */
	public synchronized Map<String, Set<String>> getDependencies(IConnectionProfile profile, ObjectType type, ObjectType dependentType) {
		Map<String, Set<String>> dependents = dependencies.get(key(profile, type, dependentType));
		return dependents == null ? new HashMap<String, Set<String>>() : dependents;
	}

	/** Forgets the counts and dependencies of the profile (its connection closed). */
	public synchronized void clear(IConnectionProfile profile) {
		counts.remove(profile.getName());
		String prefix = profile.getName() + "|"; //$NON-NLS-1$
		dependencies.keySet().removeIf(k -> k.startsWith(prefix));
	}

	static boolean isZSeries(IConnectionProfile profile) {
		return DB2Z_VENDOR.equals(profile.getBaseProperties().getProperty(DependencyProfileListener.DB_VENDOR));
	}

	static Connection getConnection(IConnectionProfile profile) {
		IManagedConnection managed = profile.getManagedConnection(SQL_CONNECTION);
		IConnection connection = managed == null ? null : managed.getConnection();
		Object raw = connection == null ? null : connection.getRawConnection();
		return raw instanceof Connection ? (Connection) raw : null;
	}

	static String name(String schema, String name) {
		return (schema == null ? "" : schema.trim()) + "." + (name == null ? "" : name.trim()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static String key(IConnectionProfile profile, ObjectType type, ObjectType dependentType) {
		return profile.getName() + "|" + type + "|" + dependentType; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
