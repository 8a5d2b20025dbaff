package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutomaticStorageTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseInitialAndMaximumSizeUnitEnum;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW New Database Automatic Storage Table Space</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseAutomaticStorageTableSpaceImpl#getInitialSize <em>Initial Size</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseAutomaticStorageTableSpaceImpl#getInitialSizeUnit <em>Initial Size Unit</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LUWNewDatabaseAutomaticStorageTableSpaceImpl extends LUWNewDatabaseAutoResizableTableSpaceImpl implements LUWNewDatabaseAutomaticStorageTableSpace {
	/**
	 * The default value of the '{@link #getInitialSize() <em>Initial Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitialSize()
	 * @generated
	 * @ordered
	 */
	protected static final int INITIAL_SIZE_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getInitialSize() <em>Initial Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitialSize()
	 * @generated
	 * @ordered
	 */
	protected int initialSize = INITIAL_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getInitialSizeUnit() <em>Initial Size Unit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitialSizeUnit()
	 * @generated
	 * @ordered
	 */
	protected static final LUWNewDatabaseInitialAndMaximumSizeUnitEnum INITIAL_SIZE_UNIT_EDEFAULT = LUWNewDatabaseInitialAndMaximumSizeUnitEnum.UNIT_KB;

	/**
	 * The cached value of the '{@link #getInitialSizeUnit() <em>Initial Size Unit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitialSizeUnit()
	 * @generated
	 * @ordered
	 */
	protected LUWNewDatabaseInitialAndMaximumSizeUnitEnum initialSizeUnit = INITIAL_SIZE_UNIT_EDEFAULT;

	protected LUWNewDatabaseAutomaticStorageTableSpaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWNewDatabaseCommandPackage.Literals.LUW_NEW_DATABASE_AUTOMATIC_STORAGE_TABLE_SPACE;
	}

	public int getInitialSize() {
		return initialSize;
	}

	public void setInitialSize(int newInitialSize) {
		int oldInitialSize = initialSize;
		initialSize = newInitialSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInitialSize, initialSize));
	}

	public LUWNewDatabaseInitialAndMaximumSizeUnitEnum getInitialSizeUnit() {
		return initialSizeUnit;
	}

	public void setInitialSizeUnit(LUWNewDatabaseInitialAndMaximumSizeUnitEnum newInitialSizeUnit) {
		LUWNewDatabaseInitialAndMaximumSizeUnitEnum oldInitialSizeUnit = initialSizeUnit;
		initialSizeUnit = newInitialSizeUnit == null ? INITIAL_SIZE_UNIT_EDEFAULT : newInitialSizeUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldInitialSizeUnit, initialSizeUnit));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getInitialSize();
			case 12:
				return getInitialSizeUnit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setInitialSize((Integer) newValue);
				return;
			case 12:
				setInitialSizeUnit((LUWNewDatabaseInitialAndMaximumSizeUnitEnum) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				setInitialSize(INITIAL_SIZE_EDEFAULT);
				return;
			case 12:
				setInitialSizeUnit(INITIAL_SIZE_UNIT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return initialSize != INITIAL_SIZE_EDEFAULT;
			case 12:
				return initialSizeUnit != INITIAL_SIZE_UNIT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (initialSize: ");
		result.append(initialSize);
		result.append(", initialSizeUnit: ");
		result.append(initialSizeUnit);
		result.append(')');
		return result.toString();
	}

} //LUWNewDatabaseAutomaticStorageTableSpaceImpl
