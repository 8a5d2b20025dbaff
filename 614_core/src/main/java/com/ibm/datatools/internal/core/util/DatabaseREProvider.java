package com.ibm.datatools.internal.core.util;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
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
}
