package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseDMSTableSpace;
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
 * An implementation of the model object '<em><b>LUWNewDatabaseDMSTableSpace</b></em>'.
 * @generated
 */
public class LUWNewDatabaseDMSTableSpaceImpl extends LUWNewDatabaseAutoResizableTableSpaceImpl implements LUWNewDatabaseDMSTableSpace {
	protected EList<LUWDatabaseManagedTablespaceContainer> containers;

	/**
	 * @generated
	 */
	public LUWNewDatabaseDMSTableSpaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWNewDatabaseCommandPackage.Literals.LUW_NEW_DATABASE_DMS_TABLE_SPACE;
	}

	public EList<LUWDatabaseManagedTablespaceContainer> getContainers() {
		if (containers == null) {
			containers = new EObjectContainmentEList<LUWDatabaseManagedTablespaceContainer>(LUWDatabaseManagedTablespaceContainer.class, this, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_DMS_TABLE_SPACE__CONTAINERS);
		}
		return containers;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_DMS_TABLE_SPACE__CONTAINERS:
				return ((InternalEList<?>)getContainers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_DMS_TABLE_SPACE__CONTAINERS:
				return getContainers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_DMS_TABLE_SPACE__CONTAINERS:
				getContainers().clear();
				getContainers().addAll((Collection<? extends LUWDatabaseManagedTablespaceContainer>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_DMS_TABLE_SPACE__CONTAINERS:
				getContainers().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_DMS_TABLE_SPACE__CONTAINERS:
				return containers != null && !containers.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LUWNewDatabaseDMSTableSpaceImpl
