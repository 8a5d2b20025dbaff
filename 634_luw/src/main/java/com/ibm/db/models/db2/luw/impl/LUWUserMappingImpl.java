package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWUserMapping</b></em>'.
 * @generated
 */
public class LUWUserMappingImpl extends SQLObjectImpl implements LUWUserMapping {
	protected EList options;

	protected static final String LOCAL_AUTH_ID_EDEFAULT = null;

	protected String localAuthId = LOCAL_AUTH_ID_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWUserMappingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_USER_MAPPING;
	}

	public EList getOptions() {
		if (options == null) {
			options = new EObjectContainmentEList<LUWOption>(LUWOption.class, this, LUWPackage.LUW_USER_MAPPING__OPTIONS);
		}
		return options;
	}

	public LUWServer getServer() {
		if (eContainerFeatureID() != LUWPackage.LUW_USER_MAPPING__SERVER) return null;
		return (LUWServer)eInternalContainer();
	}

	public NotificationChain basicSetServer(LUWServer newServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newServer, LUWPackage.LUW_USER_MAPPING__SERVER, msgs);
		return msgs;
	}

	public void setServer(LUWServer newServer) {
		if (newServer != eInternalContainer() || (eContainerFeatureID() != LUWPackage.LUW_USER_MAPPING__SERVER && newServer != null)) {
			if (EcoreUtil.isAncestor(this, newServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newServer != null)
				msgs = ((InternalEObject)newServer).eInverseAdd(this, LUWPackage.LUW_SERVER__USER_MAPPINGS, LUWServer.class, msgs);
			msgs = basicSetServer(newServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_USER_MAPPING__SERVER, newServer, newServer));
	}

	public String getLocalAuthId() {
		return localAuthId;
	}

	public void setLocalAuthId(String newLocalAuthId) {
		String oldLocalAuthId = localAuthId;
		localAuthId = newLocalAuthId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_USER_MAPPING__LOCAL_AUTH_ID, oldLocalAuthId, localAuthId));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_USER_MAPPING__SERVER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetServer((LUWServer)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_USER_MAPPING__OPTIONS:
				return ((InternalEList<?>)getOptions()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_USER_MAPPING__SERVER:
				return basicSetServer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.LUW_USER_MAPPING__SERVER:
				return eInternalContainer().eInverseRemove(this, LUWPackage.LUW_SERVER__USER_MAPPINGS, LUWServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_USER_MAPPING__OPTIONS:
				return getOptions();
			case LUWPackage.LUW_USER_MAPPING__SERVER:
				return getServer();
			case LUWPackage.LUW_USER_MAPPING__LOCAL_AUTH_ID:
				return getLocalAuthId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_USER_MAPPING__OPTIONS:
				getOptions().clear();
				getOptions().addAll((Collection<? extends LUWOption>)newValue);
				return;
			case LUWPackage.LUW_USER_MAPPING__SERVER:
				setServer((LUWServer)newValue);
				return;
			case LUWPackage.LUW_USER_MAPPING__LOCAL_AUTH_ID:
				setLocalAuthId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_USER_MAPPING__OPTIONS:
				getOptions().clear();
				return;
			case LUWPackage.LUW_USER_MAPPING__SERVER:
				setServer((LUWServer)null);
				return;
			case LUWPackage.LUW_USER_MAPPING__LOCAL_AUTH_ID:
				setLocalAuthId(LOCAL_AUTH_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_USER_MAPPING__OPTIONS:
				return options != null && !options.isEmpty();
			case LUWPackage.LUW_USER_MAPPING__SERVER:
				return getServer() != null;
			case LUWPackage.LUW_USER_MAPPING__LOCAL_AUTH_ID:
				return LOCAL_AUTH_ID_EDEFAULT == null ? localAuthId != null : !LOCAL_AUTH_ID_EDEFAULT.equals(localAuthId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (localAuthId: ");
		result.append(localAuthId);
		result.append(')');
		return result.toString();
	}

} //LUWUserMappingImpl
