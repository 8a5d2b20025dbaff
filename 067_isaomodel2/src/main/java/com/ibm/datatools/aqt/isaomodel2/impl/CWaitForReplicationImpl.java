package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CWaitForReplication;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import java.math.BigInteger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CWaitForReplication</b></em>'.
 * @generated
 */
public class CWaitForReplicationImpl extends EObjectImpl implements CWaitForReplication {

	protected static final BigInteger TIMEOUT_IN_SECONDS_EDEFAULT = new BigInteger("0");

	protected BigInteger timeoutInSeconds = TIMEOUT_IN_SECONDS_EDEFAULT;

	protected boolean timeoutInSecondsESet;

	protected CWaitForReplicationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CWAIT_FOR_REPLICATION;
	}

	public BigInteger getTimeoutInSeconds() {
		return timeoutInSeconds;
	}

	public void setTimeoutInSeconds(BigInteger newTimeoutInSeconds) {
		BigInteger oldTimeoutInSeconds = timeoutInSeconds;
		timeoutInSeconds = newTimeoutInSeconds;
		boolean oldTimeoutInSecondsESet = timeoutInSecondsESet;
		timeoutInSecondsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTimeoutInSeconds, timeoutInSeconds, !oldTimeoutInSecondsESet));
	}

	public void unsetTimeoutInSeconds() {
		BigInteger oldTimeoutInSeconds = timeoutInSeconds;
		boolean oldTimeoutInSecondsESet = timeoutInSecondsESet;
		timeoutInSeconds = TIMEOUT_IN_SECONDS_EDEFAULT;
		timeoutInSecondsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldTimeoutInSeconds, TIMEOUT_IN_SECONDS_EDEFAULT, oldTimeoutInSecondsESet));
	}

	public boolean isSetTimeoutInSeconds() {
		return timeoutInSecondsESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTimeoutInSeconds();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setTimeoutInSeconds((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetTimeoutInSeconds();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetTimeoutInSeconds();
		}
		return super.eIsSet(featureID);
	}

} //CWaitForReplicationImpl
