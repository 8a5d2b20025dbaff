package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.Service;
import com.ibm.datatools.cac.models.server.cacserver.ServiceRecord;
import com.ibm.datatools.cac.models.server.cacserver.Task;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Service</b></em>'.
 * @generated
 */
public class ServiceImpl extends CACObjectImpl implements Service {
	protected EList Tasks;

	protected ServiceRecord ServiceRecord;

	/**
	 * @generated
	 */
	public ServiceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.SERVICE;
	}

	public EList getTasks() {
		if (Tasks == null) {
			Tasks = new EObjectContainmentWithInverseEList<Task>(Task.class, this, CACServerPackage.SERVICE__TASKS, CACServerPackage.TASK__SERVICE);
		}
		return Tasks;
	}

	public CACServer getServer() {
		if (eContainerFeatureID() != CACServerPackage.SERVICE__SERVER) return null;
		return (CACServer)eInternalContainer();
	}

	public NotificationChain basicSetServer(CACServer newServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newServer, CACServerPackage.SERVICE__SERVER, msgs);
		return msgs;
	}

	public void setServer(CACServer newServer) {
		if (newServer != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.SERVICE__SERVER && newServer != null)) {
			if (EcoreUtil.isAncestor(this, newServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newServer != null)
				msgs = ((InternalEObject)newServer).eInverseAdd(this, CACServerPackage.CAC_SERVER__SERVICES, CACServer.class, msgs);
			msgs = basicSetServer(newServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.SERVICE__SERVER, newServer, newServer));
	}

	public ServiceRecord getServiceRecord() {
		if (ServiceRecord != null && ServiceRecord.eIsProxy()) {
			InternalEObject oldServiceRecord = (InternalEObject)ServiceRecord;
			ServiceRecord = (ServiceRecord)eResolveProxy(oldServiceRecord);
			if (ServiceRecord != oldServiceRecord) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACServerPackage.SERVICE__SERVICE_RECORD, oldServiceRecord, ServiceRecord));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CACServerPackage.SERVICE__SERVICE_RECORD, oldServiceRecord, newServiceRecord);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setServiceRecord(ServiceRecord newServiceRecord) {
		if (newServiceRecord != ServiceRecord) {
			NotificationChain msgs = null;
			if (ServiceRecord != null)
				msgs = ((InternalEObject)ServiceRecord).eInverseRemove(this, CACServerPackage.SERVICE_RECORD__SERVICE, ServiceRecord.class, msgs);
			if (newServiceRecord != null)
				msgs = ((InternalEObject)newServiceRecord).eInverseAdd(this, CACServerPackage.SERVICE_RECORD__SERVICE, ServiceRecord.class, msgs);
			msgs = basicSetServiceRecord(newServiceRecord, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.SERVICE__SERVICE_RECORD, newServiceRecord, newServiceRecord));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.SERVICE__TASKS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTasks()).basicAdd(otherEnd, msgs);
			case CACServerPackage.SERVICE__SERVER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetServer((CACServer)otherEnd, msgs);
			case CACServerPackage.SERVICE__SERVICE_RECORD:
				if (ServiceRecord != null)
					msgs = ((InternalEObject)ServiceRecord).eInverseRemove(this, CACServerPackage.SERVICE_RECORD__SERVICE, ServiceRecord.class, msgs);
				return basicSetServiceRecord((ServiceRecord)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.SERVICE__TASKS:
				return ((InternalEList<?>)getTasks()).basicRemove(otherEnd, msgs);
			case CACServerPackage.SERVICE__SERVER:
				return basicSetServer(null, msgs);
			case CACServerPackage.SERVICE__SERVICE_RECORD:
				return basicSetServiceRecord(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.SERVICE__SERVER:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.CAC_SERVER__SERVICES, CACServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.SERVICE__TASKS:
				return getTasks();
			case CACServerPackage.SERVICE__SERVER:
				return getServer();
			case CACServerPackage.SERVICE__SERVICE_RECORD:
				if (resolve) return getServiceRecord();
				return basicGetServiceRecord();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.SERVICE__TASKS:
				getTasks().clear();
				getTasks().addAll((Collection<? extends Task>)newValue);
				return;
			case CACServerPackage.SERVICE__SERVER:
				setServer((CACServer)newValue);
				return;
			case CACServerPackage.SERVICE__SERVICE_RECORD:
				setServiceRecord((ServiceRecord)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.SERVICE__TASKS:
				getTasks().clear();
				return;
			case CACServerPackage.SERVICE__SERVER:
				setServer((CACServer)null);
				return;
			case CACServerPackage.SERVICE__SERVICE_RECORD:
				setServiceRecord((ServiceRecord)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.SERVICE__TASKS:
				return Tasks != null && !Tasks.isEmpty();
			case CACServerPackage.SERVICE__SERVER:
				return getServer() != null;
			case CACServerPackage.SERVICE__SERVICE_RECORD:
				return ServiceRecord != null;
		}
		return super.eIsSet(featureID);
	}

} //ServiceImpl
