package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutoResizableTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseIncreaseSizeUnitEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseInitialAndMaximumSizeUnitEnum;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW New Database Auto Resizable Table Space</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseAutoResizableTableSpaceImpl#isAutoResize <em>Auto Resize</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseAutoResizableTableSpaceImpl#getIncreaseSize <em>Increase Size</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseAutoResizableTableSpaceImpl#getIncreaseSizeUnit <em>Increase Size Unit</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseAutoResizableTableSpaceImpl#isMaximumSizeNone <em>Maximum Size None</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseAutoResizableTableSpaceImpl#getMaximumSize <em>Maximum Size</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseAutoResizableTableSpaceImpl#getMaximumSizeUnit <em>Maximum Size Unit</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LUWNewDatabaseAutoResizableTableSpaceImpl extends LUWNewDatabaseTableSpaceImpl implements LUWNewDatabaseAutoResizableTableSpace {
	/**
	 * The default value of the '{@link #isAutoResize() <em>Auto Resize</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoResize()
	 * @generated
	 * @ordered
	 */
	protected static final boolean AUTO_RESIZE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isAutoResize() <em>Auto Resize</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoResize()
	 * @generated
	 * @ordered
	 */
	protected boolean autoResize = AUTO_RESIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncreaseSize() <em>Increase Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncreaseSize()
	 * @generated
	 * @ordered
	 */
	protected static final int INCREASE_SIZE_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getIncreaseSize() <em>Increase Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncreaseSize()
	 * @generated
	 * @ordered
	 */
	protected int increaseSize = INCREASE_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncreaseSizeUnit() <em>Increase Size Unit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncreaseSizeUnit()
	 * @generated
	 * @ordered
	 */
	protected static final LUWNewDatabaseIncreaseSizeUnitEnum INCREASE_SIZE_UNIT_EDEFAULT = LUWNewDatabaseIncreaseSizeUnitEnum.UNIT_KB;

	/**
	 * The cached value of the '{@link #getIncreaseSizeUnit() <em>Increase Size Unit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncreaseSizeUnit()
	 * @generated
	 * @ordered
	 */
	protected LUWNewDatabaseIncreaseSizeUnitEnum increaseSizeUnit = INCREASE_SIZE_UNIT_EDEFAULT;

	/**
	 * The default value of the '{@link #isMaximumSizeNone() <em>Maximum Size None</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMaximumSizeNone()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MAXIMUM_SIZE_NONE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMaximumSizeNone() <em>Maximum Size None</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMaximumSizeNone()
	 * @generated
	 * @ordered
	 */
	protected boolean maximumSizeNone = MAXIMUM_SIZE_NONE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumSize() <em>Maximum Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaximumSize()
	 * @generated
	 * @ordered
	 */
	protected static final int MAXIMUM_SIZE_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getMaximumSize() <em>Maximum Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaximumSize()
	 * @generated
	 * @ordered
	 */
	protected int maximumSize = MAXIMUM_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumSizeUnit() <em>Maximum Size Unit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaximumSizeUnit()
	 * @generated
	 * @ordered
	 */
	protected static final LUWNewDatabaseInitialAndMaximumSizeUnitEnum MAXIMUM_SIZE_UNIT_EDEFAULT = LUWNewDatabaseInitialAndMaximumSizeUnitEnum.UNIT_KB;

	/**
	 * The cached value of the '{@link #getMaximumSizeUnit() <em>Maximum Size Unit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaximumSizeUnit()
	 * @generated
	 * @ordered
	 */
	protected LUWNewDatabaseInitialAndMaximumSizeUnitEnum maximumSizeUnit = MAXIMUM_SIZE_UNIT_EDEFAULT;

	protected LUWNewDatabaseAutoResizableTableSpaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWNewDatabaseCommandPackage.Literals.LUW_NEW_DATABASE_AUTO_RESIZABLE_TABLE_SPACE;
	}

	public boolean isAutoResize() {
		return autoResize;
	}

	public void setAutoResize(boolean newAutoResize) {
		boolean oldAutoResize = autoResize;
		autoResize = newAutoResize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldAutoResize, autoResize));
	}

	public int getIncreaseSize() {
		return increaseSize;
	}

	public void setIncreaseSize(int newIncreaseSize) {
		int oldIncreaseSize = increaseSize;
		increaseSize = newIncreaseSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldIncreaseSize, increaseSize));
	}

	public LUWNewDatabaseIncreaseSizeUnitEnum getIncreaseSizeUnit() {
		return increaseSizeUnit;
	}

	public void setIncreaseSizeUnit(LUWNewDatabaseIncreaseSizeUnitEnum newIncreaseSizeUnit) {
		LUWNewDatabaseIncreaseSizeUnitEnum oldIncreaseSizeUnit = increaseSizeUnit;
		increaseSizeUnit = newIncreaseSizeUnit == null ? INCREASE_SIZE_UNIT_EDEFAULT : newIncreaseSizeUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldIncreaseSizeUnit, increaseSizeUnit));
	}

	public boolean isMaximumSizeNone() {
		return maximumSizeNone;
	}

	public void setMaximumSizeNone(boolean newMaximumSizeNone) {
		boolean oldMaximumSizeNone = maximumSizeNone;
		maximumSizeNone = newMaximumSizeNone;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldMaximumSizeNone, maximumSizeNone));
	}

	public int getMaximumSize() {
		return maximumSize;
	}

	public void setMaximumSize(int newMaximumSize) {
		int oldMaximumSize = maximumSize;
		maximumSize = newMaximumSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldMaximumSize, maximumSize));
	}

	public LUWNewDatabaseInitialAndMaximumSizeUnitEnum getMaximumSizeUnit() {
		return maximumSizeUnit;
	}

	public void setMaximumSizeUnit(LUWNewDatabaseInitialAndMaximumSizeUnitEnum newMaximumSizeUnit) {
		LUWNewDatabaseInitialAndMaximumSizeUnitEnum oldMaximumSizeUnit = maximumSizeUnit;
		maximumSizeUnit = newMaximumSizeUnit == null ? MAXIMUM_SIZE_UNIT_EDEFAULT : newMaximumSizeUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldMaximumSizeUnit, maximumSizeUnit));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return isAutoResize();
			case 6:
				return getIncreaseSize();
			case 7:
				return getIncreaseSizeUnit();
			case 8:
				return isMaximumSizeNone();
			case 9:
				return getMaximumSize();
			case 10:
				return getMaximumSizeUnit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setAutoResize((Boolean) newValue);
				return;
			case 6:
				setIncreaseSize((Integer) newValue);
				return;
			case 7:
				setIncreaseSizeUnit((LUWNewDatabaseIncreaseSizeUnitEnum) newValue);
				return;
			case 8:
				setMaximumSizeNone((Boolean) newValue);
				return;
			case 9:
				setMaximumSize((Integer) newValue);
				return;
			case 10:
				setMaximumSizeUnit((LUWNewDatabaseInitialAndMaximumSizeUnitEnum) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setAutoResize(AUTO_RESIZE_EDEFAULT);
				return;
			case 6:
				setIncreaseSize(INCREASE_SIZE_EDEFAULT);
				return;
			case 7:
				setIncreaseSizeUnit(INCREASE_SIZE_UNIT_EDEFAULT);
				return;
			case 8:
				setMaximumSizeNone(MAXIMUM_SIZE_NONE_EDEFAULT);
				return;
			case 9:
				setMaximumSize(MAXIMUM_SIZE_EDEFAULT);
				return;
			case 10:
				setMaximumSizeUnit(MAXIMUM_SIZE_UNIT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return autoResize != AUTO_RESIZE_EDEFAULT;
			case 6:
				return increaseSize != INCREASE_SIZE_EDEFAULT;
			case 7:
				return increaseSizeUnit != INCREASE_SIZE_UNIT_EDEFAULT;
			case 8:
				return maximumSizeNone != MAXIMUM_SIZE_NONE_EDEFAULT;
			case 9:
				return maximumSize != MAXIMUM_SIZE_EDEFAULT;
			case 10:
				return maximumSizeUnit != MAXIMUM_SIZE_UNIT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (autoResize: ");
		result.append(autoResize);
		result.append(", increaseSize: ");
		result.append(increaseSize);
		result.append(", increaseSizeUnit: ");
		result.append(increaseSizeUnit);
		result.append(", maximumSizeNone: ");
		result.append(maximumSizeNone);
		result.append(", maximumSize: ");
		result.append(maximumSize);
		result.append(", maximumSizeUnit: ");
		result.append(maximumSizeUnit);
		result.append(')');
		return result.toString();
	}

} //LUWNewDatabaseAutoResizableTableSpaceImpl
