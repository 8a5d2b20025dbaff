package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2Member;
import com.ibm.db.models.db2.DB2ModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2Member</b></em>'.
 * @generated
 */
public class DB2MemberImpl extends SQLObjectImpl implements DB2Member {
	protected static final int ID_EDEFAULT = 0;

	protected int id = ID_EDEFAULT;

	protected static final String STATE_EDEFAULT = null;

	protected String state = STATE_EDEFAULT;

	protected static final String HOME_HOST_EDEFAULT = null;

	protected String homeHost = HOME_HOST_EDEFAULT;

	protected static final String CURRENT_HOST_EDEFAULT = null;

	protected String currentHost = CURRENT_HOST_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2MemberImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_MEMBER;
	}

	public int getId() {
		return id;
	}

	public void setId(int newId) {
		int oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MEMBER__ID, oldId, id));
	}

	public String getState() {
		return state;
	}

	public void setState(String newState) {
		String oldState = state;
		state = newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MEMBER__STATE, oldState, state));
	}

	public String getHomeHost() {
		return homeHost;
	}

	public void setHomeHost(String newHomeHost) {
		String oldHomeHost = homeHost;
		homeHost = newHomeHost;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MEMBER__HOME_HOST, oldHomeHost, homeHost));
	}

	public String getCurrentHost() {
		return currentHost;
	}

	public void setCurrentHost(String newCurrentHost) {
		String oldCurrentHost = currentHost;
		currentHost = newCurrentHost;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MEMBER__CURRENT_HOST, oldCurrentHost, currentHost));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MEMBER__ID:
				return getId();
			case DB2ModelPackage.DB2_MEMBER__STATE:
				return getState();
			case DB2ModelPackage.DB2_MEMBER__HOME_HOST:
				return getHomeHost();
			case DB2ModelPackage.DB2_MEMBER__CURRENT_HOST:
				return getCurrentHost();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MEMBER__ID:
				setId((Integer)newValue);
				return;
			case DB2ModelPackage.DB2_MEMBER__STATE:
				setState((String)newValue);
				return;
			case DB2ModelPackage.DB2_MEMBER__HOME_HOST:
				setHomeHost((String)newValue);
				return;
			case DB2ModelPackage.DB2_MEMBER__CURRENT_HOST:
				setCurrentHost((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MEMBER__ID:
				setId(ID_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_MEMBER__STATE:
				setState(STATE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_MEMBER__HOME_HOST:
				setHomeHost(HOME_HOST_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_MEMBER__CURRENT_HOST:
				setCurrentHost(CURRENT_HOST_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MEMBER__ID:
				return id != ID_EDEFAULT;
			case DB2ModelPackage.DB2_MEMBER__STATE:
				return STATE_EDEFAULT == null ? state != null : !STATE_EDEFAULT.equals(state);
			case DB2ModelPackage.DB2_MEMBER__HOME_HOST:
				return HOME_HOST_EDEFAULT == null ? homeHost != null : !HOME_HOST_EDEFAULT.equals(homeHost);
			case DB2ModelPackage.DB2_MEMBER__CURRENT_HOST:
				return CURRENT_HOST_EDEFAULT == null ? currentHost != null : !CURRENT_HOST_EDEFAULT.equals(currentHost);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", state: ");
		result.append(state);
		result.append(", homeHost: ");
		result.append(homeHost);
		result.append(", currentHost: ");
		result.append(currentHost);
		result.append(')');
		return result.toString();
	}

} //DB2MemberImpl
