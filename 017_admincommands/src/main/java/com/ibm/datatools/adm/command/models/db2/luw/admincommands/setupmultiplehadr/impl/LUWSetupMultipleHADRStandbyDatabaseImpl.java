package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>STANDBY DATABASE</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRStandbyDatabaseImpl#getTargetList <em>Target List</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRStandbyDatabaseImpl#isCreateNewDatabase <em>Create New Database</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRStandbyDatabaseImpl#getLoadObjects <em>Load Objects</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRStandbyDatabaseImpl#isValidConnectionProfile <em>Valid Connection Profile</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LUWSetupMultipleHADRStandbyDatabaseImpl extends LUWSetupMultipleHADRDatabaseImpl implements LUWSetupMultipleHADRStandbyDatabase {
	/**
	 * The cached value of the '{@link #getTargetList() <em>Target List</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetList()
	 * @generated
	 * @ordered
	 */
	protected EList<LUWSetupMultipleHADRDatabase> targetList;

	/**
	 * The default value of the '{@link #isCreateNewDatabase() <em>Create New Database</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCreateNewDatabase()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CREATE_NEW_DATABASE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCreateNewDatabase() <em>Create New Database</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCreateNewDatabase()
	 * @generated
	 * @ordered
	 */
	protected boolean createNewDatabase = CREATE_NEW_DATABASE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLoadObjects() <em>Load Objects</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoadObjects()
	 * @generated
	 * @ordered
	 */
	protected EList<LUWSetupMultipleHADRLoadObject> loadObjects;

	/**
	 * The default value of the '{@link #isValidConnectionProfile() <em>Valid Connection Profile</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isValidConnectionProfile()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VALID_CONNECTION_PROFILE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isValidConnectionProfile() <em>Valid Connection Profile</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isValidConnectionProfile()
	 * @generated
	 * @ordered
	 */
	protected boolean validConnectionProfile = VALID_CONNECTION_PROFILE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LUWSetupMultipleHADRStandbyDatabaseImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	 @Override
	protected EClass eStaticClass() {
		return LUWSetupMultipleHADRCommandPackage.Literals.LUW_SETUP_MULTIPLE_HADR_STANDBY_DATABASE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<LUWSetupMultipleHADRDatabase> getTargetList() {
		if (targetList == null) {
			// 31 is the feature ID of targetList
			targetList = new EObjectResolvingEList<LUWSetupMultipleHADRDatabase>(LUWSetupMultipleHADRDatabase.class, this, 31);
		}
		return targetList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isCreateNewDatabase() {
		return createNewDatabase;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCreateNewDatabase(boolean newCreateNewDatabase) {
		boolean oldCreateNewDatabase = createNewDatabase;
		createNewDatabase = newCreateNewDatabase;
		if (eNotificationRequired())
			// 32 is the feature ID of createNewDatabase
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldCreateNewDatabase, createNewDatabase));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<LUWSetupMultipleHADRLoadObject> getLoadObjects() {
		if (loadObjects == null) {
			// 33 is the feature ID of loadObjects
			loadObjects = new EObjectContainmentEList<LUWSetupMultipleHADRLoadObject>(LUWSetupMultipleHADRLoadObject.class, this, 33);
		}
		return loadObjects;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isValidConnectionProfile() {
		return validConnectionProfile;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setValidConnectionProfile(boolean newValidConnectionProfile) {
		boolean oldValidConnectionProfile = validConnectionProfile;
		validConnectionProfile = newValidConnectionProfile;
		if (eNotificationRequired())
			// 34 is the feature ID of validConnectionProfile
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldValidConnectionProfile, validConnectionProfile));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 33: // loadObjects
				return ((InternalEList<?>)getLoadObjects()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 31: // targetList
				return getTargetList();
			case 32: // createNewDatabase
				return isCreateNewDatabase();
			case 33: // loadObjects
				return getLoadObjects();
			case 34: // validConnectionProfile
				return isValidConnectionProfile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 31: // targetList
				getTargetList().clear();
				getTargetList().addAll((Collection<? extends LUWSetupMultipleHADRDatabase>)newValue);
				return;
			case 32: // createNewDatabase
				setCreateNewDatabase((Boolean)newValue);
				return;
			case 33: // loadObjects
				getLoadObjects().clear();
				getLoadObjects().addAll((Collection<? extends LUWSetupMultipleHADRLoadObject>)newValue);
				return;
			case 34: // validConnectionProfile
				setValidConnectionProfile((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 31: // targetList
				getTargetList().clear();
				return;
			case 32: // createNewDatabase
				setCreateNewDatabase(CREATE_NEW_DATABASE_EDEFAULT);
				return;
			case 33: // loadObjects
				getLoadObjects().clear();
				return;
			case 34: // validConnectionProfile
				setValidConnectionProfile(VALID_CONNECTION_PROFILE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 31: // targetList
				return targetList != null && !targetList.isEmpty();
			case 32: // createNewDatabase
				return createNewDatabase != CREATE_NEW_DATABASE_EDEFAULT;
			case 33: // loadObjects
				return loadObjects != null && !loadObjects.isEmpty();
			case 34: // validConnectionProfile
				return validConnectionProfile != VALID_CONNECTION_PROFILE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (createNewDatabase: ");
		result.append(createNewDatabase);
		result.append(", validConnectionProfile: ");
		result.append(validConnectionProfile);
		result.append(')');
		return result.toString();
	}

} //LUWSetupMultipleHADRStandbyDatabaseImpl
