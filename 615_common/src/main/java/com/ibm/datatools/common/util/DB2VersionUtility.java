package com.ibm.datatools.common.util;

import java.util.StringTokenizer;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Compares the version texts of database definitions ("V9.7", "V10.5", "V10 (New-Function
 * Mode)") and answers the version conditions that extensions and property testers state.
 */
public class DB2VersionUtility {

	private DB2VersionUtility() {
	}

	private static int compare(String version, String other) {
		int[] a = DB2Version.getVersionArray(version);
		int[] b = DB2Version.getVersionArray(other);
		for (int i = 0; i < a.length; i++) {
			if (a[i] != b[i]) {
				return a[i] < b[i] ? -1 : 1;
			}
		}
		return 0;
	}

	/** Whether the version is the given minimum or above: "V10.5" is at least "V10.1". */
	public static boolean isAtLeast(String version, String minimum) {
		return version != null && compare(version, minimum) >= 0;
	}

	public static boolean isAtMost(String version, String maximum) {
		return version != null && compare(version, maximum) <= 0;
	}

	/** Whether the version of the database that holds the element is the given minimum or above. */
	public static boolean isAtLeast(EObject element, String minimum) {
		Database db = getDatabase(element);
		return db != null && isAtLeast(db.getVersion(), minimum);
	}

	/** Whether the version is one of a comma-separated list of versions. */
	public static boolean isVersionSupport(String version, String versions) {
		if (version == null || versions == null) {
			return false;
		}
		StringTokenizer st = new StringTokenizer(versions, ","); //$NON-NLS-1$
		while (st.hasMoreTokens()) {
			if (st.nextToken().trim().equalsIgnoreCase(version.trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether an extension element serves the product and version: its "product" (or "vendor")
	 * attribute, where given, names the product, and its "version" attribute, where given, lists
	 * the versions (comma-separated); "minVersion" and "maxVersion", where given, bound them.
	 */
	public static boolean isVersionSupport(String product, String version, IConfigurationElement element) {
		String p = element.getAttribute("product"); //$NON-NLS-1$
		if (p == null) {
			p = element.getAttribute("vendor"); //$NON-NLS-1$
		}
		if (p != null && !p.trim().equalsIgnoreCase(product)) {
			return false;
		}
		String versions = element.getAttribute("version"); //$NON-NLS-1$
		if (versions != null && !isVersionSupport(version, versions)) {
			return false;
		}
		String min = element.getAttribute("minVersion"); //$NON-NLS-1$
		if (min != null && !isAtLeast(version, min)) {
			return false;
		}
		String max = element.getAttribute("maxVersion"); //$NON-NLS-1$
		return max == null || isAtMost(version, max);
	}

	/**
	 * The database that holds a model element: through its schema or catalog, else through the
	 * element that owns it (its container, or the one it names by a single reference whose
	 * opposite lists many, as a table names its schema).
	 */
	public static Database getDatabase(EObject element) {
		EObject e = element;
		while (e != null) {
			if (e instanceof Database) {
				return (Database) e;
			}
			if (e instanceof Schema) {
				Schema s = (Schema) e;
				return s.getDatabase() != null ? s.getDatabase() : (s.getCatalog() != null ? s.getCatalog().getDatabase() : null);
			}
			EObject owner = e.eContainer();
			if (owner == null) {
				for (Object o : e.eClass().getEAllReferences()) {
					EReference ref = (EReference) o;
					if (!ref.isMany() && ref.getEOpposite() != null && ref.getEOpposite().isMany() && e.eGet(ref) instanceof EObject) {
						owner = (EObject) e.eGet(ref);
						break;
					}
				}
			}
			e = owner;
		}
		return null;
	}
}
