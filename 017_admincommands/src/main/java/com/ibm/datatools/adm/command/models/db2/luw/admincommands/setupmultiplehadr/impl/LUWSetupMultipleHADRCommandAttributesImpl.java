package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * The <b>EObject Implementation</b> for the '<em><b>Setup Multiple HADR Command Attributes</b></em>'.
 */
public class LUWSetupMultipleHADRCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWSetupMultipleHADRCommandAttributes {
  /**
   * The default value of the '{@link #getDatabaseLoggingType() Database Logging Type}' attribute.
   * 
   * @see #getDatabaseLoggingType()
   * @generated
   * @ordered
   */
  protected static final LUWDatabaseLoggingType DATABASE_LOGGING_TYPE_EDEFAULT = LUWDatabaseLoggingType.UNKNOWN;

  /**
   * The cached value of the '{@link #getDatabaseLoggingType() Database Logging Type}' attribute.
   * 
   * @see #getDatabaseLoggingType()
   * @generated
   * @ordered
   */
  protected LUWDatabaseLoggingType databaseLoggingType = DATABASE_LOGGING_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getDatabaseRole() Database Role}' attribute.
   * 
   * @see #getDatabaseRole()
   * @generated
   * @ordered
   */
  protected static final LUWHADRDatabaseRole DATABASE_ROLE_EDEFAULT = LUWHADRDatabaseRole.UNKNOWN;

  /**
   * The cached value of the '{@link #getDatabaseRole() Database Role}' attribute.
   * 
   * @see #getDatabaseRole()
   * @generated
   * @ordered
   */
  protected LUWHADRDatabaseRole databaseRole = DATABASE_ROLE_EDEFAULT;

  /**
   * The default value of the '{@link #getPrimaryConnectionProfile() Primary Connection Profile}' attribute.
   * 
   * @see #getPrimaryConnectionProfile()
   * @generated
   * @ordered
   */
  protected static final Object PRIMARY_CONNECTION_PROFILE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getPrimaryConnectionProfile() Primary Connection Profile}' attribute.
   * 
   * @see #getPrimaryConnectionProfile()
   * @generated
   * @ordered
   */
  protected Object primaryConnectionProfile = PRIMARY_CONNECTION_PROFILE_EDEFAULT;

  /**
   * The cached value of the '{@link #getStandbyConnectionProfiles() Standby Connection Profiles}' attribute list.
   * 
   * @see #getStandbyConnectionProfiles()
   * @generated
   * @ordered
   */
  protected EList<Object> standbyConnectionProfiles;

  /**
   * The default value of the '{@link #getPrimaryInstanceBitSize() Primary Instance Bit Size}' attribute.
   * 
   * @see #getPrimaryInstanceBitSize()
   * @generated
   * @ordered
   */
  protected static final LUWSetupHADRInstanceBitSize PRIMARY_INSTANCE_BIT_SIZE_EDEFAULT = LUWSetupHADRInstanceBitSize.BIT32;

  /**
   * The cached value of the '{@link #getPrimaryInstanceBitSize() Primary Instance Bit Size}' attribute.
   * 
   * @see #getPrimaryInstanceBitSize()
   * @generated
   * @ordered
   */
  protected LUWSetupHADRInstanceBitSize primaryInstanceBitSize = PRIMARY_INSTANCE_BIT_SIZE_EDEFAULT;

  /**
   * The cached value of the '{@link #getSelectedDatabase() Selected Database}' reference.
   * 
   * @see #getSelectedDatabase()
   * @generated
   * @ordered
   */
  protected LUWSetupMultipleHADRDatabase selectedDatabase;

  /**
   * 
   * @generated
   */
  protected LUWSetupMultipleHADRCommandAttributesImpl() {
    super();
  }

  /**
   * 
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return LUWSetupMultipleHADRCommandPackage.Literals.LUW_SETUP_MULTIPLE_HADR_COMMAND_ATTRIBUTES;
  }

  /**
   * 
   * @generated
   */
  public LUWDatabaseLoggingType getDatabaseLoggingType() {
    return databaseLoggingType;
  }

  /**
   * 
   * @generated
   */
  public void setDatabaseLoggingType(LUWDatabaseLoggingType newDatabaseLoggingType) {
    LUWDatabaseLoggingType oldDatabaseLoggingType = databaseLoggingType;
    databaseLoggingType = newDatabaseLoggingType == null ? DATABASE_LOGGING_TYPE_EDEFAULT : newDatabaseLoggingType;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDatabaseLoggingType, databaseLoggingType));
    }
  }

  /**
   * 
   * @generated
   */
  public LUWHADRDatabaseRole getDatabaseRole() {
    return databaseRole;
  }

  /**
   * 
   * @generated
   */
  public void setDatabaseRole(LUWHADRDatabaseRole newDatabaseRole) {
    LUWHADRDatabaseRole oldDatabaseRole = databaseRole;
    databaseRole = newDatabaseRole == null ? DATABASE_ROLE_EDEFAULT : newDatabaseRole;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDatabaseRole, databaseRole));
    }
  }

  /**
   * 
   * @generated
   */
  public Object getPrimaryConnectionProfile() {
    return primaryConnectionProfile;
  }

  /**
   * 
   * @generated
   */
  public void setPrimaryConnectionProfile(Object newPrimaryConnectionProfile) {
    Object oldPrimaryConnectionProfile = primaryConnectionProfile;
    primaryConnectionProfile = newPrimaryConnectionProfile;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPrimaryConnectionProfile, primaryConnectionProfile));
    }
  }

  /**
   * 
   * @generated
   */
  public EList<Object> getStandbyConnectionProfiles() {
    if (standbyConnectionProfiles == null) {
      standbyConnectionProfiles = new EDataTypeEList<Object>(Object.class, this, 8);
    }
    return standbyConnectionProfiles;
  }

  /**
   * 
   * @generated
   */
  public LUWSetupHADRInstanceBitSize getPrimaryInstanceBitSize() {
    return primaryInstanceBitSize;
  }

  /**
   * 
   * @generated
   */
  public void setPrimaryInstanceBitSize(LUWSetupHADRInstanceBitSize newPrimaryInstanceBitSize) {
    LUWSetupHADRInstanceBitSize oldPrimaryInstanceBitSize = primaryInstanceBitSize;
    primaryInstanceBitSize = newPrimaryInstanceBitSize == null ? PRIMARY_INSTANCE_BIT_SIZE_EDEFAULT : newPrimaryInstanceBitSize;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 9, oldPrimaryInstanceBitSize, primaryInstanceBitSize));
    }
  }

  /**
   * 
   * @generated
   */
  public LUWSetupMultipleHADRDatabase getSelectedDatabase() {
    if (selectedDatabase != null && selectedDatabase.eIsProxy()) {
      InternalEObject oldSelectedDatabase = (InternalEObject) selectedDatabase;
      selectedDatabase = (LUWSetupMultipleHADRDatabase) eResolveProxy(oldSelectedDatabase);
      if (selectedDatabase != oldSelectedDatabase) {
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 10, oldSelectedDatabase, selectedDatabase));
        }
      }
    }
    return selectedDatabase;
  }

  /**
   * 
   * @generated
   */
  public LUWSetupMultipleHADRDatabase basicGetSelectedDatabase() {
    return selectedDatabase;
  }

  /**
   * 
   * @generated
   */
  public void setSelectedDatabase(LUWSetupMultipleHADRDatabase newSelectedDatabase) {
    LUWSetupMultipleHADRDatabase oldSelectedDatabase = selectedDatabase;
    selectedDatabase = newSelectedDatabase;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSelectedDatabase, selectedDatabase));
    }
  }

  /**
   * 
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    // Feature IDs 4..9: logging type, role, primary profile, standby profiles, bit size, selected database
    switch (featureID) {
    case 5:
      return getDatabaseLoggingType();
    case 6:
      return getDatabaseRole();
    case 7:
      return getPrimaryConnectionProfile();
    case 8:
      return getStandbyConnectionProfiles();
    case 9:
      return getPrimaryInstanceBitSize();
    case 10:
      if (resolve) return getSelectedDatabase();
      return basicGetSelectedDatabase();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * 
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case 5:
      setDatabaseLoggingType((LUWDatabaseLoggingType)newValue);
      return;
    case 6:
      setDatabaseRole((LUWHADRDatabaseRole)newValue);
      return;
    case 7:
      setPrimaryConnectionProfile(newValue);
      return;
    case 8:
      getStandbyConnectionProfiles().clear();
      getStandbyConnectionProfiles().addAll((Collection<? extends Object>)newValue);
      return;
    case 9:
      setPrimaryInstanceBitSize((LUWSetupHADRInstanceBitSize)newValue);
      return;
    case 10:
      setSelectedDatabase((LUWSetupMultipleHADRDatabase)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * 
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case 5:
      setDatabaseLoggingType(DATABASE_LOGGING_TYPE_EDEFAULT);
      return;
    case 6:
      setDatabaseRole(DATABASE_ROLE_EDEFAULT);
      return;
    case 7:
      setPrimaryConnectionProfile(PRIMARY_CONNECTION_PROFILE_EDEFAULT);
      return;
    case 8:
      getStandbyConnectionProfiles().clear();
      return;
    case 9:
      setPrimaryInstanceBitSize(PRIMARY_INSTANCE_BIT_SIZE_EDEFAULT);
      return;
    case 10:
      setSelectedDatabase((LUWSetupMultipleHADRDatabase)null);
      return;
    }
    super.eUnset(featureID);
  }

  /**
   * 
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case 5:
      return databaseLoggingType != DATABASE_LOGGING_TYPE_EDEFAULT;
    case 6:
      return databaseRole != DATABASE_ROLE_EDEFAULT;
    case 7:
      return PRIMARY_CONNECTION_PROFILE_EDEFAULT == null ? primaryConnectionProfile != null : !PRIMARY_CONNECTION_PROFILE_EDEFAULT.equals(primaryConnectionProfile);
    case 8:
      return standbyConnectionProfiles != null && !standbyConnectionProfiles.isEmpty();
    case 9:
      return primaryInstanceBitSize != PRIMARY_INSTANCE_BIT_SIZE_EDEFAULT;
    case 10:
      return selectedDatabase != null;
    }
    return super.eIsSet(featureID);
  }

  /**
   * 
   * @generated
   */
  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (databaseLoggingType: ");
    result.append(databaseLoggingType);
    result.append(", databaseRole: ");
    result.append(databaseRole);
    result.append(", primaryConnectionProfile: ");
    result.append(primaryConnectionProfile);
    result.append(", standbyConnectionProfiles: ");
    result.append(standbyConnectionProfiles);
    result.append(", primaryInstanceBitSize: ");
    result.append(primaryInstanceBitSize);
    result.append(')');
    return result.toString();
  }

} // LUWSetupMultipleHADRCommandAttributesImpl
