package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.MemberStateType;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWMember</b></em>'.
 * @generated
 */
public class LUWMemberImpl extends SQLObjectImpl implements LUWMember {
	protected static final LUWMemberType TYPE_EDEFAULT = LUWMemberType.MEMBER_LITERAL;

	protected LUWMemberType type = TYPE_EDEFAULT;

	protected static final int ID_EDEFAULT = 0;

	protected int id = ID_EDEFAULT;

	protected static final int NUMBER_EDEFAULT = 0;

	protected int number = NUMBER_EDEFAULT;

	protected static final MemberStateType STATE_EDEFAULT = MemberStateType.STARTED_LITERAL;

	protected MemberStateType state = STATE_EDEFAULT;

	protected static final String CURRENT_HOST_EDEFAULT = null;

	protected String currentHost = CURRENT_HOST_EDEFAULT;

	protected static final String HOME_HOST_EDEFAULT = null;

	protected String homeHost = HOME_HOST_EDEFAULT;

	protected static final int LOGICAL_PORT_EDEFAULT = 0;

	protected int logicalPort = LOGICAL_PORT_EDEFAULT;

	protected static final String NET_NAME_EDEFAULT = null;

	protected String netName = NET_NAME_EDEFAULT;

	protected static final int DB_PARTITION_NUM_EDEFAULT = 0;

	protected int dbPartitionNum = DB_PARTITION_NUM_EDEFAULT;

	protected static final boolean ALERT_EDEFAULT = false;

	protected boolean alert = ALERT_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWMemberImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_MEMBER;
	}

	public LUWMemberType getType() {
		return type;
	}

	public void setType(LUWMemberType newType) {
		LUWMemberType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MEMBER__TYPE, oldType, type));
	}

	public int getId() {
		return id;
	}

	public void setId(int newId) {
		int oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MEMBER__ID, oldId, id));
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MEMBER__NUMBER, oldNumber, number));
	}

	public MemberStateType getState() {
		return state;
	}

	public void setState(MemberStateType newState) {
		MemberStateType oldState = state;
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MEMBER__STATE, oldState, state));
	}

	public String getCurrentHost() {
		return currentHost;
	}

	public void setCurrentHost(String newCurrentHost) {
		String oldCurrentHost = currentHost;
		currentHost = newCurrentHost;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MEMBER__CURRENT_HOST, oldCurrentHost, currentHost));
	}

	public String getHomeHost() {
		return homeHost;
	}

	public void setHomeHost(String newHomeHost) {
		String oldHomeHost = homeHost;
		homeHost = newHomeHost;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MEMBER__HOME_HOST, oldHomeHost, homeHost));
	}

	public int getLogicalPort() {
		return logicalPort;
	}

	public void setLogicalPort(int newLogicalPort) {
		int oldLogicalPort = logicalPort;
		logicalPort = newLogicalPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MEMBER__LOGICAL_PORT, oldLogicalPort, logicalPort));
	}

	public String getNetName() {
		return netName;
	}

	public void setNetName(String newNetName) {
		String oldNetName = netName;
		netName = newNetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MEMBER__NET_NAME, oldNetName, netName));
	}

	public int getDbPartitionNum() {
		return dbPartitionNum;
	}

	public void setDbPartitionNum(int newDbPartitionNum) {
		int oldDbPartitionNum = dbPartitionNum;
		dbPartitionNum = newDbPartitionNum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MEMBER__DB_PARTITION_NUM, oldDbPartitionNum, dbPartitionNum));
	}

	public boolean isAlert() {
		return alert;
	}

	public void setAlert(boolean newAlert) {
		boolean oldAlert = alert;
		alert = newAlert;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MEMBER__ALERT, oldAlert, alert));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_MEMBER__TYPE:
				return getType();
			case LUWPackage.LUW_MEMBER__ID:
				return getId();
			case LUWPackage.LUW_MEMBER__NUMBER:
				return getNumber();
			case LUWPackage.LUW_MEMBER__STATE:
				return getState();
			case LUWPackage.LUW_MEMBER__CURRENT_HOST:
				return getCurrentHost();
			case LUWPackage.LUW_MEMBER__HOME_HOST:
				return getHomeHost();
			case LUWPackage.LUW_MEMBER__LOGICAL_PORT:
				return getLogicalPort();
			case LUWPackage.LUW_MEMBER__NET_NAME:
				return getNetName();
			case LUWPackage.LUW_MEMBER__DB_PARTITION_NUM:
				return getDbPartitionNum();
			case LUWPackage.LUW_MEMBER__ALERT:
				return isAlert();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_MEMBER__TYPE:
				setType((LUWMemberType)newValue);
				return;
			case LUWPackage.LUW_MEMBER__ID:
				setId((Integer)newValue);
				return;
			case LUWPackage.LUW_MEMBER__NUMBER:
				setNumber((Integer)newValue);
				return;
			case LUWPackage.LUW_MEMBER__STATE:
				setState((MemberStateType)newValue);
				return;
			case LUWPackage.LUW_MEMBER__CURRENT_HOST:
				setCurrentHost((String)newValue);
				return;
			case LUWPackage.LUW_MEMBER__HOME_HOST:
				setHomeHost((String)newValue);
				return;
			case LUWPackage.LUW_MEMBER__LOGICAL_PORT:
				setLogicalPort((Integer)newValue);
				return;
			case LUWPackage.LUW_MEMBER__NET_NAME:
				setNetName((String)newValue);
				return;
			case LUWPackage.LUW_MEMBER__DB_PARTITION_NUM:
				setDbPartitionNum((Integer)newValue);
				return;
			case LUWPackage.LUW_MEMBER__ALERT:
				setAlert((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_MEMBER__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case LUWPackage.LUW_MEMBER__ID:
				setId(ID_EDEFAULT);
				return;
			case LUWPackage.LUW_MEMBER__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case LUWPackage.LUW_MEMBER__STATE:
				setState(STATE_EDEFAULT);
				return;
			case LUWPackage.LUW_MEMBER__CURRENT_HOST:
				setCurrentHost(CURRENT_HOST_EDEFAULT);
				return;
			case LUWPackage.LUW_MEMBER__HOME_HOST:
				setHomeHost(HOME_HOST_EDEFAULT);
				return;
			case LUWPackage.LUW_MEMBER__LOGICAL_PORT:
				setLogicalPort(LOGICAL_PORT_EDEFAULT);
				return;
			case LUWPackage.LUW_MEMBER__NET_NAME:
				setNetName(NET_NAME_EDEFAULT);
				return;
			case LUWPackage.LUW_MEMBER__DB_PARTITION_NUM:
				setDbPartitionNum(DB_PARTITION_NUM_EDEFAULT);
				return;
			case LUWPackage.LUW_MEMBER__ALERT:
				setAlert(ALERT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_MEMBER__TYPE:
				return type != TYPE_EDEFAULT;
			case LUWPackage.LUW_MEMBER__ID:
				return id != ID_EDEFAULT;
			case LUWPackage.LUW_MEMBER__NUMBER:
				return number != NUMBER_EDEFAULT;
			case LUWPackage.LUW_MEMBER__STATE:
				return state != STATE_EDEFAULT;
			case LUWPackage.LUW_MEMBER__CURRENT_HOST:
				return CURRENT_HOST_EDEFAULT == null ? currentHost != null : !CURRENT_HOST_EDEFAULT.equals(currentHost);
			case LUWPackage.LUW_MEMBER__HOME_HOST:
				return HOME_HOST_EDEFAULT == null ? homeHost != null : !HOME_HOST_EDEFAULT.equals(homeHost);
			case LUWPackage.LUW_MEMBER__LOGICAL_PORT:
				return logicalPort != LOGICAL_PORT_EDEFAULT;
			case LUWPackage.LUW_MEMBER__NET_NAME:
				return NET_NAME_EDEFAULT == null ? netName != null : !NET_NAME_EDEFAULT.equals(netName);
			case LUWPackage.LUW_MEMBER__DB_PARTITION_NUM:
				return dbPartitionNum != DB_PARTITION_NUM_EDEFAULT;
			case LUWPackage.LUW_MEMBER__ALERT:
				return alert != ALERT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", id: ");
		result.append(id);
		result.append(", number: ");
		result.append(number);
		result.append(", state: ");
		result.append(state);
		result.append(", currentHost: ");
		result.append(currentHost);
		result.append(", homeHost: ");
		result.append(homeHost);
		result.append(", logicalPort: ");
		result.append(logicalPort);
		result.append(", netName: ");
		result.append(netName);
		result.append(", dbPartitionNum: ");
		result.append(dbPartitionNum);
		result.append(", alert: ");
		result.append(alert);
		result.append(')');
		return result.toString();
	}

} //LUWMemberImpl
