/*
 * Implements a named group with an integer ID, a list of DBD objects and an owning server. The DBD
 * list is two-way: each entry's logical-group reference (DBD feature 9) points back here. Adding
 * or removing through either side keeps both ends in step via eInverseAdd and eInverseRemove. The
 * server is the EMF container under feature 4, and the reflective get, set, unset and is-set
 * methods switch on feature numbers 2 to 4.
 */
package com.ibm.datatools.cac.models.ims.classicIMS.impl;

import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSPackage;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.LogicalGroup;
import com.ibm.datatools.cac.models.ims.classicIMS.Server;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class LogicalGroupImpl extends ENamedElementImpl implements LogicalGroup {
	/**
	 * The default value of the '{@link #getID() <em>ID</em>}' attribute.
	 * 
	 * @see #getID()
	 * @ordered
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getID() <em>ID</em>}' attribute.
	 * 
	 * @see #getID()
	 * @ordered
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDBD() <em>DBD</em>}' reference list.
	 * 
	 * @see #getDBD()
	 * @ordered
	 */
	protected EList dbd;

	protected LogicalGroupImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ClassicIMSPackage.Literals.LOGICAL_GROUP;
	}

	public int getID() {
		return id;
	}

	public void setID(int newID) {
		int oldID = id;
		id = newID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldID, id));
	}

	/**
	 * Creates the list on first use. The list resolves proxies on access and, through opposite
	 * feature 9, sets or clears the logical group of each added or removed DBD. Adding a DBD that
	 * belongs to another group makes it leave that group first.
	 */
	public EList getDBD() {
		if (dbd == null) {
			dbd = new EObjectWithInverseResolvingEList(DBD.class, this, 3, 9);
		}
		return dbd;
	}

	public Server getServer() {
		if (eContainerFeatureID() != 4) return null;
		return (Server)eContainer();
	}

	public NotificationChain basicSetServer(Server newServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newServer, 4, msgs);
		return msgs;
	}

	/**
	 * Follows the same move and cycle rules as DBD's setServer, except that the server's inverse
	 * feature here is 3.
	 */
	public void setServer(Server newServer) {
		if (newServer != eInternalContainer() || (eContainerFeatureID() != 4 && newServer != null)) {
			if (EcoreUtil.isAncestor(this, newServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newServer != null)
				msgs = ((InternalEObject)newServer).eInverseAdd(this, 3, Server.class, msgs);
			msgs = basicSetServer(newServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newServer, newServer));
	}

	/**
	 * Feature 3 adds the DBD to the list without calling back, because the DBD has already set its
	 * own reference before calling this.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList)getDBD()).basicAdd(otherEnd, msgs);
			case 4:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetServer((Server)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				// Removes the entry without notifying the DBD, which is already clearing its own
				// reference.
				return ((InternalEList)getDBD()).basicRemove(otherEnd, msgs);
			case 4:
				return basicSetServer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 4:
				return eInternalContainer().eInverseRemove(this, 3, Server.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return new Integer(getID());
			case 3:
				return getDBD();
			case 4:
				return getServer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setID(((Integer)newValue).intValue());
				return;
			// Replaces the whole list: clearing first sets every current DBD's logical group to
			// null, then each new DBD is added and pointed back here.
			case 3:
				getDBD().clear();
				getDBD().addAll((Collection)newValue);
				return;
			case 4:
				setServer((Server)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setID(ID_EDEFAULT);
				return;
			case 3:
				getDBD().clear();
				return;
			case 4:
				setServer((Server)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return id != ID_EDEFAULT;
			case 3:
				// A list that was never created counts as unset, the same as an empty one, so this
				// check does not force the list into existence.
				return dbd != null && !dbd.isEmpty();
			case 4:
				return getServer() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * For example an ID of 7 gives the superclass text followed by " (ID: 7)".
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ID: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //LogicalGroupImpl
