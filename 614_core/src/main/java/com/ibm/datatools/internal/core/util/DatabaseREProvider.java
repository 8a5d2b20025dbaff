package com.ibm.datatools.internal.core.util;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.enablement.ibm.util.DBReverseProvider;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * Reverse engineers the chosen objects of a connected database into a model's database.
 * The data tools platform's IBM enablement serves the work (which objects the options keep, the
 * vendor's reverse provider of the <code>com.ibm.datatools.core.dbReverseProvider</code>
 * extension point, the catalog refresh) as
 * {@link org.eclipse.datatools.enablement.ibm.db2.luw.catalog.util.DatabaseREProvider}; this is its
 * entry point.
 */
public class DatabaseREProvider extends org.eclipse.datatools.enablement.ibm.db2.luw.catalog.util.DatabaseREProvider {

	/**
	 * @param database the model's database (connected to the catalog by its connection profile)
	 * @param options the served provider's EXCLUDE_... and GENERATE_... flags
	 * @param columnNamesToIgnore column names left out when implicit relationships are looked for
	 * @param objects the catalog objects (schemas ...) to reverse engineer
	 */
	public void reverseEngineer(Database database, int options, List columnNamesToIgnore, EObject[] objects,
			IProgressMonitor monitor) {
		this.database = database;
		this.options = options;
		this.columnNamesToIgnore = columnNamesToIgnore;
		this.monitor = monitor == null ? new NullProgressMonitor() : monitor;
		this.objectsToRE = objects;
		handleDatabaseVendors();
		if ((options & GENERATE_IMPLICIT_PKS) != 0) {
			generateImplicitPK(database);
		}
	}

	/** Copies the chosen objects into their targets (the served provider's copier returns no copies). */
	protected EObject[] buildVertex(EObject[] targets, EObject[] sources) {
		return CloneUtil.clone(targets, sources);
	}

	/**
	 * Copies the chosen catalog objects into the model's database, then lets the vendor's reverse
	 * provider complete them and leave out what the options exclude.
	 */
	protected void cloneVertex(EObject[] vertex) {
		EObject[] targets = new EObject[vertex.length];
		Arrays.fill(targets, database);
		EObject[] cloned = buildVertex(targets, vertex);
		DBReverseProvider provider = getDBReverseProvider(database);
		if (provider != null) {
			provider.reverseEngineer(database, options, vertex, monitor);
			provider.removeNeedlessObjects(cloned, options);
		} else {
			removeNeedlessObjects(cloned);
		}
	}
}
