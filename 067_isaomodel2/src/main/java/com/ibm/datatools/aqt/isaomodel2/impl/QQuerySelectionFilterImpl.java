package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelectionFilter;
import com.ibm.datatools.aqt.isaomodel2.QScope;
import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>QQuerySelectionFilter</b></em>'.
 * @generated
 */
public class QQuerySelectionFilterImpl extends EObjectImpl implements QQuerySelectionFilter {

	protected static final XMLGregorianCalendar FROM_TIMESTAMP_EDEFAULT = null;

	protected XMLGregorianCalendar fromTimestamp = FROM_TIMESTAMP_EDEFAULT;

	protected static final long MIN_ELAPSED_TIME_SEC_EDEFAULT = 0L;

	protected long minElapsedTimeSec = MIN_ELAPSED_TIME_SEC_EDEFAULT;

	protected boolean minElapsedTimeSecESet;

	protected static final long MIN_EXECUTION_TIME_SEC_EDEFAULT = 0L;

	protected long minExecutionTimeSec = MIN_EXECUTION_TIME_SEC_EDEFAULT;

	protected boolean minExecutionTimeSecESet;

	protected static final QScope SCOPE_EDEFAULT = QScope.get("all");

	protected QScope scope = SCOPE_EDEFAULT;

	protected boolean scopeESet;

	protected static final XMLGregorianCalendar TO_TIMESTAMP_EDEFAULT = null;

	protected XMLGregorianCalendar toTimestamp = TO_TIMESTAMP_EDEFAULT;

	protected static final String USER_EDEFAULT = null;

	protected String user = USER_EDEFAULT;

	protected QQuerySelectionFilterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.QQUERY_SELECTION_FILTER;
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

	public long getMinElapsedTimeSec() {
		return minElapsedTimeSec;
	}

	public void setMinElapsedTimeSec(long newMinElapsedTimeSec) {
		long oldMinElapsedTimeSec = minElapsedTimeSec;
		minElapsedTimeSec = newMinElapsedTimeSec;
		boolean oldMinElapsedTimeSecESet = minElapsedTimeSecESet;
		minElapsedTimeSecESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMinElapsedTimeSec, minElapsedTimeSec, !oldMinElapsedTimeSecESet));
	}

	public void unsetMinElapsedTimeSec() {
		long oldMinElapsedTimeSec = minElapsedTimeSec;
		boolean oldMinElapsedTimeSecESet = minElapsedTimeSecESet;
		minElapsedTimeSec = MIN_ELAPSED_TIME_SEC_EDEFAULT;
		minElapsedTimeSecESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldMinElapsedTimeSec, MIN_ELAPSED_TIME_SEC_EDEFAULT, oldMinElapsedTimeSecESet));
	}

	public boolean isSetMinElapsedTimeSec() {
		return minElapsedTimeSecESet;
	}

	public long getMinExecutionTimeSec() {
		return minExecutionTimeSec;
	}

	public void setMinExecutionTimeSec(long newMinExecutionTimeSec) {
		long oldMinExecutionTimeSec = minExecutionTimeSec;
		minExecutionTimeSec = newMinExecutionTimeSec;
		boolean oldMinExecutionTimeSecESet = minExecutionTimeSecESet;
		minExecutionTimeSecESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldMinExecutionTimeSec, minExecutionTimeSec, !oldMinExecutionTimeSecESet));
	}

	public void unsetMinExecutionTimeSec() {
		long oldMinExecutionTimeSec = minExecutionTimeSec;
		boolean oldMinExecutionTimeSecESet = minExecutionTimeSecESet;
		minExecutionTimeSec = MIN_EXECUTION_TIME_SEC_EDEFAULT;
		minExecutionTimeSecESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldMinExecutionTimeSec, MIN_EXECUTION_TIME_SEC_EDEFAULT, oldMinExecutionTimeSecESet));
	}

	public boolean isSetMinExecutionTimeSec() {
		return minExecutionTimeSecESet;
	}

	public QScope getScope() {
		return scope;
	}

	public void setScope(QScope newScope) {
		QScope oldScope = scope;
		scope = newScope == null ? SCOPE_EDEFAULT : newScope;
		boolean oldScopeESet = scopeESet;
		scopeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldScope, scope, !oldScopeESet));
	}

	public void unsetScope() {
		QScope oldScope = scope;
		boolean oldScopeESet = scopeESet;
		scope = SCOPE_EDEFAULT;
		scopeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldScope, SCOPE_EDEFAULT, oldScopeESet));
	}

	public boolean isSetScope() {
		return scopeESet;
	}

	public XMLGregorianCalendar getToTimestamp() {
		return toTimestamp;
	}

	public void setToTimestamp(XMLGregorianCalendar newToTimestamp) {
		XMLGregorianCalendar oldToTimestamp = toTimestamp;
		toTimestamp = newToTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldToTimestamp, toTimestamp));
	}

	public String getUser() {
		return user;
	}

	public void setUser(String newUser) {
		String oldUser = user;
		user = newUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldUser, user));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getFromTimestamp();
			case 1:
				return getMinElapsedTimeSec();
			case 2:
				return getMinExecutionTimeSec();
			case 3:
				return getScope();
			case 4:
				return getToTimestamp();
			case 5:
				return getUser();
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
				setMinElapsedTimeSec((Long)newValue);
				return;
			case 2:
				setMinExecutionTimeSec((Long)newValue);
				return;
			case 3:
				setScope((QScope)newValue);
				return;
			case 4:
				setToTimestamp((XMLGregorianCalendar)newValue);
				return;
			case 5:
				setUser((String)newValue);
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
				unsetMinElapsedTimeSec();
				return;
			case 2:
				unsetMinExecutionTimeSec();
				return;
			case 3:
				unsetScope();
				return;
			case 4:
				setToTimestamp(TO_TIMESTAMP_EDEFAULT);
				return;
			case 5:
				setUser(USER_EDEFAULT);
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
				return isSetMinElapsedTimeSec();
			case 2:
				return isSetMinExecutionTimeSec();
			case 3:
				return isSetScope();
			case 4:
				return TO_TIMESTAMP_EDEFAULT == null ? toTimestamp != null : !TO_TIMESTAMP_EDEFAULT.equals(toTimestamp);
			case 5:
				return USER_EDEFAULT == null ? user != null : !USER_EDEFAULT.equals(user);
		}
		return super.eIsSet(featureID);
	}

} //QQuerySelectionFilterImpl
