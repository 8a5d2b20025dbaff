package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.RemoteDataSet;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RemoteDataSet</b></em>'.
 * @generated
 */
public abstract class RemoteDataSetImpl extends SQLObjectImpl implements RemoteDataSet {
	protected EList nickname;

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

	public EList getNickname() {
		if (nickname == null) {
			nickname = new EObjectWithInverseResolvingEList<LUWNickname>(LUWNickname.class, this, LUWPackage.REMOTE_DATA_SET__NICKNAME, LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET);
		}
		return nickname;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.REMOTE_DATA_SET__NICKNAME:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getNickname()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.REMOTE_DATA_SET__NICKNAME:
				return ((InternalEList<?>)getNickname()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
				getNickname().clear();
				getNickname().addAll((Collection<? extends LUWNickname>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.REMOTE_DATA_SET__NICKNAME:
				getNickname().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.REMOTE_DATA_SET__NICKNAME:
				return nickname != null && !nickname.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //RemoteDataSetImpl
