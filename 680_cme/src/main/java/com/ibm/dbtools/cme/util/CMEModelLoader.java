package com.ibm.dbtools.cme.util;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * Loads objects of a connection's catalog into an offline model of the database: each object,
 * read from the catalog with all it holds, is copied under the copies of its owners (its schema
 * ...). Run it as a command (it is a runnable) so that the model's listeners see one change.
 */
public class CMEModelLoader implements Runnable {

	private final ConnectionInfo connInfo;
	private final Database database;
	private final EObject[] objects;
	private final int creationType;
	private final IProgressMonitor monitor;
	private final boolean fullLoad;

	/**
	 * @param connInfo the connection whose catalog is read
	 * @param database the model to load into
	 * @param objects the catalog objects to load; null or none for all schemas of the catalog
	 * @param creationType the kind of model made, for the caller's records (0: a model of the
	 *            objects given)
	 * @param monitor may be null
	 * @param fullLoad whether the objects they refer to are loaded too
	 */
	public CMEModelLoader(ConnectionInfo connInfo, Database database, EObject[] objects, int creationType, IProgressMonitor monitor,
			boolean fullLoad) {
		this.connInfo = connInfo;
		this.database = database;
		this.objects = objects;
		this.creationType = creationType;
		this.monitor = monitor;
		this.fullLoad = fullLoad;
	}

	public int getCreationType() {
		return creationType;
	}

	public void run() {
		EObject[] toLoad = objects;
		if ((toLoad == null || toLoad.length == 0) && connInfo != null && connInfo.getSharedDatabase() != null) {
			toLoad = (EObject[]) connInfo.getSharedDatabase().getSchemas().toArray(new EObject[0]);
		}
		if (toLoad != null) {
			Utility.copyInto(database, toLoad, null, fullLoad, monitor);
		}
		if (monitor != null) {
			monitor.done();
		}
	}
}
