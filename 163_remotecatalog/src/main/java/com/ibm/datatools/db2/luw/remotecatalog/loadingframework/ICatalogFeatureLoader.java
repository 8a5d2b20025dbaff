package com.ibm.datatools.db2.luw.remotecatalog.loadingframework;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Implementations receive the target object directly; a registered loader is handed a Database by
 * AbstractCatalogLoader, so it must accept that type.
 */
public interface ICatalogFeatureLoader {
	/**
	 * Load a given structural feature from a given target object using the specified connection.
	 * 
	 * @param connection
	 * @param target
	 * @param deepLoad
	 */
	public void load(Connection connection, SQLObject target, boolean deepLoad) throws SQLException;
	
	
}
