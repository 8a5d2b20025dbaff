package com.ibm.datatools.dimensional.ui.services;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The Dimensional Discovery Service exposed through the UI
 */
public interface IDimensionalDiscoveryService {

	/**
	 * Issue a discovery request to the target database when discovery is enabled
	 * @param aSchema the schema for which to retrieve discovery information
	 * @param aRecurse flag specifying whether the discovery should recurse into all sub-objects.  If
	 *                 {@code false} only the requested object will be discovered.  If {@code true} the
	 *                 object and all nested hierarchy will be discovered.
	 */
	public void discover(SQLObject aSchema, final boolean aRecurse);

	/**
	 * Issue a discovery request to the target database when discovery is enabled
	 * @param aSchema the schema for which to retrieve discovery information
	 * @param aRecurse flag specifying whether the discovery should recurse into all sub-objects.  If
	 *                 {@code false} only the requested object will be discovered.  If {@code true} the
	 *                 object and all nested hierarchy will be discovered.
	 * @param aRefresh if {@code true}, refresh the model from the database
	 */
	public void discover(SQLObject aSchema, final boolean aRecurse, final boolean aRefresh);
	
}
