package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CPeer;
import com.ibm.datatools.aqt.isaomodel2.CTunnel;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CPeer</b></em>'.
 * @generated
 */
public class CPeerImpl extends EObjectImpl implements CPeer {

	protected EList<CTunnel> tunnel;

	protected static final String CERT_EDEFAULT = null;

	protected String cert = CERT_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String REMOTE_IP_EDEFAULT = null;

	protected String remoteIP = REMOTE_IP_EDEFAULT;

	protected CPeerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CPEER;
	}

	public EList<CTunnel> getTunnel() {
		if (tunnel == null) {
			tunnel = new EObjectContainmentEList<CTunnel>(CTunnel.class, this, 0);
		}
		return tunnel;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String newCert) {
		String oldCert = cert;
		cert = newCert;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCert, cert));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
	}

	public String getRemoteIP() {
		return remoteIP;
	}

	public void setRemoteIP(String newRemoteIP) {
		String oldRemoteIP = remoteIP;
		remoteIP = newRemoteIP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRemoteIP, remoteIP));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getTunnel()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTunnel();
			case 1:
				return getCert();
			case 2:
				return getName();
			case 3:
				return getRemoteIP();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getTunnel().clear();
				getTunnel().addAll((Collection<? extends CTunnel>)newValue);
				return;
			case 1:
				setCert((String)newValue);
				return;
			case 2:
				setName((String)newValue);
				return;
			case 3:
				setRemoteIP((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getTunnel().clear();
				return;
			case 1:
				setCert(CERT_EDEFAULT);
				return;
			case 2:
				setName(NAME_EDEFAULT);
				return;
			case 3:
				setRemoteIP(REMOTE_IP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return tunnel != null && !tunnel.isEmpty();
			case 1:
				return CERT_EDEFAULT == null ? cert != null : !CERT_EDEFAULT.equals(cert);
			case 2:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 3:
				return REMOTE_IP_EDEFAULT == null ? remoteIP != null : !REMOTE_IP_EDEFAULT.equals(remoteIP);
		}
		return super.eIsSet(featureID);
	}

} //CPeerImpl
