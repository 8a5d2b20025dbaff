/*
 * Catalog model object for a federated procedure whose parameters and privileges are loaded
 * lazily. They are read on the first call to their getters, or to eIsSet, through the loaders of
 * LUWCatalogProcedure, with EMF notification turned off while the lists fill. refresh resets the
 * flags so the next call reads again. getFederatedServer resolves the remote server name against
 * the servers of the database.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.impl.FederatedProcedureImpl;

/**
 * A federated procedure (ORIGIN F of SYSCAT.ROUTINES): its parameters and privileges are read
 * when first asked for, as those of a procedure.
 */
public class LUWCatalogFederatedProcedure extends FederatedProcedureImpl implements ICatalogObject {

	private boolean parametersLoaded = false;
	private boolean privilegesLoaded = false;

	public synchronized void refresh() {
		parametersLoaded = false;
		// Privileges are cleared only when they were loaded, so the next load does not add them a
		// second time.
		if (privilegesLoaded) {
			privilegesLoaded = false;
			super.getPrivileges().clear();
		}
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getSchema() == null ? null : getSchema().getDatabase();
	}

	public synchronized EList getParameters() {
		if (!parametersLoaded) {
			// The flag is set before loading, so a missing connection or a failed query is not
			// retried until refresh.
			parametersLoaded = true;
			Connection connection = getConnection();
			if (connection != null) {
				boolean deliver = eDeliver();
				// Filling the lists with delivery off keeps listeners from seeing the loaded items
				// as model changes; the previous delivery setting is restored afterward.
				eSetDeliver(false);
				try {
					LUWCatalogProcedure.loadParameters(connection, super.getParameters(), this);
				} catch (SQLException e) {
					// the parameters read so far stay
				}
				eSetDeliver(deliver);
			}
		}
		return super.getParameters();
	}

	public synchronized EList getPrivileges() {
		if (!privilegesLoaded) {
			privilegesLoaded = true;
			Connection connection = getConnection();
			if (connection != null) {
				boolean deliver = eDeliver();
				eSetDeliver(false);
				try {
					LUWCatalogProcedure.loadPrivileges(connection, super.getPrivileges(), this, null);
				} catch (SQLException e) {
					// the privileges read so far stay
				}
				eSetDeliver(deliver);
			}
		}
		return super.getPrivileges();
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		// Reflective access and serialization ask eIsSet, so the list is loaded first and its real
		// contents are reported.
		if (eFeature == SQLRoutinesPackage.eINSTANCE.getRoutine_Parameters())
			getParameters();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges())
			getPrivileges();
		return super.eIsSet(eFeature);
	}

	/** The federated server, among its database's, that this procedure's remote server names; null when none does. */
	public LUWCatalogFederatedServer getFederatedServer() {
		String name = getRemoteServer();
		Database database = getCatalogDatabase();
		if (name == null || !(database instanceof LUWDatabase)) {
			return null;
		}
		// Returns the first server that is an LUWCatalogFederatedServer and whose name equals the
		// remote server name; servers of other types are ignored.
		for (Object server : ((LUWDatabase) database).getServers()) {
			if (server instanceof LUWCatalogFederatedServer && name.equals(((LUWCatalogFederatedServer) server).getName())) {
				return (LUWCatalogFederatedServer) server;
			}
		}
		return null;
	}
}
