package com.ibm.datatools.core.db2.luw.load.provider;

import java.sql.Connection;
import java.util.Collection;

import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWModule;

/**
 * Supplies the modules of a schema, registered with the moduleCatalogProvider extension point of
 * this plug-in; the LUW catalog schema asks it when its modules are first read.
 */
public interface ModuleCatalogProvider {

	Collection<LUWModule> getModules(Connection connection, DB2Schema schema);
}
