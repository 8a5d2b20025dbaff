package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.Service;
import com.ibm.datatools.cac.models.server.cacserver.Task;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Task</b></em>'.
 * @generated
 */
public class TaskImpl extends CACObjectImpl implements Task {
	protected static final String TASK_ID_EDEFAULT = null;

	protected String taskID = TASK_ID_EDEFAULT;

	protected static final String STATUS_EDEFAULT = null;

	protected String status = STATUS_EDEFAULT;

	/**
	 * @generated
	 */
	public TaskImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.TASK;
	}

	public String getTaskID() {
		return taskID;
	}

	public void setTaskID(String newTaskID) {
		String oldTaskID = taskID;
		taskID = newTaskID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TASK__TASK_ID, oldTaskID, taskID));
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TASK__STATUS, oldStatus, status));
	}

	public Service getService() {
		if (eContainerFeatureID() != CACServerPackage.TASK__SERVICE) return null;
		return (Service)eInternalContainer();
	}

	public NotificationChain basicSetService(Service newService, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newService, CACServerPackage.TASK__SERVICE, msgs);
		return msgs;
	}

	public void setService(Service newService) {
		if (newService != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.TASK__SERVICE && newService != null)) {
			if (EcoreUtil.isAncestor(this, newService))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newService != null)
				msgs = ((InternalEObject)newService).eInverseAdd(this, CACServerPackage.SERVICE__TASKS, Service.class, msgs);
			msgs = basicSetService(newService, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TASK__SERVICE, newService, newService));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.TASK__SERVICE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetService((Service)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.TASK__SERVICE:
				return basicSetService(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.TASK__SERVICE:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.SERVICE__TASKS, Service.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.TASK__TASK_ID:
				return getTaskID();
			case CACServerPackage.TASK__STATUS:
				return getStatus();
			case CACServerPackage.TASK__SERVICE:
				return getService();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.TASK__TASK_ID:
				setTaskID((String)newValue);
				return;
			case CACServerPackage.TASK__STATUS:
				setStatus((String)newValue);
				return;
			case CACServerPackage.TASK__SERVICE:
				setService((Service)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.TASK__TASK_ID:
				setTaskID(TASK_ID_EDEFAULT);
				return;
			case CACServerPackage.TASK__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case CACServerPackage.TASK__SERVICE:
				setService((Service)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.TASK__TASK_ID:
				return TASK_ID_EDEFAULT == null ? taskID != null : !TASK_ID_EDEFAULT.equals(taskID);
			case CACServerPackage.TASK__STATUS:
				return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
			case CACServerPackage.TASK__SERVICE:
				return getService() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (taskID: ");
		result.append(taskID);
		result.append(", status: ");
		result.append(status);
		result.append(')');
		return result.toString();
	}

} //TaskImpl
