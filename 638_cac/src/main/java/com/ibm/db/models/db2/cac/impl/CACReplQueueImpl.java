package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACReplQueue;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>CACReplQueue</b></em>'.
 * @generated
 */
public class CACReplQueueImpl extends CACSendQueueImpl implements CACReplQueue {
	protected static final String RECV_Q_EDEFAULT = null;

	protected String recvQ = RECV_Q_EDEFAULT;

	protected static final String ERROR_ACTION_EDEFAULT = null;

	protected String errorAction = ERROR_ACTION_EDEFAULT;

	protected static final int HEARTBEAT_INTERVAL_EDEFAULT = 0;

	protected int heartbeatInterval = HEARTBEAT_INTERVAL_EDEFAULT;

	/**
	 * @generated
	 */
	public CACReplQueueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_REPL_QUEUE;
	}

	public String getRecvQ() {
		return recvQ;
	}

	public void setRecvQ(String newRecvQ) {
		String oldRecvQ = recvQ;
		recvQ = newRecvQ;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_REPL_QUEUE__RECV_Q, oldRecvQ, recvQ));
	}

	public String getErrorAction() {
		return errorAction;
	}

	public void setErrorAction(String newErrorAction) {
		String oldErrorAction = errorAction;
		errorAction = newErrorAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_REPL_QUEUE__ERROR_ACTION, oldErrorAction, errorAction));
	}

	public int getHeartbeatInterval() {
		return heartbeatInterval;
	}

	public void setHeartbeatInterval(int newHeartbeatInterval) {
		int oldHeartbeatInterval = heartbeatInterval;
		heartbeatInterval = newHeartbeatInterval;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_REPL_QUEUE__HEARTBEAT_INTERVAL, oldHeartbeatInterval, heartbeatInterval));
	}

	public CACDatabase getDatabase() {
		if (eContainerFeatureID() != CACModelPackage.CAC_REPL_QUEUE__DATABASE) return null;
		return (CACDatabase)eInternalContainer();
	}

	public NotificationChain basicSetDatabase(CACDatabase newDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabase, CACModelPackage.CAC_REPL_QUEUE__DATABASE, msgs);
		return msgs;
	}

	public void setDatabase(CACDatabase newDatabase) {
		if (newDatabase != eInternalContainer() || (eContainerFeatureID() != CACModelPackage.CAC_REPL_QUEUE__DATABASE && newDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, CACModelPackage.CAC_DATABASE__REPL_QS, CACDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_REPL_QUEUE__DATABASE, newDatabase, newDatabase));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CAC_REPL_QUEUE__DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabase((CACDatabase)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CAC_REPL_QUEUE__DATABASE:
				return basicSetDatabase(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACModelPackage.CAC_REPL_QUEUE__DATABASE:
				return eInternalContainer().eInverseRemove(this, CACModelPackage.CAC_DATABASE__REPL_QS, CACDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_REPL_QUEUE__RECV_Q:
				return getRecvQ();
			case CACModelPackage.CAC_REPL_QUEUE__ERROR_ACTION:
				return getErrorAction();
			case CACModelPackage.CAC_REPL_QUEUE__HEARTBEAT_INTERVAL:
				return getHeartbeatInterval();
			case CACModelPackage.CAC_REPL_QUEUE__DATABASE:
				return getDatabase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_REPL_QUEUE__RECV_Q:
				setRecvQ((String)newValue);
				return;
			case CACModelPackage.CAC_REPL_QUEUE__ERROR_ACTION:
				setErrorAction((String)newValue);
				return;
			case CACModelPackage.CAC_REPL_QUEUE__HEARTBEAT_INTERVAL:
				setHeartbeatInterval((Integer)newValue);
				return;
			case CACModelPackage.CAC_REPL_QUEUE__DATABASE:
				setDatabase((CACDatabase)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_REPL_QUEUE__RECV_Q:
				setRecvQ(RECV_Q_EDEFAULT);
				return;
			case CACModelPackage.CAC_REPL_QUEUE__ERROR_ACTION:
				setErrorAction(ERROR_ACTION_EDEFAULT);
				return;
			case CACModelPackage.CAC_REPL_QUEUE__HEARTBEAT_INTERVAL:
				setHeartbeatInterval(HEARTBEAT_INTERVAL_EDEFAULT);
				return;
			case CACModelPackage.CAC_REPL_QUEUE__DATABASE:
				setDatabase((CACDatabase)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_REPL_QUEUE__RECV_Q:
				return RECV_Q_EDEFAULT == null ? recvQ != null : !RECV_Q_EDEFAULT.equals(recvQ);
			case CACModelPackage.CAC_REPL_QUEUE__ERROR_ACTION:
				return ERROR_ACTION_EDEFAULT == null ? errorAction != null : !ERROR_ACTION_EDEFAULT.equals(errorAction);
			case CACModelPackage.CAC_REPL_QUEUE__HEARTBEAT_INTERVAL:
				return heartbeatInterval != HEARTBEAT_INTERVAL_EDEFAULT;
			case CACModelPackage.CAC_REPL_QUEUE__DATABASE:
				return getDatabase() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (recvQ: ");
		result.append(recvQ);
		result.append(", errorAction: ");
		result.append(errorAction);
		result.append(", heartbeatInterval: ");
		result.append(heartbeatInterval);
		result.append(')');
		return result.toString();
	}

} //CACReplQueueImpl
