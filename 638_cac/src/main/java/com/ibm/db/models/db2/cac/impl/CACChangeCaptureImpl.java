package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACChangeCapture;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSendQueue;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACChangeCapture</b></em>'.
 * @generated
 */
public abstract class CACChangeCaptureImpl extends SQLObjectImpl implements CACChangeCapture {
	protected static final String STATE_EDEFAULT = null;

	protected String state = STATE_EDEFAULT;

	protected static final String STATE_TIME_EDEFAULT = null;

	protected String stateTime = STATE_TIME_EDEFAULT;

	protected CACSendQueue sendQueue;

	protected static final String SOURCE_DBMS_EDEFAULT = null;

	protected String sourceDBMS = SOURCE_DBMS_EDEFAULT;

	protected static final String SOURCE_OWNER_EDEFAULT = null;

	protected String sourceOwner = SOURCE_OWNER_EDEFAULT;

	protected static final String SOURCE_NAME_EDEFAULT = null;

	protected String sourceName = SOURCE_NAME_EDEFAULT;

	protected static final String SUB_TYPE_EDEFAULT = null;

	protected String subType = SUB_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public CACChangeCaptureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_CHANGE_CAPTURE;
	}

	public String getState() {
		return state;
	}

	public void setState(String newState) {
		String oldState = state;
		state = newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CHANGE_CAPTURE__STATE, oldState, state));
	}

	public String getStateTime() {
		return stateTime;
	}

	public void setStateTime(String newStateTime) {
		String oldStateTime = stateTime;
		stateTime = newStateTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CHANGE_CAPTURE__STATE_TIME, oldStateTime, stateTime));
	}

	public CACSendQueue getSendQueue() {
		if (sendQueue != null && sendQueue.eIsProxy()) {
			InternalEObject oldSendQueue = (InternalEObject)sendQueue;
			sendQueue = (CACSendQueue)eResolveProxy(oldSendQueue);
			if (sendQueue != oldSendQueue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACModelPackage.CAC_CHANGE_CAPTURE__SEND_QUEUE, oldSendQueue, sendQueue));
			}
		}
		return sendQueue;
	}

	public CACSendQueue basicGetSendQueue() {
		return sendQueue;
	}

	public void setSendQueue(CACSendQueue newSendQueue) {
		CACSendQueue oldSendQueue = sendQueue;
		sendQueue = newSendQueue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CHANGE_CAPTURE__SEND_QUEUE, oldSendQueue, sendQueue));
	}

	public String getSourceDBMS() {
		return sourceDBMS;
	}

	public void setSourceDBMS(String newSourceDBMS) {
		String oldSourceDBMS = sourceDBMS;
		sourceDBMS = newSourceDBMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_DBMS, oldSourceDBMS, sourceDBMS));
	}

	public String getSourceOwner() {
		return sourceOwner;
	}

	public void setSourceOwner(String newSourceOwner) {
		String oldSourceOwner = sourceOwner;
		sourceOwner = newSourceOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_OWNER, oldSourceOwner, sourceOwner));
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String newSourceName) {
		String oldSourceName = sourceName;
		sourceName = newSourceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_NAME, oldSourceName, sourceName));
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String newSubType) {
		String oldSubType = subType;
		subType = newSubType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_CHANGE_CAPTURE__SUB_TYPE, oldSubType, subType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_CHANGE_CAPTURE__STATE:
				return getState();
			case CACModelPackage.CAC_CHANGE_CAPTURE__STATE_TIME:
				return getStateTime();
			case CACModelPackage.CAC_CHANGE_CAPTURE__SEND_QUEUE:
				if (resolve) return getSendQueue();
				return basicGetSendQueue();
			case CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_DBMS:
				return getSourceDBMS();
			case CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_OWNER:
				return getSourceOwner();
			case CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_NAME:
				return getSourceName();
			case CACModelPackage.CAC_CHANGE_CAPTURE__SUB_TYPE:
				return getSubType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_CHANGE_CAPTURE__STATE:
				setState((String)newValue);
				return;
			case CACModelPackage.CAC_CHANGE_CAPTURE__STATE_TIME:
				setStateTime((String)newValue);
				return;
			case CACModelPackage.CAC_CHANGE_CAPTURE__SEND_QUEUE:
				setSendQueue((CACSendQueue)newValue);
				return;
			case CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_DBMS:
				setSourceDBMS((String)newValue);
				return;
			case CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_OWNER:
				setSourceOwner((String)newValue);
				return;
			case CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_NAME:
				setSourceName((String)newValue);
				return;
			case CACModelPackage.CAC_CHANGE_CAPTURE__SUB_TYPE:
				setSubType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_CHANGE_CAPTURE__STATE:
				setState(STATE_EDEFAULT);
				return;
			case CACModelPackage.CAC_CHANGE_CAPTURE__STATE_TIME:
				setStateTime(STATE_TIME_EDEFAULT);
				return;
			case CACModelPackage.CAC_CHANGE_CAPTURE__SEND_QUEUE:
				setSendQueue((CACSendQueue)null);
				return;
			case CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_DBMS:
				setSourceDBMS(SOURCE_DBMS_EDEFAULT);
				return;
			case CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_OWNER:
				setSourceOwner(SOURCE_OWNER_EDEFAULT);
				return;
			case CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_NAME:
				setSourceName(SOURCE_NAME_EDEFAULT);
				return;
			case CACModelPackage.CAC_CHANGE_CAPTURE__SUB_TYPE:
				setSubType(SUB_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_CHANGE_CAPTURE__STATE:
				return STATE_EDEFAULT == null ? state != null : !STATE_EDEFAULT.equals(state);
			case CACModelPackage.CAC_CHANGE_CAPTURE__STATE_TIME:
				return STATE_TIME_EDEFAULT == null ? stateTime != null : !STATE_TIME_EDEFAULT.equals(stateTime);
			case CACModelPackage.CAC_CHANGE_CAPTURE__SEND_QUEUE:
				return sendQueue != null;
			case CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_DBMS:
				return SOURCE_DBMS_EDEFAULT == null ? sourceDBMS != null : !SOURCE_DBMS_EDEFAULT.equals(sourceDBMS);
			case CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_OWNER:
				return SOURCE_OWNER_EDEFAULT == null ? sourceOwner != null : !SOURCE_OWNER_EDEFAULT.equals(sourceOwner);
			case CACModelPackage.CAC_CHANGE_CAPTURE__SOURCE_NAME:
				return SOURCE_NAME_EDEFAULT == null ? sourceName != null : !SOURCE_NAME_EDEFAULT.equals(sourceName);
			case CACModelPackage.CAC_CHANGE_CAPTURE__SUB_TYPE:
				return SUB_TYPE_EDEFAULT == null ? subType != null : !SUB_TYPE_EDEFAULT.equals(subType);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (state: ");
		result.append(state);
		result.append(", stateTime: ");
		result.append(stateTime);
		result.append(", sourceDBMS: ");
		result.append(sourceDBMS);
		result.append(", sourceOwner: ");
		result.append(sourceOwner);
		result.append(", sourceName: ");
		result.append(sourceName);
		result.append(", subType: ");
		result.append(subType);
		result.append(')');
		return result.toString();
	}

} //CACChangeCaptureImpl
