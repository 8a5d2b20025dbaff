/*
 * Holds one TRO object: an ID, a description, a DBMS type that is never null, a DBD name, a
 * container link to a CACServer, and the list of TRM objects that refer to it. The TRM list is
 * created on first use and keeps both ends matched. Adding a TRM to it calls that TRM's feature 6,
 * so the TRM's tRO points here. TRMImpl.setTRO in turn reaches eInverseAdd and eInverseRemove here
 * with feature 8. Setters notify listeners with old and new values, and the reflective methods map
 * feature numbers 3 to 8 onto the accessors.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.DBMSType;
import com.ibm.datatools.cac.models.server.cacserver.TRM;
import com.ibm.datatools.cac.models.server.cacserver.TRO;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>TRO</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TROImpl#getID
 * <em>ID</em>}</li>
 * <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TROImpl#getDescription
 * <em>Description</em>}</li>
 * <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TROImpl#getDbms
 * <em>Dbms</em>}</li>
 * <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TROImpl#getDbdName
 * <em>Dbd Name</em>}</li>
 * <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TROImpl#getServer
 * <em>Server</em>}</li>
 * <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TROImpl#getTRM
 * <em>TRM</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 3 = ID, 4 = description, 5 = dbms, 6 = dbdName, 7 = server,
 * 8 = TRM.
 */
public class TROImpl extends CACObjectImpl implements TRO {
	protected static final int ID_EDEFAULT = 0;
	protected int id = ID_EDEFAULT;

	/**
	 * With a null default, eIsSet treats any non-null description as set.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * Used in place of a null argument to setDbms, and by eIsSet for feature 5.
	 */
	protected static final DBMSType DBMS_EDEFAULT = DBMSType.IMS_LITERAL;
	protected DBMSType dbms = DBMS_EDEFAULT;

	protected static final String DBD_NAME_EDEFAULT = null;
	protected String dbdName = DBD_NAME_EDEFAULT;

	/**
	 * Null until getTRM first runs; eIsSet reads the field directly so that checking does not
	 * create the list.
	 */
	protected EList tRM;

	protected TROImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.TRO;
	}

	public int getID() {
		return id;
	}

	public void setID(int newID) {
		int oldID = id;
		id = newID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldID, id));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4, oldDescription,
					description));
	}

	public DBMSType getDbms() {
		return dbms;
	}

	public void setDbms(DBMSType newDbms) {
		DBMSType oldDbms = dbms;
		// Mapping null to the default keeps dbms non-null.
		dbms = newDbms == null ? DBMS_EDEFAULT : newDbms;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5, oldDbms, dbms));
	}

	public String getDbdName() {
		return dbdName;
	}

	public void setDbdName(String newDbdName) {
		String oldDbdName = dbdName;
		dbdName = newDbdName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldDbdName, dbdName));
	}

	public CACServer getServer() {
		// Only a container held under feature 7 counts as the server; any other container gives
		// null.
		if (eContainerFeatureID() != 7)
			return null;
		return (CACServer) eContainer();
	}

	public NotificationChain basicSetServer(CACServer newServer,
			NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newServer,
				7, msgs);
		return msgs;
	}

	public void setServer(CACServer newServer) {
		// Acts on a new container object, or on the same object held under another feature;
		// otherwise it sends only a touch notification.
		if (newServer != eInternalContainer()
				|| (eContainerFeatureID() != 7 && newServer != null)) {
			if (EcoreUtil.isAncestor(this, newServer))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newServer != null)
				msgs = ((InternalEObject) newServer).eInverseAdd(this,
						28, CACServer.class,
						msgs);
			msgs = basicSetServer(newServer, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, newServer, newServer));
	}

	public EList getTRM() {
		if (tRM == null) {
			// The element type is TRM, this object's feature is 8, and the inverse feature on each
			// TRM is 6. The list resolves proxies when elements are read.
			tRM = new EObjectWithInverseResolvingEList(TRM.class, this,
					8, 6);
		}
		return tRM;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 7:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetServer((CACServer) otherEnd, msgs);
		case 8:
			// basicAdd inserts without calling back into the TRM, because the TRM started this
			// call and sets its own field.
			return ((InternalEList) getTRM()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 7:
			return basicSetServer(null, msgs);
		case 8:
			// basicRemove takes the TRM out without calling back into it.
			return ((InternalEList) getTRM()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 7:
			return eInternalContainer().eInverseRemove(this,
					28, CACServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			return new Integer(getID());
		case 4:
			return getDescription();
		case 5:
			return getDbms();
		case 6:
			return getDbdName();
		case 7:
			return getServer();
		case 8:
			// Returns the live list, creating it if needed, whatever the resolve flag.
			return getTRM();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			setID(((Integer) newValue).intValue());
			return;
		case 4:
			setDescription((String) newValue);
			return;
		case 5:
			setDbms((DBMSType) newValue);
			return;
		case 6:
			setDbdName((String) newValue);
			return;
		case 7:
			setServer((CACServer) newValue);
			return;
		case 8:
			// clear unlinks every current TRM, then addAll links each new one. Example: list [A,
			// B] with new value [B, C] leaves B unlinked and relinked, ends with [B, C], and A's
			// tRO set to null.
			getTRM().clear();
			getTRM().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			setID(ID_EDEFAULT);
			return;
		case 4:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case 5:
			setDbms(DBMS_EDEFAULT);
			return;
		case 6:
			setDbdName(DBD_NAME_EDEFAULT);
			return;
		case 7:
			setServer((CACServer) null);
			return;
		case 8:
			// Clearing also sets the tRO of each removed TRM to null.
			getTRM().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			return id != ID_EDEFAULT;
		case 4:
			// Compares with equals when the default is non-null; with the null default it is a
			// plain null check.
			return DESCRIPTION_EDEFAULT == null ? description != null
					: !DESCRIPTION_EDEFAULT.equals(description);
		case 5:
			return dbms != DBMS_EDEFAULT;
		case 6:
			return DBD_NAME_EDEFAULT == null ? dbdName != null : !DBD_NAME_EDEFAULT
					.equals(dbdName);
		case 7:
			return getServer() != null;
		case 8:
			// An empty list counts as unset, the same as a list that was never created.
			return tRM != null && !tRM.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the base form, without its field values.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ID: ");
		result.append(id);
		result.append(", description: ");
		result.append(description);
		result.append(", dbms: ");
		result.append(dbms);
		result.append(", dbdName: ");
		result.append(dbdName);
		result.append(')');
		return result.toString();
	}

} //TROImpl
