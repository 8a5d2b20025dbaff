/*
 * Implements the EMF model object SRO, which stores five attributes (ID, description, DBMS type,
 * DBD name, parallel-allowed flag) and three references: containment in a CACServer (feature 8), a
 * two-way list of SRM objects (feature 9) and a two-way single SLogicalGroup (feature 10). Each
 * setter stores the new value and sends a notification only when listeners require one. Reference
 * setters keep both ends in step by calling eInverseRemove and eInverseAdd on the opposite
 * objects, collecting their notifications in one chain that is dispatched once at the end. The
 * reflective eGet, eSet, eUnset and eIsSet switch on feature IDs 3 to 10 and pass any other ID to
 * CACObjectImpl.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.DBMSType;
import com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SRO;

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
 * An implementation of the model object '<em><b>SRO</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SROImpl#getID <em>ID</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SROImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SROImpl#getDbms <em>Dbms</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SROImpl#getDbdName <em>Dbd Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SROImpl#isParallelAllowed <em>Parallel Allowed</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SROImpl#getServer <em>Server</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SROImpl#getSRM <em>SRM</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SROImpl#getSLogicalGroup <em>SLogical Group</em>}</li>
 * </ul>
 * </p>
 */
public class SROImpl extends CACObjectImpl implements SRO {
	/**
	 * The default value of the '{@link #getID() <em>ID</em>}' attribute.
	 * @see #getID()
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getID() <em>ID</em>}' attribute.
	 * @see #getID()
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDbms() <em>Dbms</em>}' attribute.
	 * @see #getDbms()
	 */
	protected static final DBMSType DBMS_EDEFAULT = DBMSType.IMS_LITERAL;

	/**
	 * The cached value of the '{@link #getDbms() <em>Dbms</em>}' attribute.
	 * @see #getDbms()
	 */
	protected DBMSType dbms = DBMS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDbdName() <em>Dbd Name</em>}' attribute.
	 * @see #getDbdName()
	 */
	protected static final String DBD_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDbdName() <em>Dbd Name</em>}' attribute.
	 * @see #getDbdName()
	 */
	protected String dbdName = DBD_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isParallelAllowed() <em>Parallel Allowed</em>}' attribute.
	 * @see #isParallelAllowed()
	 */
	protected static final boolean PARALLEL_ALLOWED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isParallelAllowed() <em>Parallel Allowed</em>}' attribute.
	 * @see #isParallelAllowed()
	 */
	protected boolean parallelAllowed = PARALLEL_ALLOWED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSRM() <em>SRM</em>}' reference list.
	 * @see #getSRM()
	 */
	protected EList sRM;

	/**
	 * The cached value of the '{@link #getSLogicalGroup() <em>SLogical Group</em>}' reference.
	 * @see #getSLogicalGroup()
	 */
	protected SLogicalGroup sLogicalGroup;

	protected SROImpl() {
		super();
	}

	/**
	 * The EMF reflective methods use this metaclass to map the numeric feature IDs in the switches
	 * below to features.
	 */
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.SRO;
	}

	public int getID() {
		return id;
	}

	/**
	 * A notification goes out whenever listeners are attached, even when the new ID equals the old
	 * one; its ID 3 must match the case used in eGet, eSet and eIsSet.
	 */
	public void setID(int newID) {
		int oldID = id;
		id = newID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldID, id));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDescription, description));
	}

	public DBMSType getDbms() {
		return dbms;
	}

	public void setDbms(DBMSType newDbms) {
		DBMSType oldDbms = dbms;
		// A null argument is replaced by IMS_LITERAL, so dbms is never null, and eIsSet then
		// reports the feature as unset.
		dbms = newDbms == null ? DBMS_EDEFAULT : newDbms;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDbms, dbms));
	}

	public String getDbdName() {
		return dbdName;
	}

	public void setDbdName(String newDbdName) {
		String oldDbdName = dbdName;
		dbdName = newDbdName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDbdName, dbdName));
	}

	public boolean isParallelAllowed() {
		return parallelAllowed;
	}

	public void setParallelAllowed(boolean newParallelAllowed) {
		boolean oldParallelAllowed = parallelAllowed;
		parallelAllowed = newParallelAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldParallelAllowed, parallelAllowed));
	}

	public CACServer getServer() {
		// The container counts as the server only when it holds this object through feature 8; a
		// container using any other feature gives null.
		if (eContainerFeatureID() != 8) return null;
		return (CACServer)eContainer();
	}

	public NotificationChain basicSetServer(CACServer newServer, NotificationChain msgs) {
		// Only the container pointer changes and its notification is added to the chain; the
		// server's own list is not touched, so callers must update that side themselves.
		msgs = eBasicSetContainer((InternalEObject)newServer, 8, msgs);
		return msgs;
	}

	public void setServer(CACServer newServer) {
		// Work is needed when the new server differs from the current container, or when it is the
		// same object but holds this through a different feature; otherwise only a notification
		// with equal old and new values is sent.
		if (newServer != eInternalContainer() || (eContainerFeatureID() != 8 && newServer != null)) {
			// Blocks a cycle in which newServer is this object or lies inside it.
			if (EcoreUtil.isAncestor(this, newServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			// The old container is left first, which removes this from that server's list, before
			// being added to the new server's feature 26; all notifications go out together in the
			// single dispatch below.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newServer != null)
				msgs = ((InternalEObject)newServer).eInverseAdd(this, 26, CACServer.class, msgs);
			msgs = basicSetServer(newServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newServer, newServer));
	}

	public EList getSRM() {
		if (sRM == null) {
			// Created on first access, so sRM stays null until then. The list uses feature 9 on
			// this side and feature 15 on each SRM, so adding or removing an SRM also updates that
			// SRM's reference back to this object.
			sRM = new EObjectWithInverseResolvingEList(SRM.class, this, 9, 15);
		}
		return sRM;
	}

	public SLogicalGroup getSLogicalGroup() {
		// A proxy is resolved once and the result replaces it in the field; a RESOLVE notification
		// is sent only when resolution produced a different object.
		if (sLogicalGroup != null && sLogicalGroup.eIsProxy()) {
			InternalEObject oldSLogicalGroup = (InternalEObject)sLogicalGroup;
			sLogicalGroup = (SLogicalGroup)eResolveProxy(oldSLogicalGroup);
			if (sLogicalGroup != oldSLogicalGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 10, oldSLogicalGroup, sLogicalGroup));
			}
		}
		return sLogicalGroup;
	}

	public SLogicalGroup basicGetSLogicalGroup() {
		// Returns the field without resolving a proxy; eGet uses this when resolve is false.
		return sLogicalGroup;
	}

	public NotificationChain basicSetSLogicalGroup(SLogicalGroup newSLogicalGroup, NotificationChain msgs) {
		SLogicalGroup oldSLogicalGroup = sLogicalGroup;
		sLogicalGroup = newSLogicalGroup;
		// Starts a new chain when msgs is null, otherwise appends, so the caller dispatches
		// everything at once.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldSLogicalGroup, newSLogicalGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSLogicalGroup(SLogicalGroup newSLogicalGroup) {
		// Example: moving from group A to group B calls A.eInverseRemove, then B.eInverseAdd, both
		// on the group's feature 1, then sets the field, and dispatches the three queued
		// notifications together.
		if (newSLogicalGroup != sLogicalGroup) {
			NotificationChain msgs = null;
			if (sLogicalGroup != null)
				msgs = ((InternalEObject)sLogicalGroup).eInverseRemove(this, 1, SLogicalGroup.class, msgs);
			if (newSLogicalGroup != null)
				msgs = ((InternalEObject)newSLogicalGroup).eInverseAdd(this, 1, SLogicalGroup.class, msgs);
			msgs = basicSetSLogicalGroup(newSLogicalGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newSLogicalGroup, newSLogicalGroup));
	}

	/**
	 * Called by the opposite end after it has already linked to this object, so only this side is
	 * updated here.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				// This object first leaves any current container, so it is never held by two
				// containers.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetServer((CACServer)otherEnd, msgs);
			case 9:
				return ((InternalEList)getSRM()).basicAdd(otherEnd, msgs);
			case 10:
				// The previous group is told to drop this object, so it keeps no stale link once
				// otherEnd takes its place.
				if (sLogicalGroup != null)
					msgs = ((InternalEObject)sLogicalGroup).eInverseRemove(this, 1, SLogicalGroup.class, msgs);
				return basicSetSLogicalGroup((SLogicalGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * The opposite end is already removing this object, so only this side's field or list entry is
	 * cleared.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				return basicSetServer(null, msgs);
			case 9:
				return ((InternalEList)getSRM()).basicRemove(otherEnd, msgs);
			case 10:
				return basicSetSLogicalGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 8:
				// On leaving a server, that server is asked to drop this object from its feature
				// 26.
				return eInternalContainer().eInverseRemove(this, 26, CACServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				// The primitive ID is boxed because the reflective API returns Object.
				return new Integer(getID());
			case 4:
				return getDescription();
			case 5:
				return getDbms();
			case 6:
				return getDbdName();
			case 7:
				return isParallelAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case 8:
				return getServer();
			case 9:
				return getSRM();
			case 10:
				// With resolve false, a proxy group is returned as is rather than loaded.
				if (resolve) return getSLogicalGroup();
				return basicGetSLogicalGroup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setID(((Integer)newValue).intValue());
				return;
			case 4:
				setDescription((String)newValue);
				return;
			case 5:
				setDbms((DBMSType)newValue);
				return;
			case 6:
				setDbdName((String)newValue);
				return;
			case 7:
				setParallelAllowed(((Boolean)newValue).booleanValue());
				return;
			case 8:
				setServer((CACServer)newValue);
				return;
			case 9:
				// The list contents are replaced: clearing and then adding each element keeps
				// every SRM's reference back to this object correct; newValue must be a Collection
				// or the cast fails.
				getSRM().clear();
				getSRM().addAll((Collection)newValue);
				return;
			case 10:
				setSLogicalGroup((SLogicalGroup)newValue);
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
				setParallelAllowed(PARALLEL_ALLOWED_EDEFAULT);
				return;
			case 8:
				// Going through setServer also removes this object from the server's list.
				setServer((CACServer)null);
				return;
			case 9:
				getSRM().clear();
				return;
			case 10:
				setSLogicalGroup((SLogicalGroup)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return id != ID_EDEFAULT;
			case 4:
				// Since the default is null, this reduces to a non-null check.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 5:
				return dbms != DBMS_EDEFAULT;
			case 6:
				return DBD_NAME_EDEFAULT == null ? dbdName != null : !DBD_NAME_EDEFAULT.equals(dbdName);
			case 7:
				return parallelAllowed != PARALLEL_ALLOWED_EDEFAULT;
			case 8:
				// Uses getServer, so a container holding this through another feature counts as
				// unset.
				return getServer() != null;
			case 9:
				// Reads the field directly so the lazy list is not created; a null or empty list
				// both count as unset.
				return sRM != null && !sRM.isEmpty();
			case 10:
				return sLogicalGroup != null;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// An unresolved proxy prints only the base text, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ID: "); //$NON-NLS-1$
		result.append(id);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", dbms: "); //$NON-NLS-1$
		result.append(dbms);
		result.append(", dbdName: "); //$NON-NLS-1$
		result.append(dbdName);
		result.append(", parallelAllowed: "); //$NON-NLS-1$
		result.append(parallelAllowed);
		result.append(')');
		return result.toString();
	}

} //SROImpl
