package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.RemoteServer;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>RemoteServer</b></em>'.
 * @generated
 */
public abstract class RemoteServerImpl extends SQLObjectImpl implements RemoteServer {
	/**
	 * @generated
	 */
	public RemoteServerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.REMOTE_SERVER;
	}

	public LUWServer getLUWServer() {
		if (eContainerFeatureID() != LUWPackage.REMOTE_SERVER__LUW_SERVER) return null;
		return (LUWServer)eInternalContainer();
	}

	public NotificationChain basicSetLUWServer(LUWServer newLUWServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newLUWServer, LUWPackage.REMOTE_SERVER__LUW_SERVER, msgs);
		return msgs;
	}

	public void setLUWServer(LUWServer newLUWServer) {
		if (newLUWServer != eInternalContainer() || (eContainerFeatureID() != LUWPackage.REMOTE_SERVER__LUW_SERVER && newLUWServer != null)) {
			if (EcoreUtil.isAncestor(this, newLUWServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newLUWServer != null)
				msgs = ((InternalEObject)newLUWServer).eInverseAdd(this, LUWPackage.LUW_SERVER__REMOTE_SERVER, LUWServer.class, msgs);
			msgs = basicSetLUWServer(newLUWServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.REMOTE_SERVER__LUW_SERVER, newLUWServer, newLUWServer));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.REMOTE_SERVER__LUW_SERVER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetLUWServer((LUWServer)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.REMOTE_SERVER__LUW_SERVER:
				return basicSetLUWServer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.REMOTE_SERVER__LUW_SERVER:
				return eInternalContainer().eInverseRemove(this, LUWPackage.LUW_SERVER__REMOTE_SERVER, LUWServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.REMOTE_SERVER__LUW_SERVER:
				return getLUWServer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.REMOTE_SERVER__LUW_SERVER:
				setLUWServer((LUWServer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.REMOTE_SERVER__LUW_SERVER:
				setLUWServer((LUWServer)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.REMOTE_SERVER__LUW_SERVER:
				return getLUWServer() != null;
		}
		return super.eIsSet(featureID);
	}

} //RemoteServerImpl
