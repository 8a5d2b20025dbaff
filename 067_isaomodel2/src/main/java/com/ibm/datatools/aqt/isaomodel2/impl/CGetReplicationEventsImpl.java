package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CGetReplicationEvents;
import com.ibm.datatools.aqt.isaomodel2.CReplicationSeverity;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CGetReplicationEvents</b></em>'.
 * @generated
 */
public class CGetReplicationEventsImpl extends EObjectImpl implements CGetReplicationEvents {

	protected static final XMLGregorianCalendar FROM_TIMESTAMP_EDEFAULT = null;

	protected XMLGregorianCalendar fromTimestamp = FROM_TIMESTAMP_EDEFAULT;

	protected static final CReplicationSeverity MIN_SEVERITY_EDEFAULT = CReplicationSeverity.VALUES.get(0);

	protected CReplicationSeverity minSeverity = MIN_SEVERITY_EDEFAULT;

	protected boolean minSeverityESet;

	protected static final XMLGregorianCalendar TO_TIMESTAMP_EDEFAULT = null;

	protected XMLGregorianCalendar toTimestamp = TO_TIMESTAMP_EDEFAULT;

	protected CGetReplicationEventsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CGET_REPLICATION_EVENTS;
	}

	public XMLGregorianCalendar getFromTimestamp() {
		return fromTimestamp;
	}

	public void setFromTimestamp(XMLGregorianCalendar newFromTimestamp) {
		XMLGregorianCalendar oldFromTimestamp = fromTimestamp;
		fromTimestamp = newFromTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldFromTimestamp, fromTimestamp));
	}

	public CReplicationSeverity getMinSeverity() {
		return minSeverity;
	}

	public void setMinSeverity(CReplicationSeverity newMinSeverity) {
		CReplicationSeverity oldMinSeverity = minSeverity;
		minSeverity = newMinSeverity == null ? MIN_SEVERITY_EDEFAULT : newMinSeverity;
		boolean oldMinSeverityESet = minSeverityESet;
		minSeverityESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMinSeverity, minSeverity, !oldMinSeverityESet));
	}

	public void unsetMinSeverity() {
		CReplicationSeverity oldMinSeverity = minSeverity;
		boolean oldMinSeverityESet = minSeverityESet;
		minSeverity = MIN_SEVERITY_EDEFAULT;
		minSeverityESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldMinSeverity, MIN_SEVERITY_EDEFAULT, oldMinSeverityESet));
	}

	public boolean isSetMinSeverity() {
		return minSeverityESet;
	}

	public XMLGregorianCalendar getToTimestamp() {
		return toTimestamp;
	}

	public void setToTimestamp(XMLGregorianCalendar newToTimestamp) {
		XMLGregorianCalendar oldToTimestamp = toTimestamp;
		toTimestamp = newToTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldToTimestamp, toTimestamp));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getFromTimestamp();
			case 1:
				return getMinSeverity();
			case 2:
				return getToTimestamp();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setFromTimestamp((XMLGregorianCalendar)newValue);
				return;
			case 1:
				setMinSeverity((CReplicationSeverity)newValue);
				return;
			case 2:
				setToTimestamp((XMLGregorianCalendar)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setFromTimestamp(FROM_TIMESTAMP_EDEFAULT);
				return;
			case 1:
				unsetMinSeverity();
				return;
			case 2:
				setToTimestamp(TO_TIMESTAMP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return FROM_TIMESTAMP_EDEFAULT == null ? fromTimestamp != null : !FROM_TIMESTAMP_EDEFAULT.equals(fromTimestamp);
			case 1:
				return isSetMinSeverity();
			case 2:
				return TO_TIMESTAMP_EDEFAULT == null ? toTimestamp != null : !TO_TIMESTAMP_EDEFAULT.equals(toTimestamp);
		}
		return super.eIsSet(featureID);
	}

} //CGetReplicationEventsImpl
