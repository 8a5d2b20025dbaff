package com.ibm.datatools.internal.core.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Finds the database of a model element and its schemas (directly under the database or under
 * its catalogs), and tells which features a database definition's version offers.
 */
public class ModelHelper {

	private ModelHelper() {
	}

	/** The database that holds the schema, directly or through its catalog. */
	public static Database getDatabase(Schema schema) {
		if (schema == null) {
			return null;
		}
		if (schema.getDatabase() != null) {
			return schema.getDatabase();
		}
		Catalog catalog = schema.getCatalog();
		return catalog == null ? null : catalog.getDatabase();
	}

	/** The database that holds the element, found through its containers. */
	public static Database getDatabase(EObject element) {
		EObject e = element;
		while (e != null) {
			if (e instanceof Database) {
				return (Database) e;
			}
			if (e instanceof Schema) {
				return getDatabase((Schema) e);
			}
			// the containment service (read from the platform's registry) knows the logical container
			EObject container = Platform.isRunning() ? ContainmentServiceImpl.INSTANCE.getContainer(e) : null;
			e = container != null ? container : owner(e);
		}
		return null;
	}

	/**
	 * The element that owns this one: its EMF container, else the object it names through a
	 * single reference whose opposite lists many (a table's schema, a column's table).
	 */
	private static EObject owner(EObject e) {
		if (e.eContainer() != null) {
			return e.eContainer();
		}
		for (Iterator it = e.eClass().getEAllReferences().iterator(); it.hasNext();) {
			EReference ref = (EReference) it.next();
			if (!ref.isMany() && ref.getEOpposite() != null && ref.getEOpposite().isMany()) {
				Object value = e.eGet(ref);
				if (value instanceof EObject) {
					return (EObject) value;
				}
			}
		}
		return null;
	}

	/** The database's schemas: those it holds itself, then those of its catalogs. */
	public static List getSchemas(Database database) {
		List schemas = new ArrayList();
		if (database == null) {
			return schemas;
		}
		schemas.addAll(database.getSchemas());
		for (Iterator it = database.getCatalogs().iterator(); it.hasNext();) {
			Catalog catalog = (Catalog) it.next();
			schemas.addAll(catalog.getSchemas());
		}
		return schemas;
	}

	/** A version text as a number: "V9.7" gives 9.7, "10.5" gives 10.5, "V10" gives 10. */
	public static float getVersionAsFloat(String version) {
		if (version == null) {
			return 0f;
		}
		int i = 0;
		int len = version.length();
		while (i < len && !Character.isDigit(version.charAt(i))) {
			i++;
		}
		int start = i;
		boolean dot = false;
		while (i < len && (Character.isDigit(version.charAt(i)) || (!dot && version.charAt(i) == '.'
				&& i + 1 < len && Character.isDigit(version.charAt(i + 1))))) {
			if (version.charAt(i) == '.') {
				dot = true;
			}
			i++;
		}
		return start == i ? 0f : Float.parseFloat(version.substring(start, i));
	}

	/** A DB2 for z/OS version text as a number: "V10 (New-Function Mode)" gives 10, "V9 (Compatibility Mode)" 9. */
	public static float getZseriesVersionAsFloat(String version) {
		if (version == null) {
			return 0f;
		}
		int paren = version.indexOf('(');
		return getVersionAsFloat(paren < 0 ? version : version.substring(0, paren));
	}

	private static final String LUW = "DB2 UDB"; //$NON-NLS-1$
	private static final String ZSERIES = "DB2 UDB zSeries"; //$NON-NLS-1$

	private static boolean isLUWAtLeast(DatabaseDefinition def, float version) {
		return def != null && LUW.equals(def.getProduct()) && getVersionAsFloat(def.getVersion()) >= version;
	}

	/** DB2 for z/OS at the version or above, in new-function mode where it is that version. */
	private static boolean isZSeriesAtLeast(DatabaseDefinition def, float version) {
		if (def == null || !ZSERIES.equals(def.getProduct())) {
			return false;
		}
		float v = getZseriesVersionAsFloat(def.getVersion());
		return v > version || (v == version && isNewFunctionMode(def.getVersion()));
	}

	private static boolean isNewFunctionMode(String version) {
		String v = version.toUpperCase();
		return v.indexOf("NEW-FUNCTION") >= 0 || (v.indexOf("NEW FUNCTION") >= 0 && v.indexOf("NOT ACTIVATED") < 0); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** Whether an index can keep its keys in random order (DB2 for z/OS from version 10 in new-function mode). */
	public static boolean isSupportRandomIndex(DatabaseDefinition def) {
		return isZSeriesAtLeast(def, 10f);
	}

	/** Whether an index on a partitioned table can be partitioned (DB2 for Linux, UNIX and Windows from 9.7). */
	public static boolean isSupportPartitionedIndex(DatabaseDefinition def) {
		return isLUWAtLeast(def, 9.7f);
	}

	/** Whether the database has modules (DB2 for Linux, UNIX and Windows from 9.7). */
	public static boolean isSupportModule(DatabaseDefinition def) {
		return isLUWAtLeast(def, 9.7f);
	}

	/** Whether the database has global variables (DB2 for Linux, UNIX and Windows from 9.7, for z/OS from 11). */
	public static boolean isSupportGlobalVariable(DatabaseDefinition def) {
		return isLUWAtLeast(def, 9.7f) || isZSeriesAtLeast(def, 11f);
	}

	/**
	 * Whether the data type of a derived table's column may be changed: not for a view, whose
	 * columns take their types from its query; for other derived tables where the definition
	 * lets column data types be given at all.
	 */
	public static boolean supportsColumnDatatypeChange(DatabaseDefinition def, DerivedTable table) {
		if (table instanceof ViewTable) {
			return false;
		}
		return def != null && def.getPredefinedDataTypes().hasNext();
	}
}
