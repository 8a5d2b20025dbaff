package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CGetInfoTasks;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CGetInfoTasks</b></em>'.
 * @generated
 */
public class CGetInfoTasksImpl extends EObjectImpl implements CGetInfoTasks {

	protected static final boolean INCLUDE_ENCRYPTION_INFO_EDEFAULT = false;

	protected boolean includeEncryptionInfo = INCLUDE_ENCRYPTION_INFO_EDEFAULT;

	protected boolean includeEncryptionInfoESet;

	protected CGetInfoTasksImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CGET_INFO_TASKS;
	}

	public boolean isIncludeEncryptionInfo() {
		return includeEncryptionInfo;
	}

	public void setIncludeEncryptionInfo(boolean newIncludeEncryptionInfo) {
		boolean oldIncludeEncryptionInfo = includeEncryptionInfo;
		includeEncryptionInfo = newIncludeEncryptionInfo;
		boolean oldIncludeEncryptionInfoESet = includeEncryptionInfoESet;
		includeEncryptionInfoESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIncludeEncryptionInfo, includeEncryptionInfo, !oldIncludeEncryptionInfoESet));
	}

	public void unsetIncludeEncryptionInfo() {
		boolean oldIncludeEncryptionInfo = includeEncryptionInfo;
		boolean oldIncludeEncryptionInfoESet = includeEncryptionInfoESet;
		includeEncryptionInfo = INCLUDE_ENCRYPTION_INFO_EDEFAULT;
		includeEncryptionInfoESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldIncludeEncryptionInfo, INCLUDE_ENCRYPTION_INFO_EDEFAULT, oldIncludeEncryptionInfoESet));
	}

	public boolean isSetIncludeEncryptionInfo() {
		return includeEncryptionInfoESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isIncludeEncryptionInfo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setIncludeEncryptionInfo((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetIncludeEncryptionInfo();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetIncludeEncryptionInfo();
		}
		return super.eIsSet(featureID);
	}

} //CGetInfoTasksImpl
