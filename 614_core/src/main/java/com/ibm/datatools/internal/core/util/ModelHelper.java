package com.ibm.datatools.internal.core.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.xmi.XMLResource;

import com.ibm.datatools.internal.core.resource.DataModelResource;

/**
 * Finds the database of a model element and its schemas, and tells which features a database
 * definition's version offers. The data tools platform's IBM enablement serves it as
 * {@link org.eclipse.datatools.enablement.ibm.util.ModelHelper}; here also for any model element.
 */
public class ModelHelper extends org.eclipse.datatools.enablement.ibm.util.ModelHelper {

	/** Whether the definition's vendor has indexes, by vendor definition file (product and version); read once. */
	private static final java.util.Map<String, Boolean> indexSupport = new java.util.HashMap<String, Boolean>();

	/**
	 * Whether the database definition's vendor has indexes: its vendor definition (the file the
	 * definition is declared with at <code>org.eclipse.datatools.connectivity.sqm.core.databaseDefinition</code>)
	 * has an index definition.
	 */
	public static synchronized boolean supportsIndex(DatabaseDefinition def) {
		String key = def.getProduct() + '_' + def.getVersion();
		Boolean known = indexSupport.get(key);
		if (known == null) {
			known = Boolean.FALSE;
			for (org.eclipse.core.runtime.IConfigurationElement e : Platform.getExtensionRegistry()
					.getConfigurationElementsFor("org.eclipse.datatools.connectivity.sqm.core.databaseDefinition")) { //$NON-NLS-1$
				if (def.getProduct().equals(e.getAttribute("product")) && def.getVersion().equals(e.getAttribute("version"))) { //$NON-NLS-1$ //$NON-NLS-2$
					java.net.URL url = Platform.getBundle(e.getContributor().getName()).getEntry(e.getAttribute("file")); //$NON-NLS-1$
					if (url != null) {
						org.eclipse.emf.ecore.resource.Resource r = new org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl(
								org.eclipse.emf.common.util.URI.createURI(url.toString()));
						java.io.InputStream in = null;
						try {
							in = url.openStream();
							r.load(in, null);
							for (Object root : r.getContents()) {
								if (root instanceof org.eclipse.datatools.modelbase.dbdefinition.DatabaseVendorDefinition) {
									known = Boolean.valueOf(((org.eclipse.datatools.modelbase.dbdefinition.DatabaseVendorDefinition) root)
											.getIndexDefinition() != null);
								}
							}
						} catch (java.io.IOException ex) {
							com.ibm.datatools.core.DataToolsPlugin.log(ex);
						} finally {
							if (in != null) {
								try {
									in.close();
								} catch (java.io.IOException ex) {
									com.ibm.datatools.core.DataToolsPlugin.log(ex);
								}
							}
						}
					}
					break;
				}
			}
			indexSupport.put(key, known);
		}
		return known.booleanValue();
	}

	/** The model version that a data model file was saved with; unknown for other resources. */
	public static ModelVersion getModelVersion(XMLResource resource) {
		return resource instanceof DataModelResource ? ((DataModelResource) resource).getVersion() : ModelVersion.UNKNOWN;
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

	/**
	 * Whether the database of the element has a version above 10.5.4 (major, minor and fix pack
	 * compared in turn; missing parts count as 0): later than 10.5 fix pack 4.
	 */
	public static boolean isVersionAbove10_5_4(EObject element) {
		Database database = getDatabase(element);
		if (database == null || database.getVersion() == null) {
			return false;
		}
		int[] version = new int[3];
		String[] parts = database.getVersion().replaceAll("[^0-9.]", "").split("\\."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (int i = 0; i < version.length && i < parts.length; i++) {
			version[i] = parts[i].length() == 0 ? 0 : Integer.parseInt(parts[i]);
		}
		int[] limit = { 10, 5, 4 };
		for (int i = 0; i < version.length; i++) {
			if (version[i] != limit[i]) {
				return version[i] > limit[i];
			}
		}
		return false;
	}
}
