package com.ibm.datatools.internal.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;

/**
 * What a catalog database has read in one batch: while its load is a batch load (BATCH_LOAD of
 * its LOAD_PROPERTY annotation), a loader reads the objects of a kind for the whole database at
 * once, marks the kind loaded and keeps the objects here by their container's name, where the
 * containers then take theirs from.
 */
public class CatalogCache {

	private static final Map caches = new WeakHashMap();

	private final Database database;
	private final Set loaded = new HashSet();
	private final Map tableSpaces = new HashMap();

	private CatalogCache(Database database) {
		this.database = database;
	}

	/** The cache of the database, made when first asked for. */
	public static synchronized CatalogCache getCache(Database database) {
		CatalogCache cache = (CatalogCache) caches.get(database);
		if (cache == null) {
			cache = new CatalogCache(database);
			caches.put(database, cache);
		}
		return cache;
	}

	/** The database whose cache this is. */
	public Database getDatabase() {
		return database;
	}

	/** Whether the database is loaded in a batch. */
	public boolean isBatchLoading() {
		if (database == null)
			return false;
		for (Iterator iter = database.getEAnnotations().iterator(); iter.hasNext();) {
			EAnnotation annotation = (EAnnotation) iter.next();
			if ("LOAD_PROPERTY".equals(annotation.getSource())) //$NON-NLS-1$
				return Boolean.valueOf((String) annotation.getDetails().get("BATCH_LOAD")).booleanValue(); //$NON-NLS-1$
		}
		return false;
	}

	/** Whether the objects of that kind (e.g. TABLESPACES) were read in this batch. */
	public synchronized boolean isLoaded(String kind) {
		return loaded.contains(kind);
	}

	public synchronized void setLoaded(String kind) {
		loaded.add(kind);
	}

	/** Keeps a table space read in the batch under the name of its database instance. */
	public synchronized void cacheTableSpace(String dbInstanceName, String name, SQLObject tableSpace) {
		Map byName = (Map) tableSpaces.get(dbInstanceName);
		if (byName == null) {
			byName = new HashMap();
			tableSpaces.put(dbInstanceName, byName);
		}
		byName.put(name, tableSpace);
	}

	/** The table spaces read in the batch for the database instance. */
	public synchronized Collection<SQLObject> getTableSpaces(SQLObject dbInstance) {
		Map byName = (Map) tableSpaces.get(dbInstance.getName());
		return byName == null ? new ArrayList<SQLObject>() : new ArrayList<SQLObject>(byName.values());
	}
}
