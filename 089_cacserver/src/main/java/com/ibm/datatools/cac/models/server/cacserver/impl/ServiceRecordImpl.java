package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.Service;
import com.ibm.datatools.cac.models.server.cacserver.ServiceRecord;
import com.ibm.datatools.cac.models.server.cacserver.UserRecord;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ServiceRecord</b></em>'.
 * @generated
 */
public class ServiceRecordImpl extends ConfigRecordImpl implements ServiceRecord {
	protected static final String TASK_NAME_EDEFAULT = null;

	protected String taskName = TASK_NAME_EDEFAULT;

	protected static final String SERVICE_NAME_EDEFAULT = null;

	protected String serviceName = SERVICE_NAME_EDEFAULT;

	protected static final boolean CRITICAL_EDEFAULT = false;

	protected boolean critical = CRITICAL_EDEFAULT;

	protected EList UserRecord;

	protected Service Service;

	/**
	 * @generated
	 */
	public ServiceRecordImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.SERVICE_RECORD;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String newTaskName) {
		String oldTaskName = taskName;
		taskName = newTaskName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.SERVICE_RECORD__TASK_NAME, oldTaskName, taskName));
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String newServiceName) {
		String oldServiceName = serviceName;
		serviceName = newServiceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.SERVICE_RECORD__SERVICE_NAME, oldServiceName, serviceName));
	}

	public boolean isCritical() {
		return critical;
	}

	public void setCritical(boolean newCritical) {
		boolean oldCritical = critical;
		critical = newCritical;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.SERVICE_RECORD__CRITICAL, oldCritical, critical));
	}

	public EList getUserRecord() {
		if (UserRecord == null) {
			UserRecord = new EObjectWithInverseResolvingEList<UserRecord>(UserRecord.class, this, CACServerPackage.SERVICE_RECORD__USER_RECORD, CACServerPackage.USER_RECORD__SERVICE_RECORD);
		}
		return UserRecord;
	}

	public Service getService() {
		if (Service != null && Service.eIsProxy()) {
			InternalEObject oldService = (InternalEObject)Service;
			Service = (Service)eResolveProxy(oldService);
			if (Service != oldService) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACServerPackage.SERVICE_RECORD__SERVICE, oldService, Service));
			}
		}
		return Service;
	}

	public Service basicGetService() {
		return Service;
	}

	public NotificationChain basicSetService(Service newService, NotificationChain msgs) {
		Service oldService = Service;
		Service = newService;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CACServerPackage.SERVICE_RECORD__SERVICE, oldService, newService);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setService(Service newService) {
		if (newService != Service) {
			NotificationChain msgs = null;
			if (Service != null)
				msgs = ((InternalEObject)Service).eInverseRemove(this, CACServerPackage.SERVICE__SERVICE_RECORD, Service.class, msgs);
			if (newService != null)
				msgs = ((InternalEObject)newService).eInverseAdd(this, CACServerPackage.SERVICE__SERVICE_RECORD, Service.class, msgs);
			msgs = basicSetService(newService, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.SERVICE_RECORD__SERVICE, newService, newService));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.SERVICE_RECORD__USER_RECORD:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getUserRecord()).basicAdd(otherEnd, msgs);
			case CACServerPackage.SERVICE_RECORD__SERVICE:
				if (Service != null)
					msgs = ((InternalEObject)Service).eInverseRemove(this, CACServerPackage.SERVICE__SERVICE_RECORD, Service.class, msgs);
				return basicSetService((Service)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.SERVICE_RECORD__USER_RECORD:
				return ((InternalEList<?>)getUserRecord()).basicRemove(otherEnd, msgs);
			case CACServerPackage.SERVICE_RECORD__SERVICE:
				return basicSetService(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.SERVICE_RECORD__TASK_NAME:
				return getTaskName();
			case CACServerPackage.SERVICE_RECORD__SERVICE_NAME:
				return getServiceName();
			case CACServerPackage.SERVICE_RECORD__CRITICAL:
				return isCritical();
			case CACServerPackage.SERVICE_RECORD__USER_RECORD:
				return getUserRecord();
			case CACServerPackage.SERVICE_RECORD__SERVICE:
				if (resolve) return getService();
				return basicGetService();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.SERVICE_RECORD__TASK_NAME:
				setTaskName((String)newValue);
				return;
			case CACServerPackage.SERVICE_RECORD__SERVICE_NAME:
				setServiceName((String)newValue);
				return;
			case CACServerPackage.SERVICE_RECORD__CRITICAL:
				setCritical((Boolean)newValue);
				return;
			case CACServerPackage.SERVICE_RECORD__USER_RECORD:
				getUserRecord().clear();
				getUserRecord().addAll((Collection<? extends UserRecord>)newValue);
				return;
			case CACServerPackage.SERVICE_RECORD__SERVICE:
				setService((Service)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.SERVICE_RECORD__TASK_NAME:
				setTaskName(TASK_NAME_EDEFAULT);
				return;
			case CACServerPackage.SERVICE_RECORD__SERVICE_NAME:
				setServiceName(SERVICE_NAME_EDEFAULT);
				return;
			case CACServerPackage.SERVICE_RECORD__CRITICAL:
				setCritical(CRITICAL_EDEFAULT);
				return;
			case CACServerPackage.SERVICE_RECORD__USER_RECORD:
				getUserRecord().clear();
				return;
			case CACServerPackage.SERVICE_RECORD__SERVICE:
				setService((Service)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.SERVICE_RECORD__TASK_NAME:
				return TASK_NAME_EDEFAULT == null ? taskName != null : !TASK_NAME_EDEFAULT.equals(taskName);
			case CACServerPackage.SERVICE_RECORD__SERVICE_NAME:
				return SERVICE_NAME_EDEFAULT == null ? serviceName != null : !SERVICE_NAME_EDEFAULT.equals(serviceName);
			case CACServerPackage.SERVICE_RECORD__CRITICAL:
				return critical != CRITICAL_EDEFAULT;
			case CACServerPackage.SERVICE_RECORD__USER_RECORD:
				return UserRecord != null && !UserRecord.isEmpty();
			case CACServerPackage.SERVICE_RECORD__SERVICE:
				return Service != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (taskName: ");
		result.append(taskName);
		result.append(", serviceName: ");
		result.append(serviceName);
		result.append(", critical: ");
		result.append(critical);
		result.append(')');
		return result.toString();
	}

} //ServiceRecordImpl
