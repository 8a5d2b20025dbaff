package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWSetupHADRCopyObject</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCopyObjectImpl#getPrimaryFileName <em>Primary File Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCopyObjectImpl#isValidPrimaryFile <em>Valid Primary File</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCopyObjectImpl#getStandbyDirectoryLocation <em>Standby Directory Location</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCopyObjectImpl#isValidStandbyDirectoryLocation <em>Valid Standby Directory Location</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCopyObjectImpl#getFunctionName <em>Function Name</em>}</li>
 * </ul>
 */
public class LUWSetupHADRCopyObjectImpl extends EObjectImpl implements LUWSetupHADRCopyObject {
  /**
   * The default value of the '{@link #getPrimaryFileName() <em>Primary File Name</em>}' attribute.
   * @see #getPrimaryFileName()
   */
  protected static final String PRIMARY_FILE_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getPrimaryFileName() <em>Primary File Name</em>}' attribute.
   * @see #getPrimaryFileName()
   */
  protected String primaryFileName = PRIMARY_FILE_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #isValidPrimaryFile() <em>Valid Primary File</em>}' attribute.
   * @see #isValidPrimaryFile()
   */
  protected static final boolean VALID_PRIMARY_FILE_EDEFAULT = true;

  /**
   * The cached value of the '{@link #isValidPrimaryFile() <em>Valid Primary File</em>}' attribute.
   * @see #isValidPrimaryFile()
   */
  protected boolean validPrimaryFile = VALID_PRIMARY_FILE_EDEFAULT;

  /**
   * The default value of the '{@link #getStandbyDirectoryLocation() <em>Standby Directory Location</em>}' attribute.
   * @see #getStandbyDirectoryLocation()
   */
  protected static final String STANDBY_DIRECTORY_LOCATION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getStandbyDirectoryLocation() <em>Standby Directory Location</em>}' attribute.
   * @see #getStandbyDirectoryLocation()
   */
  protected String standbyDirectoryLocation = STANDBY_DIRECTORY_LOCATION_EDEFAULT;

  /**
   * The default value of the '{@link #isValidStandbyDirectoryLocation() <em>Valid Standby Directory Location</em>}' attribute.
   * @see #isValidStandbyDirectoryLocation()
   */
  protected static final boolean VALID_STANDBY_DIRECTORY_LOCATION_EDEFAULT = true;

  /**
   * The cached value of the '{@link #isValidStandbyDirectoryLocation() <em>Valid Standby Directory Location</em>}' attribute.
   * @see #isValidStandbyDirectoryLocation()
   */
  protected boolean validStandbyDirectoryLocation = VALID_STANDBY_DIRECTORY_LOCATION_EDEFAULT;

  /**
   * The default value of the '{@link #getFunctionName() <em>Function Name</em>}' attribute.
   * @see #getFunctionName()
   */
  protected static final String FUNCTION_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getFunctionName() <em>Function Name</em>}' attribute.
   * @see #getFunctionName()
   */
  protected String functionName = FUNCTION_NAME_EDEFAULT;

  /**
   * Protected, so only this package and subclasses can construct it directly.
   */
  protected LUWSetupHADRCopyObjectImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    // Reflective access and eClass() resolve to this EClass unless another is set on the instance.
    return LUWSetupHADRCommandPackage.Literals.LUW_SETUP_HADR_COPY_OBJECT;
  }

  public String getPrimaryFileName() {
    return primaryFileName;
  }

  /**
   * The old value is captured before the assignment so the SET notification carries both values.
   * No equality check is made, so listeners get a SET even when the new value equals the old.
   */
  public void setPrimaryFileName(String newPrimaryFileName) {
    String oldPrimaryFileName = primaryFileName;
    primaryFileName = newPrimaryFileName;
    // The notification is built only when adapters are attached. Its feature ID 0 must match case
    // 0 in eGet, eSet, eUnset and eIsSet.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPrimaryFileName, primaryFileName));
  }

  public boolean isValidPrimaryFile() {
    return validPrimaryFile;
  }

  /**
   * Feature ID 1. Both booleans are passed directly to the boolean constructor of
   * ENotificationImpl.
   */
  public void setValidPrimaryFile(boolean newValidPrimaryFile) {
    boolean oldValidPrimaryFile = validPrimaryFile;
    validPrimaryFile = newValidPrimaryFile;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValidPrimaryFile, validPrimaryFile));
  }

  public String getStandbyDirectoryLocation() {
    return standbyDirectoryLocation;
  }

  public void setStandbyDirectoryLocation(String newStandbyDirectoryLocation) {
    String oldStandbyDirectoryLocation = standbyDirectoryLocation;
    standbyDirectoryLocation = newStandbyDirectoryLocation;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldStandbyDirectoryLocation, standbyDirectoryLocation));
  }

  public boolean isValidStandbyDirectoryLocation() {
    return validStandbyDirectoryLocation;
  }

  public void setValidStandbyDirectoryLocation(boolean newValidStandbyDirectoryLocation) {
    boolean oldValidStandbyDirectoryLocation = validStandbyDirectoryLocation;
    validStandbyDirectoryLocation = newValidStandbyDirectoryLocation;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldValidStandbyDirectoryLocation, validStandbyDirectoryLocation));
  }

  public String getFunctionName() {
    return functionName;
  }

  public void setFunctionName(String newFunctionName) {
    String oldFunctionName = functionName;
    functionName = newFunctionName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFunctionName, functionName));
  }

  // Feature IDs: 0 primaryFileName, 1 validPrimaryFile, 2 standbyDirectoryLocation,
  // 3 validStandbyDirectoryLocation, 4 functionName
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    // An ID outside 0 to 4 falls through to the superclass, which handles features this class does
    // not define.
    switch (featureID) {
      case 0:
        return getPrimaryFileName();
      case 1:
        // The boolean is autoboxed to Boolean for the Object return.
        return isValidPrimaryFile();
      case 2:
        return getStandbyDirectoryLocation();
      case 3:
        return isValidStandbyDirectoryLocation();
      case 4:
        return getFunctionName();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        // The cast accepts null. Any non-String value throws ClassCastException.
        setPrimaryFileName((String)newValue);
        return;
      case 1:
        // The value is unboxed after the cast, so null throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        setValidPrimaryFile((Boolean)newValue);
        return;
      case 2:
        setStandbyDirectoryLocation((String)newValue);
        return;
      case 3:
        setValidStandbyDirectoryLocation((Boolean)newValue);
        return;
      case 4:
        setFunctionName((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        // Unsetting goes through the setters, so listeners receive a SET notification back to the
        // default. The boolean defaults are true.
        setPrimaryFileName(PRIMARY_FILE_NAME_EDEFAULT);
        return;
      case 1:
        setValidPrimaryFile(VALID_PRIMARY_FILE_EDEFAULT);
        return;
      case 2:
        setStandbyDirectoryLocation(STANDBY_DIRECTORY_LOCATION_EDEFAULT);
        return;
      case 3:
        setValidStandbyDirectoryLocation(VALID_STANDBY_DIRECTORY_LOCATION_EDEFAULT);
        return;
      case 4:
        setFunctionName(FUNCTION_NAME_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        // The default is null, so any non-null value counts as set, including an empty string.
        return PRIMARY_FILE_NAME_EDEFAULT == null ? primaryFileName != null : !PRIMARY_FILE_NAME_EDEFAULT.equals(primaryFileName);
      case 1:
        // The default is true, so this reports set only while the flag is false. Setting true
        // explicitly reads as unset.
        return validPrimaryFile != VALID_PRIMARY_FILE_EDEFAULT;
      case 2:
        return STANDBY_DIRECTORY_LOCATION_EDEFAULT == null ? standbyDirectoryLocation != null : !STANDBY_DIRECTORY_LOCATION_EDEFAULT.equals(standbyDirectoryLocation);
      case 3:
        return validStandbyDirectoryLocation != VALID_STANDBY_DIRECTORY_LOCATION_EDEFAULT;
      case 4:
        return FUNCTION_NAME_EDEFAULT == null ? functionName != null : !FUNCTION_NAME_EDEFAULT.equals(functionName);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // A proxy prints only the superclass form, without its attribute values.
    if (eIsProxy()) return super.toString();

    // Example output after the superclass text: " (primaryFileName: null, validPrimaryFile: true,
    // standbyDirectoryLocation: null, validStandbyDirectoryLocation: true, functionName: null)".
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (primaryFileName: ");
    result.append(primaryFileName);
    result.append(", validPrimaryFile: ");
    result.append(validPrimaryFile);
    result.append(", standbyDirectoryLocation: ");
    result.append(standbyDirectoryLocation);
    result.append(", validStandbyDirectoryLocation: ");
    result.append(validStandbyDirectoryLocation);
    result.append(", functionName: ");
    result.append(functionName);
    result.append(')');
    return result.toString();
  }

} // LUWSetupHADRCopyObjectImpl
