package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CTaskIdentifier;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.QQueryClientInformation;
import com.ibm.datatools.aqt.isaomodel2.QQueryExecutionInformation;
import com.ibm.datatools.aqt.isaomodel2.QQueryShortInformation;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>QQueryShortInformation</b></em>'.
 * @generated
 */
public class QQueryShortInformationImpl extends EObjectImpl implements QQueryShortInformation {

	protected QQueryClientInformation clientInfo;

	protected QQueryExecutionInformation execution;

	protected CTaskIdentifier task;

	protected static final String SQL_EDEFAULT = null;

	protected String sql = SQL_EDEFAULT;

	protected static final String PLAN_ID_EDEFAULT = null;

	protected String planID = PLAN_ID_EDEFAULT;

	protected static final String USER_EDEFAULT = null;

	protected String user = USER_EDEFAULT;

	protected QQueryShortInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.QQUERY_SHORT_INFORMATION;
	}

	public QQueryClientInformation getClientInfo() {
		return clientInfo;
	}

	public NotificationChain basicSetClientInfo(QQueryClientInformation newClientInfo, NotificationChain msgs) {
		QQueryClientInformation oldClientInfo = clientInfo;
		clientInfo = newClientInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldClientInfo, newClientInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setClientInfo(QQueryClientInformation newClientInfo) {
		if (newClientInfo != clientInfo) {
			NotificationChain msgs = null;
			if (clientInfo != null)
				msgs = ((InternalEObject)clientInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newClientInfo != null)
				msgs = ((InternalEObject)newClientInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetClientInfo(newClientInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newClientInfo, newClientInfo));
	}

	public QQueryExecutionInformation getExecution() {
		return execution;
	}

	public NotificationChain basicSetExecution(QQueryExecutionInformation newExecution, NotificationChain msgs) {
		QQueryExecutionInformation oldExecution = execution;
		execution = newExecution;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldExecution, newExecution);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExecution(QQueryExecutionInformation newExecution) {
		if (newExecution != execution) {
			NotificationChain msgs = null;
			if (execution != null)
				msgs = ((InternalEObject)execution).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newExecution != null)
				msgs = ((InternalEObject)newExecution).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetExecution(newExecution, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newExecution, newExecution));
	}

	public CTaskIdentifier getTask() {
		return task;
	}

	public NotificationChain basicSetTask(CTaskIdentifier newTask, NotificationChain msgs) {
		CTaskIdentifier oldTask = task;
		task = newTask;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldTask, newTask);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTask(CTaskIdentifier newTask) {
		if (newTask != task) {
			NotificationChain msgs = null;
			if (task != null)
				msgs = ((InternalEObject)task).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newTask != null)
				msgs = ((InternalEObject)newTask).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetTask(newTask, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newTask, newTask));
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String newSql) {
		String oldSql = sql;
		sql = newSql;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSql, sql));
	}

	public String getPlanID() {
		return planID;
	}

	public void setPlanID(String newPlanID) {
		String oldPlanID = planID;
		planID = newPlanID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPlanID, planID));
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
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetClientInfo(null, msgs);
			case 1:
				return basicSetExecution(null, msgs);
			case 2:
				return basicSetTask(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getClientInfo();
			case 1:
				return getExecution();
			case 2:
				return getTask();
			case 3:
				return getSql();
			case 4:
				return getPlanID();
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
				setClientInfo((QQueryClientInformation)newValue);
				return;
			case 1:
				setExecution((QQueryExecutionInformation)newValue);
				return;
			case 2:
				setTask((CTaskIdentifier)newValue);
				return;
			case 3:
				setSql((String)newValue);
				return;
			case 4:
				setPlanID((String)newValue);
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
				setClientInfo((QQueryClientInformation)null);
				return;
			case 1:
				setExecution((QQueryExecutionInformation)null);
				return;
			case 2:
				setTask((CTaskIdentifier)null);
				return;
			case 3:
				setSql(SQL_EDEFAULT);
				return;
			case 4:
				setPlanID(PLAN_ID_EDEFAULT);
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
				return clientInfo != null;
			case 1:
				return execution != null;
			case 2:
				return task != null;
			case 3:
				return SQL_EDEFAULT == null ? sql != null : !SQL_EDEFAULT.equals(sql);
			case 4:
				return PLAN_ID_EDEFAULT == null ? planID != null : !PLAN_ID_EDEFAULT.equals(planID);
			case 5:
				return USER_EDEFAULT == null ? user != null : !USER_EDEFAULT.equals(user);
		}
		return super.eIsSet(featureID);
	}

} //QQueryShortInformationImpl
