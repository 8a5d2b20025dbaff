package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWStoragePathDetails;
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
 * An implementation of the model object '<em><b>LUWManageStorageCommand</b></em>'.
 * @generated
 */
public class LUWManageStorageCommandImpl extends LUWGenericCommandImpl implements LUWManageStorageCommand {
	protected EList<LUWStoragePathDetails> newStoragePaths;

	protected EList<LUWStoragePathDetails> currentStoragePaths;

	/**
	 * @generated
	 */
	public LUWManageStorageCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWManageStorageCommandPackage.Literals.LUW_MANAGE_STORAGE_COMMAND;
	}

	public EList<LUWStoragePathDetails> getNewStoragePaths() {
		if (newStoragePaths == null) {
			newStoragePaths = new EObjectContainmentEList<LUWStoragePathDetails>(LUWStoragePathDetails.class, this, LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND__NEW_STORAGE_PATHS);
		}
		return newStoragePaths;
	}

	public EList<LUWStoragePathDetails> getCurrentStoragePaths() {
		if (currentStoragePaths == null) {
			currentStoragePaths = new EObjectContainmentEList<LUWStoragePathDetails>(LUWStoragePathDetails.class, this, LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND__CURRENT_STORAGE_PATHS);
		}
		return currentStoragePaths;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND__NEW_STORAGE_PATHS:
				return ((InternalEList<?>)getNewStoragePaths()).basicRemove(otherEnd, msgs);
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND__CURRENT_STORAGE_PATHS:
				return ((InternalEList<?>)getCurrentStoragePaths()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND__NEW_STORAGE_PATHS:
				return getNewStoragePaths();
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND__CURRENT_STORAGE_PATHS:
				return getCurrentStoragePaths();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND__NEW_STORAGE_PATHS:
				getNewStoragePaths().clear();
				getNewStoragePaths().addAll((Collection<? extends LUWStoragePathDetails>)newValue);
				return;
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND__CURRENT_STORAGE_PATHS:
				getCurrentStoragePaths().clear();
				getCurrentStoragePaths().addAll((Collection<? extends LUWStoragePathDetails>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND__NEW_STORAGE_PATHS:
				getNewStoragePaths().clear();
				return;
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND__CURRENT_STORAGE_PATHS:
				getCurrentStoragePaths().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND__NEW_STORAGE_PATHS:
				return newStoragePaths != null && !newStoragePaths.isEmpty();
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND__CURRENT_STORAGE_PATHS:
				return currentStoragePaths != null && !currentStoragePaths.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LUWManageStorageCommandImpl
