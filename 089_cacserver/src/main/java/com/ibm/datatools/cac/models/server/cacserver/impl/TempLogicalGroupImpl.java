package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM;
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
 * An implementation of the model object '<em><b>TempLogicalGroup</b></em>'.
 * @generated
 */
public class TempLogicalGroupImpl extends CACObjectImpl implements TempLogicalGroup {
	protected static final int ID_EDEFAULT = 0;

	protected int ID = ID_EDEFAULT;

	protected EList tempRORM;

	/**
	 * @generated
	 */
	public TempLogicalGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.TEMP_LOGICAL_GROUP;
	}

	public int getID() {
		return ID;
	}

	public void setID(int newID) {
		int oldID = ID;
		ID = newID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TEMP_LOGICAL_GROUP__ID, oldID, ID));
	}

	public EList getTempRORM() {
		if (tempRORM == null) {
			tempRORM = new EObjectWithInverseResolvingEList<TempRORM>(TempRORM.class, this, CACServerPackage.TEMP_LOGICAL_GROUP__TEMP_RORM, CACServerPackage.TEMP_RORM__TEMP_LOGICAL_GROUP);
		}
		return tempRORM;
	}

	public CACServer getServer() {
		if (eContainerFeatureID() != CACServerPackage.TEMP_LOGICAL_GROUP__SERVER) return null;
		return (CACServer)eInternalContainer();
	}

	public NotificationChain basicSetServer(CACServer newServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newServer, CACServerPackage.TEMP_LOGICAL_GROUP__SERVER, msgs);
		return msgs;
	}

	public void setServer(CACServer newServer) {
		if (newServer != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.TEMP_LOGICAL_GROUP__SERVER && newServer != null)) {
			if (EcoreUtil.isAncestor(this, newServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newServer != null)
				msgs = ((InternalEObject)newServer).eInverseAdd(this, CACServerPackage.CAC_SERVER__TEMP_LOGICAL_GROUP, CACServer.class, msgs);
			msgs = basicSetServer(newServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TEMP_LOGICAL_GROUP__SERVER, newServer, newServer));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.TEMP_LOGICAL_GROUP__TEMP_RORM:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTempRORM()).basicAdd(otherEnd, msgs);
			case CACServerPackage.TEMP_LOGICAL_GROUP__SERVER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetServer((CACServer)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.TEMP_LOGICAL_GROUP__TEMP_RORM:
				return ((InternalEList<?>)getTempRORM()).basicRemove(otherEnd, msgs);
			case CACServerPackage.TEMP_LOGICAL_GROUP__SERVER:
				return basicSetServer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.TEMP_LOGICAL_GROUP__SERVER:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.CAC_SERVER__TEMP_LOGICAL_GROUP, CACServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.TEMP_LOGICAL_GROUP__ID:
				return getID();
			case CACServerPackage.TEMP_LOGICAL_GROUP__TEMP_RORM:
				return getTempRORM();
			case CACServerPackage.TEMP_LOGICAL_GROUP__SERVER:
				return getServer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.TEMP_LOGICAL_GROUP__ID:
				setID((Integer)newValue);
				return;
			case CACServerPackage.TEMP_LOGICAL_GROUP__TEMP_RORM:
				getTempRORM().clear();
				getTempRORM().addAll((Collection<? extends TempRORM>)newValue);
				return;
			case CACServerPackage.TEMP_LOGICAL_GROUP__SERVER:
				setServer((CACServer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.TEMP_LOGICAL_GROUP__ID:
				setID(ID_EDEFAULT);
				return;
			case CACServerPackage.TEMP_LOGICAL_GROUP__TEMP_RORM:
				getTempRORM().clear();
				return;
			case CACServerPackage.TEMP_LOGICAL_GROUP__SERVER:
				setServer((CACServer)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.TEMP_LOGICAL_GROUP__ID:
				return ID != ID_EDEFAULT;
			case CACServerPackage.TEMP_LOGICAL_GROUP__TEMP_RORM:
				return tempRORM != null && !tempRORM.isEmpty();
			case CACServerPackage.TEMP_LOGICAL_GROUP__SERVER:
				return getServer() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ID: ");
		result.append(ID);
		result.append(')');
		return result.toString();
	}

} //TempLogicalGroupImpl
