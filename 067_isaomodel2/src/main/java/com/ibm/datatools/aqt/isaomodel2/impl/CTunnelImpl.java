package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CTunnel;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import java.math.BigInteger;
import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CTunnel</b></em>'.
 * @generated
 */
public class CTunnelImpl extends EObjectImpl implements CTunnel {

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected static final BigInteger IN_BYTES_EDEFAULT = null;

	protected BigInteger inBytes = IN_BYTES_EDEFAULT;

	protected static final String LOCAL_IP_EDEFAULT = null;

	protected String localIP = LOCAL_IP_EDEFAULT;

	protected static final BigInteger OUT_BYTES_EDEFAULT = null;

	protected BigInteger outBytes = OUT_BYTES_EDEFAULT;

	protected static final XMLGregorianCalendar SINCE_EDEFAULT = null;

	protected XMLGregorianCalendar since = SINCE_EDEFAULT;

	protected CTunnelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CTUNNEL;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldValue, value));
	}

	public BigInteger getInBytes() {
		return inBytes;
	}

	public void setInBytes(BigInteger newInBytes) {
		BigInteger oldInBytes = inBytes;
		inBytes = newInBytes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldInBytes, inBytes));
	}

	public String getLocalIP() {
		return localIP;
	}

	public void setLocalIP(String newLocalIP) {
		String oldLocalIP = localIP;
		localIP = newLocalIP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLocalIP, localIP));
	}

	public BigInteger getOutBytes() {
		return outBytes;
	}

	public void setOutBytes(BigInteger newOutBytes) {
		BigInteger oldOutBytes = outBytes;
		outBytes = newOutBytes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldOutBytes, outBytes));
	}

	public XMLGregorianCalendar getSince() {
		return since;
	}

	public void setSince(XMLGregorianCalendar newSince) {
		XMLGregorianCalendar oldSince = since;
		since = newSince;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSince, since));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getValue();
			case 1:
				return getInBytes();
			case 2:
				return getLocalIP();
			case 3:
				return getOutBytes();
			case 4:
				return getSince();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setValue((String)newValue);
				return;
			case 1:
				setInBytes((BigInteger)newValue);
				return;
			case 2:
				setLocalIP((String)newValue);
				return;
			case 3:
				setOutBytes((BigInteger)newValue);
				return;
			case 4:
				setSince((XMLGregorianCalendar)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setValue(VALUE_EDEFAULT);
				return;
			case 1:
				setInBytes(IN_BYTES_EDEFAULT);
				return;
			case 2:
				setLocalIP(LOCAL_IP_EDEFAULT);
				return;
			case 3:
				setOutBytes(OUT_BYTES_EDEFAULT);
				return;
			case 4:
				setSince(SINCE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case 1:
				return IN_BYTES_EDEFAULT == null ? inBytes != null : !IN_BYTES_EDEFAULT.equals(inBytes);
			case 2:
				return LOCAL_IP_EDEFAULT == null ? localIP != null : !LOCAL_IP_EDEFAULT.equals(localIP);
			case 3:
				return OUT_BYTES_EDEFAULT == null ? outBytes != null : !OUT_BYTES_EDEFAULT.equals(outBytes);
			case 4:
				return SINCE_EDEFAULT == null ? since != null : !SINCE_EDEFAULT.equals(since);
		}
		return super.eIsSet(featureID);
	}

} //CTunnelImpl
