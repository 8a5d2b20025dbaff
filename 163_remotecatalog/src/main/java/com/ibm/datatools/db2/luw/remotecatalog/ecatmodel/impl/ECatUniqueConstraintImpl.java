/*
 * A unique constraint on a remote catalog table that fetches its member columns from the remote
 * server over JDBC when they are asked for. getMembers calls loadMembers on every call.
 * loadMembers turns off EMF notifications, runs the synchronized loader against the connection,
 * and restores delivery afterwards. The connection is found by walking from the base table up to
 * the LUW database. refresh drops the loaded members, resets the loaded flag and empties the
 * paired vendor constraint before notifying the refresh manager.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.DB2IIAdapterPlugin;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatUniqueConstraint;
import com.ibm.datatools.db2.luw.remotecatalog.loading.EcatConstraintMembersLoader;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.impl.UniqueConstraintImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;

public class ECatUniqueConstraintImpl extends UniqueConstraintImpl implements ECatUniqueConstraint, ICatalogObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Paired constraint in the vendor model; refresh empties its members along with this one's.
	 */
	private UniqueConstraint vendorUniqueConstraint;

	/**
	 * Only read and written through the accessors below and reset to false by refresh.
	 */
	private boolean membersLoaded = false;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatUniqueConstraint#getVendorUniqueConstraint()
	 */
	public UniqueConstraint getVendorUniqueConstraint() {
		return this.vendorUniqueConstraint;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatUniqueConstraint#setVendorUniqueConstraint(org.eclipse.datatools.modelbase.sql.constraints.
	 * UniqueConstraint)
	 */
	public void setVendorUniqueConstraint(UniqueConstraint value) {
		vendorUniqueConstraint = value;
	}

	/**
	 * Fires the refresh event.
	 * 
	 */
	public void refresh() {
		if (members != null) {
			members.clear();
			// Nulling the list lets the inherited getter create a fresh one on the next access.
			members = null;
		}
		membersLoaded = false;
		if (vendorUniqueConstraint != null) {
			vendorUniqueConstraint.getMembers().clear();
		}
		RefreshManager.getInstance().referesh(this);
	}

	/**
	 * Retrieves the JDBC connection to the remote source via the ICatalogDatabase.
	 * 
	 * @return - Connection to the remote server
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// The cast requires the database from getCatalogDatabase to be an LUWCatalogDatabase; any
		// other type throws ClassCastException.
		return ((LUWCatalogDatabase) database).getConnection();
	}

	public Database getCatalogDatabase() {
		// Walks base table, remote schema, remote database and LUW server to its database, so the
		// base table must be an ECatRemoteTable.
		return ((ECatRemoteTable) this.getBaseTable()).getRemoteSchema().getRemoteDatabase().getLUWServer().getLUWDatabase();
	}

	/**
	 * Retrieves the member columns in the constraint.
	 * 
	 * @return EList
	 */
	public EList getMembers() {
		loadMembers();
		return basicGetMembers();
	}

	private void loadMembers() {
		// Delivery is switched off so filling the members fires no change notifications; finally
		// restores the earlier setting even when loading fails.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			doLoadMembers();
		} catch (Exception e) {
			// A failed load leaves an empty list rather than a partial one; the exception is
			// traced and passed to the plugin, not rethrown.
			if (members != null) {
				members.clear();
			}
			EnterpriseCatalogPlugin.getDefault().trace("Could not load remote unique constraint members. Exception message: " + e.getMessage());

			DB2IIAdapterPlugin.getDefault().handleException(e);
		} finally {
			eSetDeliver(deliver);
		}
	}

	/**
	 * Synchronized so two threads cannot fill the same member list at once.
	 */
	private synchronized void doLoadMembers() throws SQLException {
		EcatConstraintMembersLoader loader = new EcatConstraintMembersLoader();
		loader.load(getConnection(), this, false);
	}

	/**
	 * Retrieves the constraint's members without triggering a load of the member set
	 * 
	 * @return EList - valid on if the set has been fetched
	 */
	public EList basicGetMembers() {
		// Returns the inherited list as it stands, with no remote query.
		return super.getMembers();
	}

	public boolean isMembersLoaded() {
		return this.membersLoaded;
	}

	public void setMembersLoaded(boolean value) {
		membersLoaded = value;
	}
}
