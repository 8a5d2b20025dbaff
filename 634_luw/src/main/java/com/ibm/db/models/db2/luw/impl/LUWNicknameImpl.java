package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.impl.DB2TableImpl;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.RemoteDataSet;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWNickname</b></em>'.
 * @generated
 */
public class LUWNicknameImpl extends DB2TableImpl implements LUWNickname {
	protected LUWServer server;

	protected EList options;

	protected RemoteDataSet remoteDataSet;

	/**
	 * @generated
	 */
	public LUWNicknameImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_NICKNAME;
	}

	public LUWServer getServer() {
		if (server != null && server.eIsProxy()) {
			InternalEObject oldServer = (InternalEObject)server;
			server = (LUWServer)eResolveProxy(oldServer);
			if (server != oldServer) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_NICKNAME__SERVER, oldServer, server));
			}
		}
		return server;
	}

	public LUWServer basicGetServer() {
		return server;
	}

	public NotificationChain basicSetServer(LUWServer newServer, NotificationChain msgs) {
		LUWServer oldServer = server;
		server = newServer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_NICKNAME__SERVER, oldServer, newServer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setServer(LUWServer newServer) {
		if (newServer != server) {
			NotificationChain msgs = null;
			if (server != null)
				msgs = ((InternalEObject)server).eInverseRemove(this, LUWPackage.LUW_SERVER__NICKNAMES, LUWServer.class, msgs);
			if (newServer != null)
				msgs = ((InternalEObject)newServer).eInverseAdd(this, LUWPackage.LUW_SERVER__NICKNAMES, LUWServer.class, msgs);
			msgs = basicSetServer(newServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_NICKNAME__SERVER, newServer, newServer));
	}

	public EList getOptions() {
		if (options == null) {
			options = new EObjectContainmentEList<LUWOption>(LUWOption.class, this, LUWPackage.LUW_NICKNAME__OPTIONS);
		}
		return options;
	}

	public RemoteDataSet getRemoteDataSet() {
		if (remoteDataSet != null && remoteDataSet.eIsProxy()) {
			InternalEObject oldRemoteDataSet = (InternalEObject)remoteDataSet;
			remoteDataSet = (RemoteDataSet)eResolveProxy(oldRemoteDataSet);
			if (remoteDataSet != oldRemoteDataSet) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET, oldRemoteDataSet, remoteDataSet));
			}
		}
		return remoteDataSet;
	}

	public RemoteDataSet basicGetRemoteDataSet() {
		return remoteDataSet;
	}

	public NotificationChain basicSetRemoteDataSet(RemoteDataSet newRemoteDataSet, NotificationChain msgs) {
		RemoteDataSet oldRemoteDataSet = remoteDataSet;
		remoteDataSet = newRemoteDataSet;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET, oldRemoteDataSet, newRemoteDataSet);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRemoteDataSet(RemoteDataSet newRemoteDataSet) {
		if (newRemoteDataSet != remoteDataSet) {
			NotificationChain msgs = null;
			if (remoteDataSet != null)
				msgs = ((InternalEObject)remoteDataSet).eInverseRemove(this, LUWPackage.REMOTE_DATA_SET__NICKNAME, RemoteDataSet.class, msgs);
			if (newRemoteDataSet != null)
				msgs = ((InternalEObject)newRemoteDataSet).eInverseAdd(this, LUWPackage.REMOTE_DATA_SET__NICKNAME, RemoteDataSet.class, msgs);
			msgs = basicSetRemoteDataSet(newRemoteDataSet, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET, newRemoteDataSet, newRemoteDataSet));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_NICKNAME__SERVER:
				if (server != null)
					msgs = ((InternalEObject)server).eInverseRemove(this, LUWPackage.LUW_SERVER__NICKNAMES, LUWServer.class, msgs);
				return basicSetServer((LUWServer)otherEnd, msgs);
			case LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET:
				if (remoteDataSet != null)
					msgs = ((InternalEObject)remoteDataSet).eInverseRemove(this, LUWPackage.REMOTE_DATA_SET__NICKNAME, RemoteDataSet.class, msgs);
				return basicSetRemoteDataSet((RemoteDataSet)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_NICKNAME__SERVER:
				return basicSetServer(null, msgs);
			case LUWPackage.LUW_NICKNAME__OPTIONS:
				return ((InternalEList<?>)getOptions()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET:
				return basicSetRemoteDataSet(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_NICKNAME__SERVER:
				if (resolve) return getServer();
				return basicGetServer();
			case LUWPackage.LUW_NICKNAME__OPTIONS:
				return getOptions();
			case LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET:
				if (resolve) return getRemoteDataSet();
				return basicGetRemoteDataSet();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_NICKNAME__SERVER:
				setServer((LUWServer)newValue);
				return;
			case LUWPackage.LUW_NICKNAME__OPTIONS:
				getOptions().clear();
				getOptions().addAll((Collection<? extends LUWOption>)newValue);
				return;
			case LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET:
				setRemoteDataSet((RemoteDataSet)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_NICKNAME__SERVER:
				setServer((LUWServer)null);
				return;
			case LUWPackage.LUW_NICKNAME__OPTIONS:
				getOptions().clear();
				return;
			case LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET:
				setRemoteDataSet((RemoteDataSet)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_NICKNAME__SERVER:
				return server != null;
			case LUWPackage.LUW_NICKNAME__OPTIONS:
				return options != null && !options.isEmpty();
			case LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET:
				return remoteDataSet != null;
		}
		return super.eIsSet(featureID);
	}

} //LUWNicknameImpl
