package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CReplicationEvent;
import com.ibm.datatools.aqt.isaomodel2.CReplicationSeverity;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CReplication Event</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationEventImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationEventImpl#getMessage <em>Message</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationEventImpl#getOriginator <em>Originator</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationEventImpl#getSeverity <em>Severity</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationEventImpl#getTime <em>Time</em>}</li>
 * </ul>
 * </p>
 */
public class CReplicationEventImpl extends EObjectImpl implements CReplicationEvent {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final BigInteger ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected BigInteger id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * @see #getMessage()
	 */
	protected static final String MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * @see #getMessage()
	 */
	protected String message = MESSAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOriginator() <em>Originator</em>}' attribute.
	 * @see #getOriginator()
	 */
	protected static final String ORIGINATOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOriginator() <em>Originator</em>}' attribute.
	 * @see #getOriginator()
	 */
	protected String originator = ORIGINATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getSeverity() <em>Severity</em>}' attribute.
	 * @see #getSeverity()
	 */
	protected static final CReplicationSeverity SEVERITY_EDEFAULT = CReplicationSeverity.ALL;

	/**
	 * The cached value of the '{@link #getSeverity() <em>Severity</em>}' attribute.
	 * @see #getSeverity()
	 */
	protected CReplicationSeverity severity = SEVERITY_EDEFAULT;

	/**
	 * This is true if the Severity attribute has been set.
	 */
	protected boolean severityESet;

	/**
	 * The default value of the '{@link #getTime() <em>Time</em>}' attribute.
	 * @see #getTime()
	 */
	protected static final XMLGregorianCalendar TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTime() <em>Time</em>}' attribute.
	 * @see #getTime()
	 */
	protected XMLGregorianCalendar time = TIME_EDEFAULT;

	/**
	 * Instances are built through the model factory; the constructor is protected so callers go
	 * through it.
	 */
	protected CReplicationEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CREPLICATION_EVENT;
	}

	public BigInteger getId() {
		return id;
	}

	/**
	 * Id, message, originator and time have no set flag: they count as set whenever they are
	 * non-null, so setting null is the same as unsetting.
	 */
	public void setId(BigInteger newId) {
		BigInteger oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_EVENT__ID, oldId, id));
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String newMessage) {
		String oldMessage = message;
		message = newMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_EVENT__MESSAGE, oldMessage,
					message));
	}

	public String getOriginator() {
		return originator;
	}

	public void setOriginator(String newOriginator) {
		String oldOriginator = originator;
		originator = newOriginator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_EVENT__ORIGINATOR,
					oldOriginator, originator));
	}

	public CReplicationSeverity getSeverity() {
		return severity;
	}

	/**
	 * A null severity becomes the default ALL, yet the feature still counts as set, so "set to
	 * null" and "unset" give the same value but different isSetSeverity results.
	 */
	public void setSeverity(CReplicationSeverity newSeverity) {
		CReplicationSeverity oldSeverity = severity;
		severity = newSeverity == null ? SEVERITY_EDEFAULT : newSeverity;
		// The old flag is read before being overwritten so the notification can say whether this
		// set moved the feature from unset to set.
		boolean oldSeverityESet = severityESet;
		severityESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_EVENT__SEVERITY, oldSeverity,
					severity, !oldSeverityESet));
	}

	/**
	 * Severity is the only feature here with its own unset: it restores ALL and clears the flag,
	 * and the notification carries the old flag.
	 */
	public void unsetSeverity() {
		CReplicationSeverity oldSeverity = severity;
		boolean oldSeverityESet = severityESet;
		severity = SEVERITY_EDEFAULT;
		severityESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.CREPLICATION_EVENT__SEVERITY,
					oldSeverity, SEVERITY_EDEFAULT, oldSeverityESet));
	}

	/**
	 * Uses the flag, not a comparison with ALL, so an explicit ALL counts as set.
	 */
	public boolean isSetSeverity() {
		return severityESet;
	}

	public XMLGregorianCalendar getTime() {
		return time;
	}

	public void setTime(XMLGregorianCalendar newTime) {
		XMLGregorianCalendar oldTime = time;
		time = newTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_EVENT__TIME, oldTime, time));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case IsaoModelPackage.CREPLICATION_EVENT__ID:
			return getId();
		case IsaoModelPackage.CREPLICATION_EVENT__MESSAGE:
			return getMessage();
		case IsaoModelPackage.CREPLICATION_EVENT__ORIGINATOR:
			return getOriginator();
		case IsaoModelPackage.CREPLICATION_EVENT__SEVERITY:
			return getSeverity();
		case IsaoModelPackage.CREPLICATION_EVENT__TIME:
			return getTime();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case IsaoModelPackage.CREPLICATION_EVENT__ID:
			setId((BigInteger) newValue);
			return;
		case IsaoModelPackage.CREPLICATION_EVENT__MESSAGE:
			setMessage((String) newValue);
			return;
		case IsaoModelPackage.CREPLICATION_EVENT__ORIGINATOR:
			setOriginator((String) newValue);
			return;
		case IsaoModelPackage.CREPLICATION_EVENT__SEVERITY:
			setSeverity((CReplicationSeverity) newValue);
			return;
		case IsaoModelPackage.CREPLICATION_EVENT__TIME:
			setTime((XMLGregorianCalendar) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Features without a set flag are unset by writing their null default back through the setter,
	 * which also sends a SET notification.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case IsaoModelPackage.CREPLICATION_EVENT__ID:
			setId(ID_EDEFAULT);
			return;
		case IsaoModelPackage.CREPLICATION_EVENT__MESSAGE:
			setMessage(MESSAGE_EDEFAULT);
			return;
		case IsaoModelPackage.CREPLICATION_EVENT__ORIGINATOR:
			setOriginator(ORIGINATOR_EDEFAULT);
			return;
		case IsaoModelPackage.CREPLICATION_EVENT__SEVERITY:
			unsetSeverity();
			return;
		case IsaoModelPackage.CREPLICATION_EVENT__TIME:
			setTime(TIME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * For the null-default features the set test reduces to a non-null check; severity uses its
	 * flag because its default is not null.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case IsaoModelPackage.CREPLICATION_EVENT__ID:
			// With ID_EDEFAULT null, only the id != null branch runs; the equals branch would only
			// apply to a non-null default.
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case IsaoModelPackage.CREPLICATION_EVENT__MESSAGE:
			return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
		case IsaoModelPackage.CREPLICATION_EVENT__ORIGINATOR:
			return ORIGINATOR_EDEFAULT == null ? originator != null : !ORIGINATOR_EDEFAULT.equals(originator);
		case IsaoModelPackage.CREPLICATION_EVENT__SEVERITY:
			return isSetSeverity();
		case IsaoModelPackage.CREPLICATION_EVENT__TIME:
			return TIME_EDEFAULT == null ? time != null : !TIME_EDEFAULT.equals(time);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy is printed by the superclass alone, without the attributes.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		// Null fields print as "null"; only severity can print "<unset>", since it is the only
		// feature with a flag.
		result.append(id);
		result.append(", message: ");
		result.append(message);
		result.append(", originator: ");
		result.append(originator);
		result.append(", severity: ");
		// An unset severity prints "<unset>" rather than ALL, though getSeverity returns ALL in
		// that state.
		if (severityESet)
			result.append(severity);
		else
			result.append("<unset>");
		result.append(", time: ");
		result.append(time);
		result.append(')');
		return result.toString();
	}

} // CReplicationEventImpl
