package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSendQueue;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACSendQueue</b></em>'.
 * @generated
 */
public abstract class CACSendQueueImpl extends SQLObjectImpl implements CACSendQueue {
	protected static final String STATE_EDEFAULT = null;

	protected String state = STATE_EDEFAULT;

	protected static final String STATE_TIME_EDEFAULT = null;

	protected String stateTime = STATE_TIME_EDEFAULT;

	protected static final String MSG_FORMAT_EDEFAULT = null;

	protected String msgFormat = MSG_FORMAT_EDEFAULT;

	protected static final String SEND_Q_EDEFAULT = null;

	protected String sendQ = SEND_Q_EDEFAULT;

	protected static final int MAX_MSG_SIZE_EDEFAULT = 0;

	protected int maxMsgSize = MAX_MSG_SIZE_EDEFAULT;

	protected static final String MSG_CONTENT_TYPE_EDEFAULT = null;

	protected String msgContentType = MSG_CONTENT_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public CACSendQueueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_SEND_QUEUE;
	}

	public String getState() {
		return state;
	}

	public void setState(String newState) {
		String oldState = state;
		state = newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_SEND_QUEUE__STATE, oldState, state));
	}

	public String getStateTime() {
		return stateTime;
	}

	public void setStateTime(String newStateTime) {
		String oldStateTime = stateTime;
		stateTime = newStateTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_SEND_QUEUE__STATE_TIME, oldStateTime, stateTime));
	}

	public String getMsgFormat() {
		return msgFormat;
	}

	public void setMsgFormat(String newMsgFormat) {
		String oldMsgFormat = msgFormat;
		msgFormat = newMsgFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_SEND_QUEUE__MSG_FORMAT, oldMsgFormat, msgFormat));
	}

	public String getSendQ() {
		return sendQ;
	}

	public void setSendQ(String newSendQ) {
		String oldSendQ = sendQ;
		sendQ = newSendQ;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_SEND_QUEUE__SEND_Q, oldSendQ, sendQ));
	}

	public int getMaxMsgSize() {
		return maxMsgSize;
	}

	public void setMaxMsgSize(int newMaxMsgSize) {
		int oldMaxMsgSize = maxMsgSize;
		maxMsgSize = newMaxMsgSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_SEND_QUEUE__MAX_MSG_SIZE, oldMaxMsgSize, maxMsgSize));
	}

	public String getMsgContentType() {
		return msgContentType;
	}

	public void setMsgContentType(String newMsgContentType) {
		String oldMsgContentType = msgContentType;
		msgContentType = newMsgContentType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_SEND_QUEUE__MSG_CONTENT_TYPE, oldMsgContentType, msgContentType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_SEND_QUEUE__STATE:
				return getState();
			case CACModelPackage.CAC_SEND_QUEUE__STATE_TIME:
				return getStateTime();
			case CACModelPackage.CAC_SEND_QUEUE__MSG_FORMAT:
				return getMsgFormat();
			case CACModelPackage.CAC_SEND_QUEUE__SEND_Q:
				return getSendQ();
			case CACModelPackage.CAC_SEND_QUEUE__MAX_MSG_SIZE:
				return getMaxMsgSize();
			case CACModelPackage.CAC_SEND_QUEUE__MSG_CONTENT_TYPE:
				return getMsgContentType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_SEND_QUEUE__STATE:
				setState((String)newValue);
				return;
			case CACModelPackage.CAC_SEND_QUEUE__STATE_TIME:
				setStateTime((String)newValue);
				return;
			case CACModelPackage.CAC_SEND_QUEUE__MSG_FORMAT:
				setMsgFormat((String)newValue);
				return;
			case CACModelPackage.CAC_SEND_QUEUE__SEND_Q:
				setSendQ((String)newValue);
				return;
			case CACModelPackage.CAC_SEND_QUEUE__MAX_MSG_SIZE:
				setMaxMsgSize((Integer)newValue);
				return;
			case CACModelPackage.CAC_SEND_QUEUE__MSG_CONTENT_TYPE:
				setMsgContentType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_SEND_QUEUE__STATE:
				setState(STATE_EDEFAULT);
				return;
			case CACModelPackage.CAC_SEND_QUEUE__STATE_TIME:
				setStateTime(STATE_TIME_EDEFAULT);
				return;
			case CACModelPackage.CAC_SEND_QUEUE__MSG_FORMAT:
				setMsgFormat(MSG_FORMAT_EDEFAULT);
				return;
			case CACModelPackage.CAC_SEND_QUEUE__SEND_Q:
				setSendQ(SEND_Q_EDEFAULT);
				return;
			case CACModelPackage.CAC_SEND_QUEUE__MAX_MSG_SIZE:
				setMaxMsgSize(MAX_MSG_SIZE_EDEFAULT);
				return;
			case CACModelPackage.CAC_SEND_QUEUE__MSG_CONTENT_TYPE:
				setMsgContentType(MSG_CONTENT_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_SEND_QUEUE__STATE:
				return STATE_EDEFAULT == null ? state != null : !STATE_EDEFAULT.equals(state);
			case CACModelPackage.CAC_SEND_QUEUE__STATE_TIME:
				return STATE_TIME_EDEFAULT == null ? stateTime != null : !STATE_TIME_EDEFAULT.equals(stateTime);
			case CACModelPackage.CAC_SEND_QUEUE__MSG_FORMAT:
				return MSG_FORMAT_EDEFAULT == null ? msgFormat != null : !MSG_FORMAT_EDEFAULT.equals(msgFormat);
			case CACModelPackage.CAC_SEND_QUEUE__SEND_Q:
				return SEND_Q_EDEFAULT == null ? sendQ != null : !SEND_Q_EDEFAULT.equals(sendQ);
			case CACModelPackage.CAC_SEND_QUEUE__MAX_MSG_SIZE:
				return maxMsgSize != MAX_MSG_SIZE_EDEFAULT;
			case CACModelPackage.CAC_SEND_QUEUE__MSG_CONTENT_TYPE:
				return MSG_CONTENT_TYPE_EDEFAULT == null ? msgContentType != null : !MSG_CONTENT_TYPE_EDEFAULT.equals(msgContentType);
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
		result.append(", msgFormat: ");
		result.append(msgFormat);
		result.append(", sendQ: ");
		result.append(sendQ);
		result.append(", maxMsgSize: ");
		result.append(maxMsgSize);
		result.append(", msgContentType: ");
		result.append(msgContentType);
		result.append(')');
		return result.toString();
	}

} //CACSendQueueImpl
