package com.ibm.db.models.informix.constraints.impl;

import com.ibm.db.models.informix.constraints.ConstraintsPackage;
import com.ibm.db.models.informix.constraints.InformixIndex;
import com.ibm.db.models.informix.storage.InformixStorageSpace;
import org.eclipse.datatools.modelbase.sql.constraints.impl.IndexImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>InformixIndex</b></em>'.
 * @generated
 */
public class InformixIndexImpl extends IndexImpl implements InformixIndex {
	protected InformixStorageSpace storageSpace;

	/**
	 * @generated
	 */
	public InformixIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConstraintsPackage.Literals.INFORMIX_INDEX;
	}

	public InformixStorageSpace getStorageSpace() {
		if (storageSpace != null && storageSpace.eIsProxy()) {
			InternalEObject oldStorageSpace = (InternalEObject)storageSpace;
			storageSpace = (InformixStorageSpace)eResolveProxy(oldStorageSpace);
			if (storageSpace != oldStorageSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConstraintsPackage.INFORMIX_INDEX__STORAGE_SPACE, oldStorageSpace, storageSpace));
			}
		}
		return storageSpace;
	}

	public InformixStorageSpace basicGetStorageSpace() {
		return storageSpace;
	}

	public void setStorageSpace(InformixStorageSpace newStorageSpace) {
		InformixStorageSpace oldStorageSpace = storageSpace;
		storageSpace = newStorageSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConstraintsPackage.INFORMIX_INDEX__STORAGE_SPACE, oldStorageSpace, storageSpace));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConstraintsPackage.INFORMIX_INDEX__STORAGE_SPACE:
				if (resolve) return getStorageSpace();
				return basicGetStorageSpace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConstraintsPackage.INFORMIX_INDEX__STORAGE_SPACE:
				setStorageSpace((InformixStorageSpace)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConstraintsPackage.INFORMIX_INDEX__STORAGE_SPACE:
				setStorageSpace((InformixStorageSpace)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConstraintsPackage.INFORMIX_INDEX__STORAGE_SPACE:
				return storageSpace != null;
		}
		return super.eIsSet(featureID);
	}

} //InformixIndexImpl
