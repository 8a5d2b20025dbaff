/*
 * Represents a remote table's primary key whose member columns are loaded on demand over a JDBC
 * connection, reached through the chain base table, remote schema, remote database, LUW server and
 * LUW database. getMembers runs a load with model notifications switched off. On failure it clears
 * the member list, traces the message and passes the exception to the plugin's handler. refresh
 * drops the cached members and dependencies, including those on the linked vendor key, then hands
 * the object to the refresh manager. The vendorPrimaryKey reference uses feature ID 14 in both its
 * notifications and the reflective get, set, unset and is-set switches.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.DB2IIAdapterPlugin;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatPrimaryKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.db2.luw.remotecatalog.loading.EcatConstraintMembersLoader;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWServer;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.impl.PrimaryKeyImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ECat Primary Key</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatPrimaryKeyImpl#getVendorPrimaryKey <em>Vendor Primary Key</em>}</li>
 * </ul>
 * </p>
 */
public class ECatPrimaryKeyImpl extends PrimaryKeyImpl implements ECatPrimaryKey, ICatalogObject {
	private static final long serialVersionUID = 1L;
	/**
	 * Flag to track the status of whether the constraint members have already been
	 * loaded
	 */
	private boolean membersLoaded;
	
	/**
	 * The cached value of the '{@link #getVendorPrimaryKey() <em>Vendor Primary Key</em>}' reference.
	 * @see #getVendorPrimaryKey()
	 */
	protected PrimaryKey vendorPrimaryKey;

	/**
	 * Nulls the local lists rather than only emptying them, so the next access starts from a fresh
	 * list; membersLoaded is reset so an outside loader sees the key as not yet loaded.
	 */
	public void refresh() {
		if (members != null) {
			members.clear();
			members = null;
		}
		membersLoaded = false;
		if (dependencies != null) {
			dependencies.clear();
			dependencies = null;
		}
		
		// The vendor key's own lists are emptied as well, so no stale members or dependencies
		// survive there after the refresh.
		if (this.vendorPrimaryKey != null) {
			this.vendorPrimaryKey.getMembers().clear();
			this.vendorPrimaryKey.getDependencies().clear();
		}

		RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject() {
		return false;
	}
	
	/**
	 * The cast assumes the database came from catalog loading; call checkIfConnectionExisits
	 * first, which tests exactly this.
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((LUWCatalogDatabase) database).getConnection();
	}
	
	/**
	 * No null checks: a missing link in the chain throws NullPointerException, and a base table
	 * that is not an ECatRemoteTable throws ClassCastException.
	 */
	public Database getCatalogDatabase() {
		return((ECatRemoteTable)getBaseTable()).getRemoteSchema().getRemoteDatabase().getLUWServer().getLUWDatabase();
	}

	/**
	 * Returns true only when every link in the chain is non-null, the database is a
	 * LUWCatalogDatabase, and its connection is non-null.
	 */
	public boolean checkIfConnectionExisits() {
		ECatRemoteTable rTable = (ECatRemoteTable) getBaseTable();
		if(rTable == null)
			return false;
		
		ECatRemoteSchema rschema = rTable.getRemoteSchema();
		if(rschema == null)
			return false;
		
		ECatRemoteDatabase rdb = rschema.getRemoteDatabase();
		if(rdb == null)
			return false;
		
		LUWServer serv = rdb.getLUWServer();
		if(serv == null)
			return false;
			
		LUWDatabase db = serv.getLUWDatabase();
		if(db == null)
			return false;
		
		if(db instanceof LUWCatalogDatabase) {
			Connection conn = ((LUWCatalogDatabase)db).getConnection();
			if(conn == null)
				return false;
			return true;
		}
		
		return false;
	}
	
	/**
	 * Loads on every call; nothing in this class checks membersLoaded before loading.
	 */
	@Override
	public EList getMembers() {
		loadMembers();
		return basicGetMembers();
	}
	
	private void loadMembers() {
		// Turning delivery off keeps the additions made while loading from firing change
		// notifications; the previous setting is restored in finally, even when loading throws.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			doLoadMembers();	
		} catch (Exception e) {
			// A failed load may leave a partial list, so it is emptied and callers see no members
			// rather than half of them.
			if (members != null) {
				members.clear();
			}
			EnterpriseCatalogPlugin.getDefault().trace("Could not load remote primary key members. Exception message: " + e.getMessage());
			DB2IIAdapterPlugin.getDefault().handleException(e);
		}
		finally {
			eSetDeliver(deliver);
		}
	}

	/**
	 * Synchronized so two concurrent getMembers calls cannot fill the same list at once; with no
	 * usable connection it only calls the inherited getter and adds nothing.
	 */
	private synchronized void doLoadMembers() throws SQLException {
		EcatConstraintMembersLoader loader = new EcatConstraintMembersLoader();
		if (checkIfConnectionExisits())
			loader.load(this.getConnection(), this, false);
		else
			super.getMembers();
	}

	protected ECatPrimaryKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ECatModelPackage.Literals.ECAT_PRIMARY_KEY;
	}

	/**
	 * When the stored reference is an unresolved proxy it is resolved in place, and listeners get
	 * a RESOLVE notification only if resolution returned a different object.
	 */
	public PrimaryKey getVendorPrimaryKey() {
		if (vendorPrimaryKey != null && vendorPrimaryKey.eIsProxy()) {
			InternalEObject oldVendorPrimaryKey = (InternalEObject)vendorPrimaryKey;
			vendorPrimaryKey = (PrimaryKey)eResolveProxy(oldVendorPrimaryKey);
			if (vendorPrimaryKey != oldVendorPrimaryKey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 14, oldVendorPrimaryKey, vendorPrimaryKey));
			}
		}
		return vendorPrimaryKey;
	}

	public PrimaryKey basicGetVendorPrimaryKey() {
		return vendorPrimaryKey;
	}

	/**
	 * Stores the new reference without resolving it, then fires a SET notification carrying both
	 * the old and the new value.
	 */
	public void setVendorPrimaryKey(PrimaryKey newVendorPrimaryKey) {
		PrimaryKey oldVendorPrimaryKey = vendorPrimaryKey;
		vendorPrimaryKey = newVendorPrimaryKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldVendorPrimaryKey, vendorPrimaryKey));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// vendorPrimaryKey
			case 14:
				if (resolve) return getVendorPrimaryKey();
				return basicGetVendorPrimaryKey();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14:
				setVendorPrimaryKey((PrimaryKey)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14:
				setVendorPrimaryKey((PrimaryKey)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14:
				return vendorPrimaryKey != null;
		}
		return super.eIsSet(featureID);
	}
	
	/**
	 * Skips loading, which lets getMembers return the list after loading without calling its own
	 * load again.
	 */
	public EList basicGetMembers() {
		return super.getMembers();
	}

	/**
	 * @return Returns the membersLoaded.
	 */
	public boolean isMembersLoaded() {
		return membersLoaded;
	}

	/**
	 * @param membersLoaded The membersLoaded to set.
	 */
	public void setMembersLoaded(boolean membersLoaded) {
		this.membersLoaded = membersLoaded;
	}

} //ECatPrimaryKeyImpl
