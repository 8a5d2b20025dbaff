package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutomaticStorageTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseDMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseSMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceDefinition;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceTypeEnum;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW New Database Table Space Definition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseTableSpaceDefinitionImpl#getTableSpaceType <em>Table Space Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseTableSpaceDefinitionImpl#getSystemManagedTableSpace <em>System Managed Table Space</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseTableSpaceDefinitionImpl#getDatabaseManagedTableSpace <em>Database Managed Table Space</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseTableSpaceDefinitionImpl#getAutomaticStorageTableSpace <em>Automatic Storage Table Space</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LUWNewDatabaseTableSpaceDefinitionImpl extends EObjectImpl implements LUWNewDatabaseTableSpaceDefinition {
	/**
	 * The default value of the '{@link #getTableSpaceType() <em>Table Space Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTableSpaceType()
	 * @generated
	 * @ordered
	 */
	protected static final LUWNewDatabaseTableSpaceTypeEnum TABLE_SPACE_TYPE_EDEFAULT = LUWNewDatabaseTableSpaceTypeEnum.AUTOMATIC_STORAGE;

	/**
	 * The cached value of the '{@link #getTableSpaceType() <em>Table Space Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTableSpaceType()
	 * @generated
	 * @ordered
	 */
	protected LUWNewDatabaseTableSpaceTypeEnum tableSpaceType = TABLE_SPACE_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSystemManagedTableSpace() <em>System Managed Table Space</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSystemManagedTableSpace()
	 * @generated
	 * @ordered
	 */
	protected LUWNewDatabaseSMSTableSpace systemManagedTableSpace;

	/**
	 * The cached value of the '{@link #getDatabaseManagedTableSpace() <em>Database Managed Table Space</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabaseManagedTableSpace()
	 * @generated
	 * @ordered
	 */
	protected LUWNewDatabaseDMSTableSpace databaseManagedTableSpace;

	/**
	 * The cached value of the '{@link #getAutomaticStorageTableSpace() <em>Automatic Storage Table Space</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAutomaticStorageTableSpace()
	 * @generated
	 * @ordered
	 */
	protected LUWNewDatabaseAutomaticStorageTableSpace automaticStorageTableSpace;

	protected LUWNewDatabaseTableSpaceDefinitionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LUWNewDatabaseCommandPackage.Literals.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION;
	}

	public LUWNewDatabaseTableSpaceTypeEnum getTableSpaceType() {
		return tableSpaceType;
	}

	public void setTableSpaceType(LUWNewDatabaseTableSpaceTypeEnum newTableSpaceType) {
		LUWNewDatabaseTableSpaceTypeEnum oldTableSpaceType = tableSpaceType;
		tableSpaceType = newTableSpaceType == null ? TABLE_SPACE_TYPE_EDEFAULT : newTableSpaceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__TABLE_SPACE_TYPE, oldTableSpaceType, tableSpaceType));
	}

	public LUWNewDatabaseSMSTableSpace getSystemManagedTableSpace() {
		return systemManagedTableSpace;
	}

	public NotificationChain basicSetSystemManagedTableSpace(LUWNewDatabaseSMSTableSpace newSystemManagedTableSpace, NotificationChain msgs) {
		LUWNewDatabaseSMSTableSpace oldSystemManagedTableSpace = systemManagedTableSpace;
		systemManagedTableSpace = newSystemManagedTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__SYSTEM_MANAGED_TABLE_SPACE, oldSystemManagedTableSpace, newSystemManagedTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSystemManagedTableSpace(LUWNewDatabaseSMSTableSpace newSystemManagedTableSpace) {
		if (newSystemManagedTableSpace != systemManagedTableSpace) {
			NotificationChain msgs = null;
			if (systemManagedTableSpace != null)
				msgs = ((InternalEObject)systemManagedTableSpace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__SYSTEM_MANAGED_TABLE_SPACE, null, msgs);
			if (newSystemManagedTableSpace != null)
				msgs = ((InternalEObject)newSystemManagedTableSpace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__SYSTEM_MANAGED_TABLE_SPACE, null, msgs);
			msgs = basicSetSystemManagedTableSpace(newSystemManagedTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__SYSTEM_MANAGED_TABLE_SPACE, newSystemManagedTableSpace, newSystemManagedTableSpace));
	}

	public LUWNewDatabaseDMSTableSpace getDatabaseManagedTableSpace() {
		return databaseManagedTableSpace;
	}

	public NotificationChain basicSetDatabaseManagedTableSpace(LUWNewDatabaseDMSTableSpace newDatabaseManagedTableSpace, NotificationChain msgs) {
		LUWNewDatabaseDMSTableSpace oldDatabaseManagedTableSpace = databaseManagedTableSpace;
		databaseManagedTableSpace = newDatabaseManagedTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__DATABASE_MANAGED_TABLE_SPACE, oldDatabaseManagedTableSpace, newDatabaseManagedTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDatabaseManagedTableSpace(LUWNewDatabaseDMSTableSpace newDatabaseManagedTableSpace) {
		if (newDatabaseManagedTableSpace != databaseManagedTableSpace) {
			NotificationChain msgs = null;
			if (databaseManagedTableSpace != null)
				msgs = ((InternalEObject)databaseManagedTableSpace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__DATABASE_MANAGED_TABLE_SPACE, null, msgs);
			if (newDatabaseManagedTableSpace != null)
				msgs = ((InternalEObject)newDatabaseManagedTableSpace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__DATABASE_MANAGED_TABLE_SPACE, null, msgs);
			msgs = basicSetDatabaseManagedTableSpace(newDatabaseManagedTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__DATABASE_MANAGED_TABLE_SPACE, newDatabaseManagedTableSpace, newDatabaseManagedTableSpace));
	}

	public LUWNewDatabaseAutomaticStorageTableSpace getAutomaticStorageTableSpace() {
		return automaticStorageTableSpace;
	}

	public NotificationChain basicSetAutomaticStorageTableSpace(LUWNewDatabaseAutomaticStorageTableSpace newAutomaticStorageTableSpace, NotificationChain msgs) {
		LUWNewDatabaseAutomaticStorageTableSpace oldAutomaticStorageTableSpace = automaticStorageTableSpace;
		automaticStorageTableSpace = newAutomaticStorageTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__AUTOMATIC_STORAGE_TABLE_SPACE, oldAutomaticStorageTableSpace, newAutomaticStorageTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAutomaticStorageTableSpace(LUWNewDatabaseAutomaticStorageTableSpace newAutomaticStorageTableSpace) {
		if (newAutomaticStorageTableSpace != automaticStorageTableSpace) {
			NotificationChain msgs = null;
			if (automaticStorageTableSpace != null)
				msgs = ((InternalEObject)automaticStorageTableSpace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__AUTOMATIC_STORAGE_TABLE_SPACE, null, msgs);
			if (newAutomaticStorageTableSpace != null)
				msgs = ((InternalEObject)newAutomaticStorageTableSpace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__AUTOMATIC_STORAGE_TABLE_SPACE, null, msgs);
			msgs = basicSetAutomaticStorageTableSpace(newAutomaticStorageTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__AUTOMATIC_STORAGE_TABLE_SPACE, newAutomaticStorageTableSpace, newAutomaticStorageTableSpace));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__SYSTEM_MANAGED_TABLE_SPACE:
				return basicSetSystemManagedTableSpace(null, msgs);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__DATABASE_MANAGED_TABLE_SPACE:
				return basicSetDatabaseManagedTableSpace(null, msgs);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__AUTOMATIC_STORAGE_TABLE_SPACE:
				return basicSetAutomaticStorageTableSpace(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__TABLE_SPACE_TYPE:
				return getTableSpaceType();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__SYSTEM_MANAGED_TABLE_SPACE:
				return getSystemManagedTableSpace();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__DATABASE_MANAGED_TABLE_SPACE:
				return getDatabaseManagedTableSpace();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__AUTOMATIC_STORAGE_TABLE_SPACE:
				return getAutomaticStorageTableSpace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__TABLE_SPACE_TYPE:
				setTableSpaceType((LUWNewDatabaseTableSpaceTypeEnum)newValue);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__SYSTEM_MANAGED_TABLE_SPACE:
				setSystemManagedTableSpace((LUWNewDatabaseSMSTableSpace)newValue);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__DATABASE_MANAGED_TABLE_SPACE:
				setDatabaseManagedTableSpace((LUWNewDatabaseDMSTableSpace)newValue);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__AUTOMATIC_STORAGE_TABLE_SPACE:
				setAutomaticStorageTableSpace((LUWNewDatabaseAutomaticStorageTableSpace)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__TABLE_SPACE_TYPE:
				setTableSpaceType(TABLE_SPACE_TYPE_EDEFAULT);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__SYSTEM_MANAGED_TABLE_SPACE:
				setSystemManagedTableSpace((LUWNewDatabaseSMSTableSpace)null);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__DATABASE_MANAGED_TABLE_SPACE:
				setDatabaseManagedTableSpace((LUWNewDatabaseDMSTableSpace)null);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__AUTOMATIC_STORAGE_TABLE_SPACE:
				setAutomaticStorageTableSpace((LUWNewDatabaseAutomaticStorageTableSpace)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__TABLE_SPACE_TYPE:
				return tableSpaceType != TABLE_SPACE_TYPE_EDEFAULT;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__SYSTEM_MANAGED_TABLE_SPACE:
				return systemManagedTableSpace != null;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__DATABASE_MANAGED_TABLE_SPACE:
				return databaseManagedTableSpace != null;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION__AUTOMATIC_STORAGE_TABLE_SPACE:
				return automaticStorageTableSpace != null;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tableSpaceType: ");
		result.append(tableSpaceType);
		result.append(')');
		return result.toString();
	}

} //LUWNewDatabaseTableSpaceDefinitionImpl
