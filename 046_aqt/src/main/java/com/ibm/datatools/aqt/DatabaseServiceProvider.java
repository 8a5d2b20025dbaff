package com.ibm.datatools.aqt;

import com.ibm.datatools.aqt.utilities.DatabaseIdentifier;

/**
 * Provides the services (utilities, caches, stored procedure access ...) of the accelerator tools
 * for one kind of database, the one its identifier recognises. Providers are registered with the
 * {@link DatabaseLookupService}.
 */
public interface DatabaseServiceProvider {

	/**
	 * @return the identifier of the databases this provider serves
	 */
	DatabaseIdentifier getDatabaseIdentifier();

	/**
	 * @return an instance of the service class for the given arguments, or null when this provider
	 *         has none
	 */
	<T> T getInstance(Class<T> serviceClass, Object[] args);
}
