/*
 * Model object for a logical group, holding an integer ID, a list of SRO references and a link to
 * the CACServer that contains it, numbered as features 0, 1 and 2. Each SRO in the list is kept in
 * step with feature 10 on that SRO, and the server link is kept in step with the server's feature
 * 29. The server link is not a field: it is the EMF container of this object. Moving a group to a
 * new server therefore detaches it from the old container, registers it on the new server's side
 * and then sets the container, in that order. The reflective eGet, eSet, eUnset and eIsSet methods
 * switch on the same feature numbers and route through the typed setters, so listeners see the
 * same notifications either way.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.SRO;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SLogical Group</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SLogicalGroupImpl#getID <em>ID</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SLogicalGroupImpl#getSROs <em>SRO s</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SLogicalGroupImpl#getServer <em>Server</em>}</li>
 * </ul>
 * </p>
 */
public class SLogicalGroupImpl extends EObjectImpl implements SLogicalGroup {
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
	 * The cached value of the '{@link #getSROs() <em>SRO s</em>}' reference list.
	 * @see #getSROs()
	 */
	protected EList sROs;

	protected SLogicalGroupImpl() {
		super();
	}

	/**
	 * Ties this class to the SLOGICAL_GROUP metaclass, whose feature numbering is the one the
	 * switches below rely on.
	 */
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.SLOGICAL_GROUP;
	}

	public int getID() {
		return id;
	}

	/**
	 * The notification carries feature number 0, matching the ID case in the reflective switches,
	 * and is built only when eNotificationRequired reports a listener.
	 */
	public void setID(int newID) {
		int oldID = id;
		id = newID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldID, id));
	}

	/**
	 * The list is created lazily on first access, which is why eIsSet reads the field for null
	 * instead of calling this. The arguments 1 and 10 are this side's feature and the SRO feature
	 * holding the opposite end, so adding an SRO here also records this group on that SRO.
	 */
	public EList getSROs() {
		if (sROs == null) {
			sROs = new EObjectWithInverseResolvingEList(SRO.class, this, 1, 10);
		}
		return sROs;
	}

	/**
	 * Returns null both when the group is uncontained and when its container holds it through any
	 * feature other than 2.
	 */
	public CACServer getServer() {
		if (eContainerFeatureID() != 2) return null;
		return (CACServer)eContainer();
	}

	/**
	 * Only moves the container pointer and queues notifications in msgs; the server's own list is
	 * left alone, so callers must update that side themselves.
	 */
	public NotificationChain basicSetServer(CACServer newServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newServer, 2, msgs);
		return msgs;
	}

	/**
	 * The update branch runs when the server changes, or when the same object already contains
	 * this group under another feature. Calling setServer(s) while s holds it under feature 2 only
	 * sends a SET whose old and new values are both s. Queued notifications are dispatched once,
	 * after both sides are updated.
	 */
	public void setServer(CACServer newServer) {
		if (newServer != eInternalContainer() || (eContainerFeatureID() != 2 && newServer != null)) {
			// Rejects a server that sits inside this group, which would create a containment
			// cycle.
			if (EcoreUtil.isAncestor(this, newServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newServer != null)
				msgs = ((InternalEObject)newServer).eInverseAdd(this, 29, CACServer.class, msgs);
			msgs = basicSetServer(newServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newServer, newServer));
	}

	/**
	 * Called when the opposite end adds this group and updates only this side. For feature 2 the
	 * group first leaves any current container, so only one container holds it at a time.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList)getSROs()).basicAdd(otherEnd, msgs);
			case 2:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetServer((CACServer)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Counterpart of eInverseAdd: clears only this side for the SRO list or the server link.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList)getSROs()).basicRemove(otherEnd, msgs);
			case 2:
				return basicSetServer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When detaching from a container reached through feature 2, the server is asked to drop this
	 * group from its feature 29.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 2:
				return eInternalContainer().eInverseRemove(this, 29, CACServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return new Integer(getID());
			case 1:
				return getSROs();
			case 2:
				return getServer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Feature 1 replaces the whole list: clear, then addAll, each step updating the inverse side
	 * of the SROs involved. A non-Collection value for 1 or a non-Integer for 0 throws
	 * ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setID(((Integer)newValue).intValue());
				return;
			case 1:
				getSROs().clear();
				getSROs().addAll((Collection)newValue);
				return;
			case 2:
				setServer((CACServer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setID(ID_EDEFAULT);
				return;
			case 1:
				getSROs().clear();
				return;
			case 2:
				setServer((CACServer)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * ID counts as set only when it is non-zero, so an explicit setID(0) reads as unset.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return id != ID_EDEFAULT;
			case 1:
				return sROs != null && !sROs.isEmpty();
			case 2:
				return getServer() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass form; otherwise the ID is appended, for example " (ID:
	 * 7)".
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ID: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //SLogicalGroupImpl
