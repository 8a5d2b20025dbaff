package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW New Database Command Attributes</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandAttributesImpl#getOperatingSystemName <em>Operating System Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandAttributesImpl#isCreateDBOnPath <em>Create DB On Path</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandAttributesImpl#isDatabaseLocationIsValid <em>Database Location Is Valid</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LUWNewDatabaseCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWNewDatabaseCommandAttributes {
	/**
	 * The default value of the '{@link #getOperatingSystemName() <em>Operating System Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperatingSystemName()
	 * @generated
	 * @ordered
	 */
	protected static final String OPERATING_SYSTEM_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOperatingSystemName() <em>Operating System Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperatingSystemName()
	 * @generated
	 * @ordered
	 */
	protected String operatingSystemName = OPERATING_SYSTEM_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isCreateDBOnPath() <em>Create DB On Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCreateDBOnPath()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CREATE_DB_ON_PATH_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCreateDBOnPath() <em>Create DB On Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCreateDBOnPath()
	 * @generated
	 * @ordered
	 */
	protected boolean createDBOnPath = CREATE_DB_ON_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #isDatabaseLocationIsValid() <em>Database Location Is Valid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDatabaseLocationIsValid()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DATABASE_LOCATION_IS_VALID_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDatabaseLocationIsValid() <em>Database Location Is Valid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDatabaseLocationIsValid()
	 * @generated
	 * @ordered
	 */
	protected boolean databaseLocationIsValid = DATABASE_LOCATION_IS_VALID_EDEFAULT;

	protected LUWNewDatabaseCommandAttributesImpl() {
		super();
	}

	@Override
    protected EClass eStaticClass() {
		return LUWNewDatabaseCommandPackage.Literals.LUW_NEW_DATABASE_COMMAND_ATTRIBUTES;
	}

	public String getOperatingSystemName() {
		return operatingSystemName;
	}

	public void setOperatingSystemName(String newOperatingSystemName) {
		String oldOperatingSystemName = operatingSystemName;
		operatingSystemName = newOperatingSystemName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldOperatingSystemName, operatingSystemName));
	}

	public boolean isCreateDBOnPath() {
		return createDBOnPath;
	}

	public void setCreateDBOnPath(boolean newCreateDBOnPath) {
		boolean oldCreateDBOnPath = createDBOnPath;
		createDBOnPath = newCreateDBOnPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCreateDBOnPath, createDBOnPath));
	}

	public boolean isDatabaseLocationIsValid() {
		return databaseLocationIsValid;
	}

	public void setDatabaseLocationIsValid(boolean newDatabaseLocationIsValid) {
		boolean oldDatabaseLocationIsValid = databaseLocationIsValid;
		databaseLocationIsValid = newDatabaseLocationIsValid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDatabaseLocationIsValid, databaseLocationIsValid));
	}

	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getOperatingSystemName();
			case 6:
				return isCreateDBOnPath();
			case 7:
				return isDatabaseLocationIsValid();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
    public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setOperatingSystemName((String) newValue);
				return;
			case 6:
				setCreateDBOnPath((Boolean) newValue);
				return;
			case 7:
				setDatabaseLocationIsValid((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
    public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setOperatingSystemName(OPERATING_SYSTEM_NAME_EDEFAULT);
				return;
			case 6:
				setCreateDBOnPath(CREATE_DB_ON_PATH_EDEFAULT);
				return;
			case 7:
				setDatabaseLocationIsValid(DATABASE_LOCATION_IS_VALID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
    public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return OPERATING_SYSTEM_NAME_EDEFAULT == null ? operatingSystemName != null : !OPERATING_SYSTEM_NAME_EDEFAULT.equals(operatingSystemName);
			case 6:
				return createDBOnPath != CREATE_DB_ON_PATH_EDEFAULT;
			case 7:
				return databaseLocationIsValid != DATABASE_LOCATION_IS_VALID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
    public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (OperatingSystemName: ");
		result.append(operatingSystemName);
		result.append(", createDBOnPath: ");
		result.append(createDBOnPath);
		result.append(", databaseLocationIsValid: ");
		result.append(databaseLocationIsValid);
		result.append(')');
		return result.toString();
	}

} //LUWNewDatabaseCommandAttributesImpl
