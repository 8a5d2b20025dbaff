package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.UserStmtMetric;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>UserStmtMetric</b></em>'.
 * @generated
 */
public class UserStmtMetricImpl extends CACObjectImpl implements UserStmtMetric {
	protected static final String TIMESTAMP_EDEFAULT = null;

	protected String timestamp = TIMESTAMP_EDEFAULT;

	protected static final String USER_NAME_EDEFAULT = null;

	protected String userName = USER_NAME_EDEFAULT;

	protected static final int TASK_ID_EDEFAULT = 0;

	protected int taskID = TASK_ID_EDEFAULT;

	protected static final String SERVICE_NAME_EDEFAULT = null;

	protected String serviceName = SERVICE_NAME_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected static final String STATE_EDEFAULT = null;

	protected String state = STATE_EDEFAULT;

	protected static final long MEM_CURR_EDEFAULT = 0L;

	protected long memCurr = MEM_CURR_EDEFAULT;

	protected static final long MEM_MAX_EDEFAULT = 0L;

	protected long memMax = MEM_MAX_EDEFAULT;

	protected static final String START_TIME_EDEFAULT = null;

	protected String startTime = START_TIME_EDEFAULT;

	/**
	 * @generated
	 */
	public UserStmtMetricImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.USER_STMT_METRIC;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String newTimestamp) {
		String oldTimestamp = timestamp;
		timestamp = newTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_STMT_METRIC__TIMESTAMP, oldTimestamp, timestamp));
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String newUserName) {
		String oldUserName = userName;
		userName = newUserName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_STMT_METRIC__USER_NAME, oldUserName, userName));
	}

	public int getTaskID() {
		return taskID;
	}

	public void setTaskID(int newTaskID) {
		int oldTaskID = taskID;
		taskID = newTaskID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_STMT_METRIC__TASK_ID, oldTaskID, taskID));
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String newServiceName) {
		String oldServiceName = serviceName;
		serviceName = newServiceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_STMT_METRIC__SERVICE_NAME, oldServiceName, serviceName));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_STMT_METRIC__TYPE, oldType, type));
	}

	public String getState() {
		return state;
	}

	public void setState(String newState) {
		String oldState = state;
		state = newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_STMT_METRIC__STATE, oldState, state));
	}

	public long getMemCurr() {
		return memCurr;
	}

	public void setMemCurr(long newMemCurr) {
		long oldMemCurr = memCurr;
		memCurr = newMemCurr;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_STMT_METRIC__MEM_CURR, oldMemCurr, memCurr));
	}

	public long getMemMax() {
		return memMax;
	}

	public void setMemMax(long newMemMax) {
		long oldMemMax = memMax;
		memMax = newMemMax;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_STMT_METRIC__MEM_MAX, oldMemMax, memMax));
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String newStartTime) {
		String oldStartTime = startTime;
		startTime = newStartTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_STMT_METRIC__START_TIME, oldStartTime, startTime));
	}

	public CACServer getServer() {
		if (eContainerFeatureID() != CACServerPackage.USER_STMT_METRIC__SERVER) return null;
		return (CACServer)eInternalContainer();
	}

	public NotificationChain basicSetServer(CACServer newServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newServer, CACServerPackage.USER_STMT_METRIC__SERVER, msgs);
		return msgs;
	}

	public void setServer(CACServer newServer) {
		if (newServer != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.USER_STMT_METRIC__SERVER && newServer != null)) {
			if (EcoreUtil.isAncestor(this, newServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newServer != null)
				msgs = ((InternalEObject)newServer).eInverseAdd(this, CACServerPackage.CAC_SERVER__USER_STMT_METRICS, CACServer.class, msgs);
			msgs = basicSetServer(newServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.USER_STMT_METRIC__SERVER, newServer, newServer));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.USER_STMT_METRIC__SERVER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetServer((CACServer)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.USER_STMT_METRIC__SERVER:
				return basicSetServer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.USER_STMT_METRIC__SERVER:
				return eInternalContainer().eInverseRemove(this, CACServerPackage.CAC_SERVER__USER_STMT_METRICS, CACServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.USER_STMT_METRIC__TIMESTAMP:
				return getTimestamp();
			case CACServerPackage.USER_STMT_METRIC__USER_NAME:
				return getUserName();
			case CACServerPackage.USER_STMT_METRIC__TASK_ID:
				return getTaskID();
			case CACServerPackage.USER_STMT_METRIC__SERVICE_NAME:
				return getServiceName();
			case CACServerPackage.USER_STMT_METRIC__TYPE:
				return getType();
			case CACServerPackage.USER_STMT_METRIC__STATE:
				return getState();
			case CACServerPackage.USER_STMT_METRIC__MEM_CURR:
				return getMemCurr();
			case CACServerPackage.USER_STMT_METRIC__MEM_MAX:
				return getMemMax();
			case CACServerPackage.USER_STMT_METRIC__START_TIME:
				return getStartTime();
			case CACServerPackage.USER_STMT_METRIC__SERVER:
				return getServer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.USER_STMT_METRIC__TIMESTAMP:
				setTimestamp((String)newValue);
				return;
			case CACServerPackage.USER_STMT_METRIC__USER_NAME:
				setUserName((String)newValue);
				return;
			case CACServerPackage.USER_STMT_METRIC__TASK_ID:
				setTaskID((Integer)newValue);
				return;
			case CACServerPackage.USER_STMT_METRIC__SERVICE_NAME:
				setServiceName((String)newValue);
				return;
			case CACServerPackage.USER_STMT_METRIC__TYPE:
				setType((String)newValue);
				return;
			case CACServerPackage.USER_STMT_METRIC__STATE:
				setState((String)newValue);
				return;
			case CACServerPackage.USER_STMT_METRIC__MEM_CURR:
				setMemCurr((Long)newValue);
				return;
			case CACServerPackage.USER_STMT_METRIC__MEM_MAX:
				setMemMax((Long)newValue);
				return;
			case CACServerPackage.USER_STMT_METRIC__START_TIME:
				setStartTime((String)newValue);
				return;
			case CACServerPackage.USER_STMT_METRIC__SERVER:
				setServer((CACServer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.USER_STMT_METRIC__TIMESTAMP:
				setTimestamp(TIMESTAMP_EDEFAULT);
				return;
			case CACServerPackage.USER_STMT_METRIC__USER_NAME:
				setUserName(USER_NAME_EDEFAULT);
				return;
			case CACServerPackage.USER_STMT_METRIC__TASK_ID:
				setTaskID(TASK_ID_EDEFAULT);
				return;
			case CACServerPackage.USER_STMT_METRIC__SERVICE_NAME:
				setServiceName(SERVICE_NAME_EDEFAULT);
				return;
			case CACServerPackage.USER_STMT_METRIC__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case CACServerPackage.USER_STMT_METRIC__STATE:
				setState(STATE_EDEFAULT);
				return;
			case CACServerPackage.USER_STMT_METRIC__MEM_CURR:
				setMemCurr(MEM_CURR_EDEFAULT);
				return;
			case CACServerPackage.USER_STMT_METRIC__MEM_MAX:
				setMemMax(MEM_MAX_EDEFAULT);
				return;
			case CACServerPackage.USER_STMT_METRIC__START_TIME:
				setStartTime(START_TIME_EDEFAULT);
				return;
			case CACServerPackage.USER_STMT_METRIC__SERVER:
				setServer((CACServer)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.USER_STMT_METRIC__TIMESTAMP:
				return TIMESTAMP_EDEFAULT == null ? timestamp != null : !TIMESTAMP_EDEFAULT.equals(timestamp);
			case CACServerPackage.USER_STMT_METRIC__USER_NAME:
				return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
			case CACServerPackage.USER_STMT_METRIC__TASK_ID:
				return taskID != TASK_ID_EDEFAULT;
			case CACServerPackage.USER_STMT_METRIC__SERVICE_NAME:
				return SERVICE_NAME_EDEFAULT == null ? serviceName != null : !SERVICE_NAME_EDEFAULT.equals(serviceName);
			case CACServerPackage.USER_STMT_METRIC__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case CACServerPackage.USER_STMT_METRIC__STATE:
				return STATE_EDEFAULT == null ? state != null : !STATE_EDEFAULT.equals(state);
			case CACServerPackage.USER_STMT_METRIC__MEM_CURR:
				return memCurr != MEM_CURR_EDEFAULT;
			case CACServerPackage.USER_STMT_METRIC__MEM_MAX:
				return memMax != MEM_MAX_EDEFAULT;
			case CACServerPackage.USER_STMT_METRIC__START_TIME:
				return START_TIME_EDEFAULT == null ? startTime != null : !START_TIME_EDEFAULT.equals(startTime);
			case CACServerPackage.USER_STMT_METRIC__SERVER:
				return getServer() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (timestamp: ");
		result.append(timestamp);
		result.append(", userName: ");
		result.append(userName);
		result.append(", taskID: ");
		result.append(taskID);
		result.append(", serviceName: ");
		result.append(serviceName);
		result.append(", type: ");
		result.append(type);
		result.append(", state: ");
		result.append(state);
		result.append(", memCurr: ");
		result.append(memCurr);
		result.append(", memMax: ");
		result.append(memMax);
		result.append(", startTime: ");
		result.append(startTime);
		result.append(')');
		return result.toString();
	}

} //UserStmtMetricImpl
