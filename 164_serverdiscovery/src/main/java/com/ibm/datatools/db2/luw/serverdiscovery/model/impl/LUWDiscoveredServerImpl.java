/*
 * Extends the LUW server model object with the features of a discovered server: a wrapper ID
 * string and two lazily created containment lists of type-version and option children. The
 * reflective methods map feature IDs 16 to 18 onto these fields and pass any other ID to the
 * superclass. As a catalog object, it gets its connection through the owning database and hands
 * refreshes to the shared refresh manager.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.model.impl;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions;
import com.ibm.datatools.db2.luw.serverdiscovery.model.ModelPackage;
import com.ibm.db.models.db2.luw.impl.LUWServerImpl;

import java.sql.Connection;
import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class LUWDiscoveredServerImpl extends LUWServerImpl implements
		LUWDiscoveredServer, ICatalogObject {
	private static final long serialVersionUID = 1L;

	protected static final String WRAPPER_ID_EDEFAULT = null;

	protected String wrapperID = WRAPPER_ID_EDEFAULT;

	/**
	 * Null until getTypeVersions is first called; eIsSet treats a null list and an empty one
	 * alike.
	 */
	protected EList typeVersions;

	protected EList discoveredOptions;

	protected LUWDiscoveredServerImpl() {
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.LUW_DISCOVERED_SERVER;
	}

	public String getWrapperID() {
		return wrapperID;
	}

	public void setWrapperID(String newWrapperID) {
		String oldWrapperID = wrapperID;
		wrapperID = newWrapperID;
		// A notification with the old and new values is built only when adapters are listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16,
					oldWrapperID, wrapperID));
	}

	public EList getTypeVersions() {
		if (typeVersions == null) {
			// A containment list: adding an element makes this server its container under feature
			// 17, so the element leaves any other containment list it was in.
			typeVersions = new EObjectContainmentEList(
					LUWDiscoveredServerTypeVersions.class, this,
					17);
		}
		return typeVersions;
	}

	public EList getDiscoveredOptions() {
		if (discoveredOptions == null) {
			discoveredOptions = new EObjectContainmentEList(
					LUWDiscoveredServerOption.class, this,
					18);
		}
		return discoveredOptions;
	}

	/**
	 * Called when a contained child is moved or removed elsewhere; the child is dropped from the
	 * matching list without sending an inverse notification back to it.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 17:
			return ((InternalEList) getTypeVersions()).basicRemove(otherEnd,
					msgs);
		case 18:
			return ((InternalEList) getDiscoveredOptions()).basicRemove(
					otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 16:
			return getWrapperID();
		case 17:
			return getTypeVersions();
		case 18:
			return getDiscoveredOptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 16:
			setWrapperID((String) newValue);
			return;
		case 17:
			// Replacing a list clears it and then adds the new elements in order. For example,
			// setting options [a, b] on a server that holds [c] leaves [a, b]. The value must be a
			// Collection, or the cast fails.
			getTypeVersions().clear();
			getTypeVersions().addAll((Collection) newValue);
			return;
		case 18:
			getDiscoveredOptions().clear();
			getDiscoveredOptions().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 16:
			setWrapperID(WRAPPER_ID_EDEFAULT);
			return;
		case 17:
			getTypeVersions().clear();
			return;
		case 18:
			getDiscoveredOptions().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 16:
			// Because the default is null, wrapperID counts as set whenever it is non-null.
			return WRAPPER_ID_EDEFAULT == null ? wrapperID != null
					: !WRAPPER_ID_EDEFAULT.equals(wrapperID);
		case 17:
			// Reading the field directly avoids creating the list, and a list that exists but is
			// empty does not count as set.
			return typeVersions != null && !typeVersions.isEmpty();
		case 18:
			return discoveredOptions != null && !discoveredOptions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Example: an unset wrapper ID appends " (wrapperID: null)" to the superclass text;
		// proxies skip this suffix.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (wrapperID: ");
		result.append(wrapperID);
		result.append(')');
		return result.toString();
	}

	/**
	 * A plain field, not a model feature, so reflection, notifications and eIsSet all leave it
	 * out.
	 */
	protected boolean created = false;

	public void setCreated(boolean value) {
		created = value;
	}

	public boolean isCreated() {
		return created;
	}

	/**
	 * Returns the connection of the catalog database that owns this server.
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// The cast throws ClassCastException when the owning database is not an
		// LUWCatalogDatabase.
		return ((LUWCatalogDatabase) database).getConnection();
	}

	/**
	 * Returns the database that owns this server.
	 */
	public Database getCatalogDatabase() {
		return getLUWDatabase();
	}

	/**
	 * Refreshes this object through the RefreshManager.
	 */
	public synchronized void refresh() {
		// Synchronized on this server, so concurrent refresh calls on the same object run one
		// after another.
		RefreshManager.getInstance().referesh(this);
	}

}
