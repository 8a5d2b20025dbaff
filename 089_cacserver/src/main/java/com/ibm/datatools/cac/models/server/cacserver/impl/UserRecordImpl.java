package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.ServiceRecord;
import com.ibm.datatools.cac.models.server.cacserver.UserRecord;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>UserRecord</b></em>'.
 * @generated
 */
public class UserRecordImpl extends ConfigRecordImpl implements UserRecord {
	protected static final String USER_NAME_EDEFAULT = null;

	protected String userName = USER_NAME_EDEFAULT;

	protected static final String TASK_NAME_EDEFAULT = null;

	protected String taskName = TASK_NAME_EDEFAULT;

	protected static final String SERVICE_NAME_EDEFAULT = null;

	protected String serviceName = SERVICE_NAME_EDEFAULT;

	protected ServiceRecord ServiceRecord;

	/**
	 * @generated
	 */
	public UserRecordImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.USER_RECORD;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String newUserName) {
		String oldUserName = userName;
		userName = newUserName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_RECORD__USER_NAME, oldUserName, userName));
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String newTaskName) {
		String oldTaskName = taskName;
		taskName = newTaskName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_RECORD__TASK_NAME, oldTaskName, taskName));
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String newServiceName) {
		String oldServiceName = serviceName;
		serviceName = newServiceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_RECORD__SERVICE_NAME, oldServiceName, serviceName));
	}

	public ServiceRecord getServiceRecord() {
		if (ServiceRecord != null && ServiceRecord.eIsProxy()) {
			InternalEObject oldServiceRecord = (InternalEObject)ServiceRecord;
			ServiceRecord = (ServiceRecord)eResolveProxy(oldServiceRecord);
			if (ServiceRecord != oldServiceRecord) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACServerPackage.USER_RECORD__SERVICE_RECORD, oldServiceRecord, ServiceRecord));
			}
		}
		return ServiceRecord;
	}

	public ServiceRecord basicGetServiceRecord() {
		return ServiceRecord;
	}

	public NotificationChain basicSetServiceRecord(ServiceRecord newServiceRecord, NotificationChain msgs) {
		ServiceRecord oldServiceRecord = ServiceRecord;
		ServiceRecord = newServiceRecord;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_RECORD__SERVICE_RECORD, oldServiceRecord, newServiceRecord);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setServiceRecord(ServiceRecord newServiceRecord) {
		if (newServiceRecord != ServiceRecord) {
			NotificationChain msgs = null;
			if (ServiceRecord != null)
				msgs = ((InternalEObject)ServiceRecord).eInverseRemove(this, CACServerPackage.SERVICE_RECORD__USER_RECORD, ServiceRecord.class, msgs);
			if (newServiceRecord != null)
				msgs = ((InternalEObject)newServiceRecord).eInverseAdd(this, CACServerPackage.SERVICE_RECORD__USER_RECORD, ServiceRecord.class, msgs);
			msgs = basicSetServiceRecord(newServiceRecord, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_RECORD__SERVICE_RECORD, newServiceRecord, newServiceRecord));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.USER_RECORD__SERVICE_RECORD:
				if (ServiceRecord != null)
					msgs = ((InternalEObject)ServiceRecord).eInverseRemove(this, CACServerPackage.SERVICE_RECORD__USER_RECORD, ServiceRecord.class, msgs);
				return basicSetServiceRecord((ServiceRecord)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.USER_RECORD__SERVICE_RECORD:
				return basicSetServiceRecord(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.USER_RECORD__USER_NAME:
				return getUserName();
			case CACServerPackage.USER_RECORD__TASK_NAME:
				return getTaskName();
			case CACServerPackage.USER_RECORD__SERVICE_NAME:
				return getServiceName();
			case CACServerPackage.USER_RECORD__SERVICE_RECORD:
				if (resolve) return getServiceRecord();
				return basicGetServiceRecord();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.USER_RECORD__USER_NAME:
				setUserName((String)newValue);
				return;
			case CACServerPackage.USER_RECORD__TASK_NAME:
				setTaskName((String)newValue);
				return;
			case CACServerPackage.USER_RECORD__SERVICE_NAME:
				setServiceName((String)newValue);
				return;
			case CACServerPackage.USER_RECORD__SERVICE_RECORD:
				setServiceRecord((ServiceRecord)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.USER_RECORD__USER_NAME:
				setUserName(USER_NAME_EDEFAULT);
				return;
			case CACServerPackage.USER_RECORD__TASK_NAME:
				setTaskName(TASK_NAME_EDEFAULT);
				return;
			case CACServerPackage.USER_RECORD__SERVICE_NAME:
				setServiceName(SERVICE_NAME_EDEFAULT);
				return;
			case CACServerPackage.USER_RECORD__SERVICE_RECORD:
				setServiceRecord((ServiceRecord)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.USER_RECORD__USER_NAME:
				return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
			case CACServerPackage.USER_RECORD__TASK_NAME:
				return TASK_NAME_EDEFAULT == null ? taskName != null : !TASK_NAME_EDEFAULT.equals(taskName);
			case CACServerPackage.USER_RECORD__SERVICE_NAME:
				return SERVICE_NAME_EDEFAULT == null ? serviceName != null : !SERVICE_NAME_EDEFAULT.equals(serviceName);
			case CACServerPackage.USER_RECORD__SERVICE_RECORD:
				return ServiceRecord != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (userName: ");
		result.append(userName);
		result.append(", taskName: ");
		result.append(taskName);
		result.append(", serviceName: ");
		result.append(serviceName);
		result.append(')');
		return result.toString();
	}

} //UserRecordImpl
