package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.RemoteDataSet;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>RemoteDataSet</b></em>'.
 * @generated
 */
public abstract class RemoteDataSetImpl extends SQLObjectImpl implements RemoteDataSet {
	/**
	 * @generated
	 */
	public RemoteDataSetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.REMOTE_DATA_SET;
	}

	public LUWNickname getNickname() {
		if (eContainerFeatureID() != LUWPackage.REMOTE_DATA_SET__NICKNAME) return null;
		return (LUWNickname)eInternalContainer();
	}

	public NotificationChain basicSetNickname(LUWNickname newNickname, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newNickname, LUWPackage.REMOTE_DATA_SET__NICKNAME, msgs);
		return msgs;
	}

	public void setNickname(LUWNickname newNickname) {
		if (newNickname != eInternalContainer() || (eContainerFeatureID() != LUWPackage.REMOTE_DATA_SET__NICKNAME && newNickname != null)) {
			if (EcoreUtil.isAncestor(this, newNickname))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newNickname != null)
				msgs = ((InternalEObject)newNickname).eInverseAdd(this, LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET, LUWNickname.class, msgs);
			msgs = basicSetNickname(newNickname, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.REMOTE_DATA_SET__NICKNAME, newNickname, newNickname));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.REMOTE_DATA_SET__NICKNAME:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetNickname((LUWNickname)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.REMOTE_DATA_SET__NICKNAME:
				return basicSetNickname(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.REMOTE_DATA_SET__NICKNAME:
				return eInternalContainer().eInverseRemove(this, LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET, LUWNickname.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.REMOTE_DATA_SET__NICKNAME:
				return getNickname();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.REMOTE_DATA_SET__NICKNAME:
				setNickname((LUWNickname)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.REMOTE_DATA_SET__NICKNAME:
				setNickname((LUWNickname)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.REMOTE_DATA_SET__NICKNAME:
				return getNickname() != null;
		}
		return super.eIsSet(featureID);
	}

} //RemoteDataSetImpl
